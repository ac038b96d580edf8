// Stands in for the old com.facebook.thrift library, which no registry here serves.
package com.facebook.thrift.protocol;

import com.facebook.thrift.TException;

public class TProtocolUtil {
  /**
   * Reads past one value of the given wire type, through libthrift's own skip.
   */
  public static void skip(TProtocol prot, byte type) throws TException {
    prot.call(() -> {
      org.apache.thrift.protocol.TProtocolUtil.skip(prot.protocol, type);
      return null;
    });
  }
}
