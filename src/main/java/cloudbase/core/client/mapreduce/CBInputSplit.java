package cloudbase.core.client.mapreduce;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.mapred.InputSplit;

/**
 * One tablet of a table: its rows from startRow up to, not including, endRow (null for the
 * table's end), and the location of the server holding it.
 */
public class CBInputSplit implements InputSplit {
	/**
	 * Package-visible, so that CBRecordReader and the tests read them directly.
	 */
	String table;
	String startRow;
	String endRow;
	String location;

	/**
	 * Hadoop builds an empty split with this constructor and then fills it through readFields.
	 */
	public CBInputSplit() {
	}

	public CBInputSplit(String table, String startRow, String endRow, String location) {
		this.table = table;
		this.startRow = startRow;
		this.endRow = endRow;
		this.location = location;
	}

	/**
	 * The size of a tablet is not known here.
	 */
	public long getLength() throws IOException {
		return 0;
	}

	public String[] getLocations() throws IOException {
		return new String[] {location};
	}

	public void write(DataOutput out) throws IOException {
		out.writeUTF(table);
		out.writeUTF(startRow);
		// writeUTF cannot write null, so the end row is preceded by a flag. table, startRow and
		// location must not be null. readFields reads in this same order.
		out.writeBoolean(endRow != null);
		if (endRow != null)
			out.writeUTF(endRow);
		out.writeUTF(location);
	}

	public void readFields(DataInput in) throws IOException {
		table = in.readUTF();
		startRow = in.readUTF();
		endRow = in.readBoolean() ? in.readUTF() : null;
		location = in.readUTF();
	}
}
