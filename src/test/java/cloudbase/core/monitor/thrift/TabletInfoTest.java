/*
 * Tests TabletInfo's thrift encoding over an in-memory buffer: a full round trip must give an
 * equal struct and the same text, and hand-written input must show how unexpected fields are
 * skipped.
 */
package cloudbase.core.monitor.thrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.facebook.thrift.protocol.TProtocol;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class TabletInfoTest {

	@Test
	public void writtenAndReadBackEqualsTheOriginal() throws Exception {
		// A distinct value in each field, so any field that is swapped or lost breaks the
		// equality.
		TabletInfo sent = new TabletInfo(1, 2.5, 3, 4L, 5.5, 6.5, 7.5, 8, 9, 10.5, 11, 12.5, 13, 14, 15.5, 16, 17L, 18.5, 19.5, 20.5, 21, 22L);
		TMemoryBuffer buffer = new TMemoryBuffer(512);
		sent.write(new TProtocol(new TBinaryProtocol(buffer)));
		TabletInfo received = new TabletInfo();
		received.read(new TProtocol(new TBinaryProtocol(buffer)));
		assertEquals(sent, received);
		assertEquals(sent.toString(), received.toString());
	}

	@Test
	public void wrongTypeAndUnknownIdAreSkippedAndLaterFieldsStillRead() throws Exception {
		TMemoryBuffer buffer = new TMemoryBuffer(128);
		TBinaryProtocol out = new TBinaryProtocol(buffer);
		out.writeStructBegin(new TStruct("TabletInfo"));
		// The test expects a field 1 written as an I64 to be skipped as the wrong type, leaving
		// statusMajor at 0 and unset.
		out.writeFieldBegin(new TField("statusMajor", TType.I64, (short) 1));
		out.writeI64(5L);
		// An id that the struct does not know must be read past without stopping the read.
		out.writeFieldBegin(new TField("extra", TType.STRING, (short) 99));
		out.writeString("ignored");
		out.writeFieldBegin(new TField("numEntries", TType.I64, (short) 22));
		out.writeI64(7L);
		out.writeFieldStop();
		TabletInfo received = new TabletInfo();
		received.read(new TProtocol(new TBinaryProtocol(buffer)));
		// Skipping field 1 must leave numEntries, which comes after it, still read as 7.
		assertEquals(0, received.statusMajor);
		assertFalse(received.__isset.statusMajor);
		assertEquals(7L, received.numEntries);
	}
}
