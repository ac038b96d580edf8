// Stands in for the old com.facebook.thrift library, which no registry here serves.
package com.facebook.thrift.protocol;

/**
 * Wire types, with the values of the served libthrift.
 */
public final class TType {
  public static final byte STOP = org.apache.thrift.protocol.TType.STOP;
  public static final byte DOUBLE = org.apache.thrift.protocol.TType.DOUBLE;
  public static final byte I32 = org.apache.thrift.protocol.TType.I32;
  public static final byte I64 = org.apache.thrift.protocol.TType.I64;
}
