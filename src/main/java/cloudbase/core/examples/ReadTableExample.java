/*
 * Builds the in-memory instance "example" by hand, reads it back through a local map-only job
 * whose files are printed in name order, then round-trips a TabletInfo through a thrift binary
 * buffer and prints one mutation's constraint violations. The instance, job and thrift parts share
 * no data; only the printed output ties them together.
 */
package cloudbase.core.examples;

import cloudbase.core.client.InMemoryInstance;
import cloudbase.core.client.mapreduce.CBInputFormat;
import cloudbase.core.client.mapreduce.MultiTabletCBInputFormat;
import cloudbase.core.constraints.Constraint;
import cloudbase.core.constraints.UnsatisfiableConstraint;
import cloudbase.core.data.Key;
import cloudbase.core.data.Mutation;
import cloudbase.core.data.Value;
import cloudbase.core.monitor.thrift.TabletInfo;
import cloudbase.core.security.Authorizations;

import com.facebook.thrift.protocol.TProtocol;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapred.FileOutputFormat;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.lib.IdentityMapper;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;

/**
 * Reads a table of the in-memory stand-in instance through a local Hadoop job, one output file per
 * group of tablets on one host; then sends per-tablet counters over thrift, and checks a mutation
 * against a constraint as a tablet server would.
 * Usage: ReadTableExample outputFolder [table [password]]
 */
public class ReadTableExample {
	/**
	 * args[0] is required. Only the table "people" is created and the user's password is "secret",
	 * so other table or password arguments make the read fail.
	 */
	public static void main(String[] args) throws Exception {
		String table = args.length > 1 ? args[1] : "people";
		String password = args.length > 2 ? args[2] : "secret";

		InMemoryInstance instance = InMemoryInstance.get("example");
		instance.addUser("reader", "secret".getBytes(StandardCharsets.UTF_8));
		SortedMap<String, String> tablets = new TreeMap<String, String>();
		// Tablets ""–"g" and "n"–"t" are on host alpha; "g"–"n" and "t" to the end are on host
		// beta.
		tablets.put("", "alpha+9997");
		tablets.put("g", "beta+9997");
		tablets.put("n", "alpha+9998");
		tablets.put("t", "beta+9998");
		instance.createTable("people", tablets);
		// Adam falls in the first tablet, helen in the second, oscar in the third, and victor and
		// walter in the last.
		instance.put("people", new Key("adam", "info", "city", ""), new Value("Boston".getBytes(StandardCharsets.UTF_8)));
		instance.put("people", new Key("helen", "info", "city", ""), new Value("Denver".getBytes(StandardCharsets.UTF_8)));
		instance.put("people", new Key("oscar", "info", "salary", "hr"), new Value("50000".getBytes(StandardCharsets.UTF_8)));
		instance.put("people", new Key("victor", "info", "salary", "board"), new Value("90000".getBytes(StandardCharsets.UTF_8)));
		instance.put("people", new Key("walter", "info", "city", ""), new Value("Austin".getBytes(StandardCharsets.UTF_8)));

		JobConf job = new JobConf();
		job.setJobName("read " + table);
		job.setInputFormat(MultiTabletCBInputFormat.class);
		CBInputFormat.setInstanceName(job, "example");
		// Authorizations holding only "hr" see the empty-visibility entries and oscar's salary,
		// but not victor's "board" salary.
		CBInputFormat.setInputInfo(job, "reader", password.getBytes(StandardCharsets.UTF_8), table, new Authorizations("hr"));
		// With no reducers, each split's entries are written straight to its own part file as the
		// key's and the value's text separated by a tab.
		job.setMapperClass(IdentityMapper.class);
		job.setNumReduceTasks(0);
		FileOutputFormat.setOutputPath(job, new Path(args[0]));
		JobClient.runJob(job);
		// The filter keeps only the part files, leaving out other files the job writes; sorting by
		// path gives the order the test checks.
		File[] parts = new File(args[0]).listFiles((dir, name) -> name.startsWith("part-"));
		Arrays.sort(parts);
		for (File part : parts) {
			System.out.println("== " + part.getName());
			System.out.print(Files.readString(part.toPath()));
		}

		// Arbitrary counters, one per constructor argument, so that equality after the round trip
		// tests every field.
		TabletInfo sent = new TabletInfo(1, 2.5, 3, 40L, 0.5, 1.5, 0.25, 0, 1, 3.5, 2, 0.75, 0, 1, 1.25, 5, 60L, 0.1, 0.2, 0.3, 0, 1000L);
		TMemoryBuffer buffer = new TMemoryBuffer(512);
		// Writing and reading share one buffer, so the read consumes exactly what was just
		// written.
		sent.write(new TProtocol(new TBinaryProtocol(buffer)));
		TabletInfo received = new TabletInfo();
		received.read(new TProtocol(new TBinaryProtocol(buffer)));
		System.out.println("received " + received);
		System.out.println("equal to sent: " + received.equals(sent));

		Constraint constraint = new UnsatisfiableConstraint((short) 1, "this table accepts no writes");
		// The constraint's own test expects any mutation to be rejected with the single code it
		// was built with.
		for (short code : constraint.check(new Mutation("adam")))
			System.out.println("violation " + code + ": " + constraint.getViolationDescription(code));
	}
}
