/*
 * Holds an entry's bytes and writes them as a four-byte length followed by the bytes. get and set
 * pass the array itself in and out, without copying.
 */
package cloudbase.core.data;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.hadoop.io.Writable;

/**
 * The bytes of an entry.
 */
public class Value implements Writable {
	private byte[] value = new byte[0];

	public Value() {
	}

	public Value(byte[] value) {
		this.value = value;
	}

	public byte[] get() {
		return value;
	}

	public void set(byte[] value) {
		this.value = value;
	}

	public void write(DataOutput out) throws IOException {
		out.writeInt(value.length);
		out.write(value);
	}

	public void readFields(DataInput in) throws IOException {
		// The length read first sizes the array; readFully then fails at end of input instead of
		// returning fewer bytes.
		value = new byte[in.readInt()];
		in.readFully(value);
	}

	@Override
	public String toString() {
		return new String(value, StandardCharsets.UTF_8);
	}
}
