package cloudbase.core.data;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.WritableComparable;

/**
 * The key of an entry: row, column family, column qualifier and column visibility, sorted in that
 * order.
 */
public class Key implements WritableComparable<Key> {
	/**
	 * The parts start empty rather than null, so compareTo and writeUTF work on a key made by the
	 * no-argument constructor.
	 */
	private String row = "";
	private String colFamily = "";
	private String colQualifier = "";
	private String colVisibility = "";

	public Key() {
	}

	public Key(String row, String colFamily, String colQualifier, String colVisibility) {
		this.row = row;
		this.colFamily = colFamily;
		this.colQualifier = colQualifier;
		this.colVisibility = colVisibility;
	}

	/**
	 * Copies every part of the other key into this one, so a reader can fill a key it is handed.
	 */
	public void set(Key other) {
		row = other.row;
		colFamily = other.colFamily;
		colQualifier = other.colQualifier;
		colVisibility = other.colVisibility;
	}

	public String getRow() {
		return row;
	}

	public String getColumnVisibility() {
		return colVisibility;
	}

	/**
	 * Row first, so all entries of a row sort together and a row range is one contiguous run.
	 * ("adam","info","city","") sorts before ("helen","info","city","").
	 */
	public int compareTo(Key other) {
		int result = row.compareTo(other.row);
		if (result == 0)
			result = colFamily.compareTo(other.colFamily);
		if (result == 0)
			result = colQualifier.compareTo(other.colQualifier);
		if (result == 0)
			result = colVisibility.compareTo(other.colVisibility);
		return result;
	}

	/**
	 * readFields must read the four parts in this same order.
	 */
	public void write(DataOutput out) throws IOException {
		out.writeUTF(row);
		out.writeUTF(colFamily);
		out.writeUTF(colQualifier);
		out.writeUTF(colVisibility);
	}

	public void readFields(DataInput in) throws IOException {
		row = in.readUTF();
		colFamily = in.readUTF();
		colQualifier = in.readUTF();
		colVisibility = in.readUTF();
	}

	@Override
	public String toString() {
		// Job output is printed in this form, for example "oscar info:salary [hr]"; the tests
		// compare against it.
		return row + " " + colFamily + ":" + colQualifier + " [" + colVisibility + "]";
	}
}
