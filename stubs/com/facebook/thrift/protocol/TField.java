// Stands in for the old com.facebook.thrift library, which no registry here serves.
package com.facebook.thrift.protocol;

/**
 * A field's header on the wire; its parts are assigned in place.
 */
public class TField {
  public String name = "";
  public byte type = TType.STOP;
  public short id = 0;

  public TField() {
  }

  public TField(String name, byte type, short id) {
    this.name = name;
    this.type = type;
    this.id = id;
  }
}
