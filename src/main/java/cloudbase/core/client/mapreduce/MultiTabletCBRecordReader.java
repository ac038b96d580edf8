/*
 * Reads Key/Value pairs from each member split of a MultiTabletCBInputSplit in sequence by
 * chaining one CBRecordReader per member. The constructor opens a reader on the first member.
 * next() drains the current reader and, when it runs dry, opens one on the next member with the
 * same job, instance and credentials, until none remain. Failures to create a reader surface as
 * RuntimeException from the constructor and as IOException from next().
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

import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.RecordReader;

public class MultiTabletCBRecordReader implements RecordReader<Key, Value>{
	MultiTabletCBInputSplit currentsplit;
	Iterator<CBInputSplit> splitsiterator;
	CBRecordReader currentRR;
	/**
	 * Counts the pairs returned across all members; getPos reports this count.
	 */
	int recordsRead = 0;
	Instance instance;
	String user;
	byte[] password;
	Authorizations auths;
	JobConf job;
	/**
	 * Package-private, so it is built by MultiTabletCBInputFormat.getRecordReader in the same
	 * package.
	 */
	MultiTabletCBRecordReader(MultiTabletCBInputSplit in, JobConf job, Instance instance, String user, byte[] password, Authorizations auths){
		this.job = job;
		this.instance = instance;
		this.user = user;
		this.password = password;
		this.auths = auths;
		currentsplit = in;
		splitsiterator = currentsplit.splits.iterator();
		if(splitsiterator.hasNext()){
			try {
				currentRR = new CBRecordReader(splitsiterator.next(), job, instance, user, password, auths);
			} catch (CBException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			} catch (CBSecurityException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			} catch (TableNotFoundException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
	}
	
	public void close() throws IOException {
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
		return 0;
	}

	public boolean next(Key key, Value value) throws IOException {
		// Reuses the caller's key and value objects, which the current reader fills.
		boolean foundValue = currentRR.next(key, value);
		if(!foundValue){
			if(splitsiterator.hasNext()){
				try {
					currentRR = new CBRecordReader(splitsiterator.next(), job, instance, user, password, auths);
				} catch (CBException e) {
					e.printStackTrace();
					throw new IOException(e);
				} catch (CBSecurityException e) {
					e.printStackTrace();
					throw new IOException(e);
				} catch (TableNotFoundException e) {
					e.printStackTrace();
					throw new IOException(e);
				} 
				// Recurses so the new reader is tried at once; a member with no records just
				// passes on to the following one, using one stack frame per empty member.
				return next(key,value);
			}else{
				return false;
			}
		}else{
			// Only successful reads are counted.
			recordsRead++;
			return true;
		}
	}

	
}
