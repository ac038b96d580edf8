// Stands in for the old com.facebook.thrift library, which no registry here serves.
package com.facebook.thrift;

import com.facebook.thrift.protocol.TProtocol;

/**
 * A struct that reads and writes itself through a protocol.
 */
public interface TBase {
  void read(TProtocol iprot) throws TException;

  void write(TProtocol oprot) throws TException;
}
