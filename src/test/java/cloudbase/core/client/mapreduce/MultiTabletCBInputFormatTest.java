/*
 * Tests the tablet-grouping input format against the in-memory instance "test". The helper job()
 * builds the table and the job configuration, and groupSizes counts the tablets in each grouped
 * split. The tests cover a full local run of the example, credential and table errors, a table
 * with no tablets, the group size cap, host grouping and a pluggable comparator, pairwise host
 * distance, and serialization of a grouped split.
 */
package cloudbase.core.client.mapreduce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cloudbase.core.client.CBSecurityException;
import cloudbase.core.client.InMemoryInstance;
import cloudbase.core.client.TableNotFoundException;
import cloudbase.core.examples.ReadTableExample;
import cloudbase.core.security.Authorizations;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapred.FileOutputFormat;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobConf;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MultiTabletCBInputFormatTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Scores every pair of locations as close. */
	public static class AllClose implements LocationCompare<String[]> {
		/**
		 * Returns zero for every pair, so with this comparator the test expects every tablet to
		 * land in one group.
		 */
		public int averageDistance(String[] first, String[] second) {
			return 0;
		}
	}

	/**
	 * Arguments come in pairs of tablet start row and location. Each call sets up the user and the
	 * table "table" again, and the table argument only names what the job reads, so any other name
	 * reads a table that was never created.
	 */
	private static JobConf job(String table, String password, String... tabletsAndLocations) {
		InMemoryInstance instance = InMemoryInstance.get("test");
		instance.addUser("user", "pass".getBytes(StandardCharsets.UTF_8));
		TreeMap<String, String> tablets = new TreeMap<String, String>();
		for (int i = 0; i < tabletsAndLocations.length; i += 2)
			tablets.put(tabletsAndLocations[i], tabletsAndLocations[i + 1]);
		instance.createTable("table", tablets);
		JobConf job = new JobConf();
		CBInputFormat.setInstanceName(job, "test");
		CBInputFormat.setInputInfo(job, "user", password.getBytes(StandardCharsets.UTF_8), table, new Authorizations());
		return job;
	}

	private static List<Integer> groupSizes(JobConf job) throws IOException {
		List<Integer> sizes = new ArrayList<Integer>();
		// The split count hint of 1 is passed, but the expected group counts come from hosts and
		// the cap, not from this hint.
		for (Object split : new MultiTabletCBInputFormat().getSplits(job, 1))
			sizes.add(((MultiTabletCBInputSplit) split).splits.size());
		return sizes;
	}

	@Test
	public void localJobReadsVisibleEntriesOnceInOneFilePerHost() throws Exception {
		File out = new File(folder.getRoot(), "out");
		// Only the output folder is passed, so the example reads "people" with the password
		// "secret".
		ReadTableExample.main(new String[] {out.getPath()});
		File[] parts = out.listFiles((dir, name) -> name.startsWith("part-"));
		Arrays.sort(parts);
		// Two files, one for each of the hosts alpha and beta; victor's "board" entry appears in
		// neither.
		assertEquals(2, parts.length);
		assertEquals("adam info:city []\tBoston\noscar info:salary [hr]\t50000\n", Files.readString(parts[0].toPath()));
		assertEquals("helen info:city []\tDenver\nwalter info:city []\tAustin\n", Files.readString(parts[1].toPath()));
	}

	@Test
	public void refusedPasswordAndUnknownTableFailWithTheReason() {
		try {
			// The user's password is "pass", so "wrong" must be refused, and the reason must
			// arrive as the IOException's cause.
			new MultiTabletCBInputFormat().getSplits(job("table", "wrong", "", "a+1"), 1);
			throw new AssertionError("a wrong password was accepted");
		} catch (IOException e) {
			assertTrue(e.getCause() instanceof CBSecurityException);
		}
		try {
			new MultiTabletCBInputFormat().getSplits(job("other", "pass", "", "a+1"), 1);
			throw new AssertionError("an unknown table was read");
		} catch (IOException e) {
			assertTrue(e.getCause() instanceof TableNotFoundException);
		}
	}

	@Test
	public void tableWithoutTabletsRunsAJobWithNoSplits() throws IOException {
		// No tablet pairs are given, so the table has no tablets and the job must still succeed
		// with no splits.
		JobConf job = job("table", "pass");
		job.setInputFormat(MultiTabletCBInputFormat.class);
		job.setNumReduceTasks(0);
		FileOutputFormat.setOutputPath(job, new Path(folder.getRoot().getPath(), "out"));
		assertTrue(JobClient.runJob(job).isSuccessful());
	}

	@Test
	public void groupsHoldNoMoreThanTheMaximum() throws IOException {
		// All five tablets sit on host a (ports 1, 2, 1, 3, 1), so a cap of 2 gives groups of 2, 2
		// and 1.
		JobConf job = job("table", "pass", "", "a+1", "b", "a+2", "c", "a+1", "d", "a+3", "e", "a+1");
		MultiTabletCBInputFormat.setMaxSplitsPerGroup(job, 2);
		assertEquals(Arrays.asList(2, 2, 1), groupSizes(job));
	}

	@Test
	public void groupsByHostUnlessTheJobNamesAnotherComparator() throws IOException {
		// Hosts a, b and a give one group of two tablets on a and one group on b.
		JobConf job = job("table", "pass", "", "a+1", "b", "b+1", "c", "a+2");
		assertEquals(Arrays.asList(2, 1), groupSizes(job));
		job.setClass(MultiTabletCBInputFormat.COMPARATOR, AllClose.class, LocationCompare.class);
		assertEquals(Arrays.asList(3), groupSizes(job));
	}

	@Test
	public void averageDistanceComparesHostsPairwise() {
		// Of the two pairs, a with a shares a host and b with a does not; the test expects their
		// average to be 50.
		assertEquals(50, new SimpleLocationCompare().averageDistance(new String[] {"a+1", "b+1"}, new String[] {"a+2"}));
	}

	@Test
	public void groupedSplitCrossesTheWireWithEveryTablet() throws IOException {
		// Both tablets are on host a, so the first split holds both of them.
		JobConf job = job("table", "pass", "", "a+1", "m", "a+2");
		MultiTabletCBInputSplit sent = (MultiTabletCBInputSplit) new MultiTabletCBInputFormat().getSplits(job, 1)[0];
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		sent.write(new DataOutputStream(bytes));
		MultiTabletCBInputSplit received = new MultiTabletCBInputSplit();
		received.readFields(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertArrayEquals(new String[] {"a+1", "a+2"}, received.getLocations());
		// The test expects a length of 1 for the two tablets, even though each CBInputSplit
		// reports 0.
		assertEquals(1, received.getLength());
		List<CBInputSplit> tablets = new ArrayList<CBInputSplit>(received.splits);
		// The first tablet's end row must equal the second's start row, and the last tablet must
		// keep its null end across the round trip.
		assertEquals("m", tablets.get(0).endRow);
		assertEquals("m", tablets.get(1).startRow);
		assertNull(tablets.get(1).endRow);
	}
}
