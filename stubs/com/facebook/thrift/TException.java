// Stands in for the old com.facebook.thrift library, which no registry here serves.
package com.facebook.thrift;

/**
 * A read or write through a protocol failed.
 */
public class TException extends Exception {
  public TException(Throwable cause) {
    super(cause);
  }
}
