/*
 * Hands a map task the entries of one split. The constructor opens a single scan over the split's
 * rows, and each call to next copies the following entry into the key and value objects the
 * framework reuses.
 */
package cloudbase.core.client.mapreduce;

import cloudbase.core.client.CBException;
import cloudbase.core.client.CBSecurityException;
import cloudbase.core.client.Instance;
import cloudbase.core.client.TableNotFoundException;
import cloudbase.core.data.Key;
import cloudbase.core.data.Value;
import cloudbase.core.security.Authorizations;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map.Entry;

import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.RecordReader;

/**
 * Reads the entries of one split's rows that the given authorizations may see, in key order.
 */
public class CBRecordReader implements RecordReader<Key, Value> {
	/**
	 * Opened once by the constructor and consumed by next; nothing restarts it.
	 */
	private Iterator<Entry<Key, Value>> entries;
	/**
	 * Entries handed out so far, reported by getPos as the position.
	 */
	private long recordsRead = 0;

	public CBRecordReader(CBInputSplit split, JobConf job, Instance instance, String user, byte[] password, Authorizations auths)
			throws CBException, CBSecurityException, TableNotFoundException {
		// A refused user or missing table surfaces here, before any call to next.
		entries = instance.scan(user, password, split.table, split.startRow, split.endRow, auths);
	}

	public boolean next(Key key, Value value) throws IOException {
		if (!entries.hasNext())
			return false;
		Entry<Key, Value> entry = entries.next();
		// Copied into the caller's objects because the framework passes the same key and value to
		// every call.
		key.set(entry.getKey());
		// The value keeps the scanned byte array itself; Value.set copies nothing.
		value.set(entry.getValue().get());
		recordsRead++;
		return true;
	}

	public Key createKey() {
		return new Key();
	}

	public Value createValue() {
		return new Value();
	}

	public long getPos() throws IOException {
		return recordsRead;
	}

	public float getProgress() throws IOException {
		// The number of entries left is not known, so progress is only 0 until the last entry,
		// then 1.
		return entries.hasNext() ? 0 : 1;
	}

	public void close() throws IOException {
	}
}
