/*
 * Extends CBInputFormat so that one map task reads several tablet splits instead of one. getSplits
 * takes the parent's per-tablet splits, and createSplits greedily packs them into
 * MultiTabletCBInputSplit groups whose locations are within a configured distance, up to a
 * configured group size. The distance measure is a LocationCompare class named in the job
 * configuration. getRecordReader then hands each group, with the job's instance and credentials,
 * to a MultiTabletCBRecordReader that reads its member splits in turn.
 */
package cloudbase.core.client.mapreduce;

import cloudbase.core.client.Instance;
import cloudbase.core.data.Key;
import cloudbase.core.data.Value;
import cloudbase.core.security.Authorizations;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapred.InputFormat;
import org.apache.hadoop.mapred.InputSplit;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.RecordReader;
import org.apache.hadoop.mapred.Reporter;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * This class allows multiple tablets to be grouped together between a sorted CBInputSplit[].
 * The general idea is that tablet servers are listed in the CBInputSplit.getLocations() (i.e. machine1, machine2)
 * The grouping occurs by using Locality to see where tablets are stored.
 */
public class MultiTabletCBInputFormat extends CBInputFormat implements InputFormat<Key,Value>{

	/**
	 * Overwritten at the start of each createSplits call with the class configured under
	 * COMPARATOR.
	 */
	private LocationCompare<String[]> comp = new SimpleLocationCompare();
	
	/**
	 * A split joins a group only if its distance to the group's first split is strictly below this
	 * value; default 10.
	 */
	public static final String MAX_DISTANCE = "cloudbase.mtinput.distancemax";

	/**
	 * Caps the number of splits in one group, the seed split included; default 10.
	 */
	public static final String MAX_SPLIT_PER_LOCALITY = "cloudbase.mtinput.maxsplitperlocality";

	/**
	 * Names a LocationCompare<String[]> implementation; defaults to SimpleLocationCompare.
	 */
	public static final String COMPARATOR = "cloudbase.mtcbis.comparator";

	
	public static int getMaxDistance(Configuration job){
		return job.getInt(MAX_DISTANCE, 10);
	}
	
	public static void setMaxDistance(Configuration job, int distance){
		job.setInt(MAX_DISTANCE, distance);
	}

	public static int getMaxSplitsPerGroup(Configuration job){
		return job.getInt(MAX_SPLIT_PER_LOCALITY, 10);
	}
	
	public static void setMaxSplitsPerGroup(Configuration job, int max){
		job.setInt(MAX_SPLIT_PER_LOCALITY, max);
	}

	/**
	 * Casts the split to MultiTabletCBInputSplit, so it expects splits produced by this class's
	 * getSplits.
	 */
	@Override
	public RecordReader<Key, Value> getRecordReader(InputSplit split,
			JobConf job, Reporter reporter) throws IOException {
		Instance inst = newInstance(job);
		String user = getUsername(job);
		byte[] pass = getPassword(job);
		Authorizations auths = getAuthorizations(job);
		return new MultiTabletCBRecordReader((MultiTabletCBInputSplit)split, job, inst, user, pass, auths);
	}

	
	public List<MultiTabletCBInputSplit> createSplits(JobConf job, CBInputSplit[] _splits) throws IOException{
		List<CBInputSplit> splits = Arrays.asList(_splits);
		return createSplits(job, splits);
	}

	public List<MultiTabletCBInputSplit> createSplits(JobConf job, List<CBInputSplit> _splits) throws IOException{
		// Copies to an array because taken entries are nulled in place; the caller's list or array
		// is left unchanged.
		CBInputSplit[] splits = _splits.toArray(new CBInputSplit[_splits.size()]);
	    List<MultiTabletCBInputSplit> listsplits = new ArrayList<MultiTabletCBInputSplit>();
	    
	    int maxdistance = getMaxDistance(job);
	    comp = ReflectionUtils.newInstance(job.getClass(COMPARATOR, SimpleLocationCompare.class, LocationCompare.class), job);
	    // Greedy pass in input order: each untaken split seeds a group, and later untaken splits
	    // join if close enough to the seed (not to other members) and the group isn't full. With
	    // SimpleLocationCompare and the defaults, single-host splits on a, b, a, a give groups
	    // {1st, 3rd, 4th} and {2nd}, since a-to-a scores 0 and a-to-b scores 100.
	    for(int currentindex = 0; currentindex < splits.length; currentindex++){
	        Collection<CBInputSplit> commonsplitlist = new ArrayList<CBInputSplit>();
	    	// Skips splits already absorbed into an earlier group.
	    	if(splits[currentindex] == null) continue;
	    	commonsplitlist.add(splits[currentindex]);
	        for(int i = currentindex+1; i < splits.length; i++){
	            if(splits[i] == null) continue;
	            // Once the group is full, the remaining candidates stay in the array for later
	            // seeds.
	            if( comp.averageDistance(splits[i].getLocations(), splits[currentindex].getLocations()) < maxdistance && commonsplitlist.size() < getMaxSplitsPerGroup(job)){
	                commonsplitlist.add(splits[i]);
	                // Nulling marks the split as taken, so it is neither added again nor used as a
	                // seed.
	                splits[i] = null;
	            }
	        }
	        // Every seed produces a group, even a lone split with no close neighbours.
	        listsplits.add(new MultiTabletCBInputSplit(commonsplitlist));
	    }

		return listsplits;
	}

	@Override
	public InputSplit[] getSplits(JobConf job, int numSplits) throws IOException {
		CBInputSplit[] splits = (CBInputSplit[]) super.getSplits(job, numSplits);
	    // No tablets: print usage and return the empty array.
	    if(splits.length == 0) { 
	        usage();
	        return splits;
	    }
		List<MultiTabletCBInputSplit> msplits = createSplits(job, splits);
		// Each element is a MultiTabletCBInputSplit, as getRecordReader requires.
		return msplits.toArray(new CBInputSplit[msplits.size()]);
	}

	@Override
	public void usage() {
		System.out.println("*  MultiTabletCBInputFormat.setMaxDistance(job, distance) - Sets the maximum distance under which the createSplits will group locations.  Default is 10.");
		System.out.println("*  MultiTabletCBInputFormat.setMaxSplitsPerGroup(job, maxsplits) - Sets the max splits per location that will be grouped.  Default is 10.");
	}
}
