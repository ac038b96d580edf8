/*
 * Bridges a table of an instance into Hadoop's old mapred API. The static setters write the
 * instance name, user, Base64 password, table and comma-joined labels into the JobConf before the
 * job is submitted, and the getters read them back wherever the job runs, so both setters must be
 * called first. getSplits asks the named instance for the table's tablet map and turns it into one
 * CBInputSplit per tablet. getRecordReader opens a CBRecordReader that scans one such split with
 * the same credentials and labels. Every instance error is rethrown as an IOException with the
 * original as its cause.
 */
package cloudbase.core.client.mapreduce;

import cloudbase.core.client.CBException;
import cloudbase.core.client.CBSecurityException;
import cloudbase.core.client.InMemoryInstance;
import cloudbase.core.client.Instance;
import cloudbase.core.client.TableNotFoundException;
import cloudbase.core.data.Key;
import cloudbase.core.data.Value;
import cloudbase.core.security.Authorizations;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.SortedMap;

import org.apache.hadoop.mapred.InputFormat;
import org.apache.hadoop.mapred.InputSplit;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.RecordReader;
import org.apache.hadoop.mapred.Reporter;

/**
 * Reads a table in a MapReduce job, one split per tablet, as the user the job names and seeing only
 * the entries its authorizations may see.
 */
public class CBInputFormat implements InputFormat<Key, Value> {

	/**
	 * newInstance looks the instance up by the name stored under this key.
	 */
	public static final String INSTANCE_NAME = "cloudbase.input.instance";

	public static final String USERNAME = "cloudbase.input.username";

	/**
	 * Holds the Base64 text written by setInputInfo, which getPassword decodes.
	 */
	public static final String PASSWORD = "cloudbase.input.password";

	public static final String TABLE = "cloudbase.input.table";

	/**
	 * Holds the labels joined by commas, which getAuthorizations splits apart again.
	 */
	public static final String AUTHORIZATIONS = "cloudbase.input.authorizations";

	public static void setInstanceName(JobConf job, String instanceName) {
		job.set(INSTANCE_NAME, instanceName);
	}

	/**
	 * Password and auths must not be null, since both are turned into text here.
	 */
	public static void setInputInfo(JobConf job, String user, byte[] password, String table, Authorizations auths) {
		job.set(USERNAME, user);
		// Base64 only so that any bytes survive the text configuration.
		job.set(PASSWORD, Base64.getEncoder().encodeToString(password));
		job.set(TABLE, table);
		job.set(AUTHORIZATIONS, auths.toString());
	}

	public static String getUsername(JobConf job) {
		return job.get(USERNAME);
	}

	public static byte[] getPassword(JobConf job) {
		// With no password set, the default "" decodes to an empty array, so the instance rejects
		// the job later instead of this call failing.
		return Base64.getDecoder().decode(job.get(PASSWORD, ""));
	}

	public static String getTablename(JobConf job) {
		return job.get(TABLE);
	}

	public static Authorizations getAuthorizations(JobConf job) {
		// getTrimmedStrings splits on commas and trims, so "hr" gives one label; an unset or empty
		// value gives no labels, which see only entries with an empty visibility.
		return new Authorizations(job.getTrimmedStrings(AUTHORIZATIONS));
	}

	protected static Instance newInstance(JobConf job) {
		// getSplits and getRecordReader both reach the instance only through this lookup.
		return InMemoryInstance.get(job.get(INSTANCE_NAME));
	}

	/**
	 * One CBInputSplit per tablet, in row order, in an array of type CBInputSplit[].
	 */
	public InputSplit[] getSplits(JobConf job, int numSplits) throws IOException {
		String table = getTablename(job);
		SortedMap<String, String> tablets;
		try {
			tablets = newInstance(job).getTablets(getUsername(job), getPassword(job), table);
		} catch (CBException | CBSecurityException | TableNotFoundException e) {
			// InputFormat methods may only throw IOException, so the instance's reason is kept as
			// the cause for callers to inspect.
			throw new IOException(e);
		}
		// Each tablet runs up to the next one's first row; the last to the table's end.
		List<String> startRows = new ArrayList<String>(tablets.keySet());
		// A table with no tablets gives an empty array, and so a job with no map tasks.
		CBInputSplit[] splits = new CBInputSplit[startRows.size()];
		for (int i = 0; i < splits.length; i++) {
			// For start rows "", "g", "n", "t" the ranges are ""–"g", "g"–"n", "n"–"t" and "t" to
			// the table's end (null).
			String endRow = i + 1 < splits.length ? startRows.get(i + 1) : null;
			splits[i] = new CBInputSplit(table, startRows.get(i), endRow, tablets.get(startRows.get(i)));
		}
		return splits;
	}

	public RecordReader<Key, Value> getRecordReader(InputSplit split, JobConf job, Reporter reporter) throws IOException {
		try {
			// The split must be the CBInputSplit that getSplits made, or the cast throws.
			// Credentials are read again from the configuration in each task, and the scan opens
			// in the constructor, so bad credentials fail here.
			return new CBRecordReader((CBInputSplit) split, job, newInstance(job), getUsername(job), getPassword(job), getAuthorizations(job));
		} catch (CBException | CBSecurityException | TableNotFoundException e) {
			throw new IOException(e);
		}
	}

	public void usage() {
		System.out.println("*  CBInputFormat.setInstanceName(job, instanceName) - Names the instance to read from.");
		System.out.println("*  CBInputFormat.setInputInfo(job, user, password, table, authorizations) - Names the user, the table, and the labels the job may see.");
	}
}
