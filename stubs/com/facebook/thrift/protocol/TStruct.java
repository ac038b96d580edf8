// Stands in for the old com.facebook.thrift library, which no registry here serves.
package com.facebook.thrift.protocol;

/**
 * A struct's header on the wire.
 */
public class TStruct {
  public final String name;

  public TStruct(String name) {
    this.name = name;
  }
}
