// Stands in for the old com.facebook.thrift library, which no registry here serves.
package com.facebook.thrift.protocol;

import com.facebook.thrift.TException;

/**
 * Passes each call to a protocol of the served libthrift, turning headers and exceptions into
 * this library's.
 */
public class TProtocol {
  final org.apache.thrift.protocol.TProtocol protocol;

  /**
   * Wraps an existing libthrift protocol, whereas the library's TProtocol is abstract and its
   * subclasses are built on a transport.
   */
  public TProtocol(org.apache.thrift.protocol.TProtocol protocol) {
    this.protocol = protocol;
  }

  interface Call<T> {
    T run() throws org.apache.thrift.TException;
  }

  <T> T call(Call<T> call) throws TException {
    try {
      return call.run();
    } catch (org.apache.thrift.TException e) {
      throw new TException(e);
    }
  }

  public void writeStructBegin(TStruct struct) throws TException {
    call(() -> { protocol.writeStructBegin(new org.apache.thrift.protocol.TStruct(struct.name)); return null; });
  }

  public void writeStructEnd() throws TException {
    call(() -> { protocol.writeStructEnd(); return null; });
  }

  public void writeFieldBegin(TField field) throws TException {
    call(() -> { protocol.writeFieldBegin(new org.apache.thrift.protocol.TField(field.name, field.type, field.id)); return null; });
  }

  public void writeFieldEnd() throws TException {
    call(() -> { protocol.writeFieldEnd(); return null; });
  }

  public void writeFieldStop() throws TException {
    call(() -> { protocol.writeFieldStop(); return null; });
  }

  public void writeI32(int i32) throws TException {
    call(() -> { protocol.writeI32(i32); return null; });
  }

  public void writeI64(long i64) throws TException {
    call(() -> { protocol.writeI64(i64); return null; });
  }

  public void writeDouble(double dub) throws TException {
    call(() -> { protocol.writeDouble(dub); return null; });
  }

  /**
   * Returns nothing here, whereas the library's readStructBegin returns the struct header it read.
   */
  public void readStructBegin() throws TException {
    call(protocol::readStructBegin);
  }

  public void readStructEnd() throws TException {
    call(() -> { protocol.readStructEnd(); return null; });
  }

  public TField readFieldBegin() throws TException {
    org.apache.thrift.protocol.TField field = call(protocol::readFieldBegin);
    return new TField(field.name, field.type, field.id);
  }

  public void readFieldEnd() throws TException {
    call(() -> { protocol.readFieldEnd(); return null; });
  }

  public int readI32() throws TException {
    return call(protocol::readI32);
  }

  public long readI64() throws TException {
    return call(protocol::readI64);
  }

  public double readDouble() throws TException {
    return call(protocol::readDouble);
  }
}
