/*
 * Bundles several CBInputSplit objects so that one map task can cover them. It reports the
 * combined locations of its members and serializes as a count followed by each member split.
 */
package cloudbase.core.client.mapreduce;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

public class MultiTabletCBInputSplit extends CBInputSplit{
    /**
     * Filled by the constructors or readFields, and iterated in order by
     * MultiTabletCBRecordReader.
     */
    Collection<CBInputSplit> splits = new ArrayList<CBInputSplit>();

    public MultiTabletCBInputSplit() {
		splits = new ArrayList<CBInputSplit>();
	}

    
    /**
     * Copies the given splits into this split's own list.
     */
    public MultiTabletCBInputSplit(Collection<CBInputSplit> ranges) {
    	splits.addAll(ranges);
    }
    
	@Override
	public long getLength() throws IOException {
		// Reports a fixed length of 1 however many splits are grouped.
		return 1;
	}
	
	
	@Override
	public String[] getLocations() throws IOException {
		// Concatenates member locations in order without removing duplicates, so two members on
		// one host list it twice.
		ArrayList<String> locs = new ArrayList<String>();
		for(CBInputSplit i : splits){
			String[] alocs = i.getLocations();
			for(int index = 0; index < alocs.length; index++){
				locs.add(alocs[index]);
			}
		}
		return locs.toArray(new String[locs.size()]);
	}


	@Override
	public void readFields(DataInput in) throws IOException {
		// Cleared first so that a reused instance holds only the deserialized members.
		splits.clear();
		int numSplits = in.readInt();
		System.out.println("in.readInt()"+numSplits);
		CBInputSplit currentsplit = new CBInputSplit();
		while(numSplits > 0){
			System.out.println("numSplits = "+numSplits);
			currentsplit.readFields(in);
			splits.add(currentsplit);
			// A fresh object for each member, because each one read is kept in the collection.
			currentsplit = new CBInputSplit();
			numSplits--;
		}
	}


	@Override
	public void write(DataOutput out) throws IOException {
		// readFields reads this count first, then reads that many splits.
		out.writeInt(splits.size());
		for(CBInputSplit split : splits){
			split.write(out);
		}
	}

}
