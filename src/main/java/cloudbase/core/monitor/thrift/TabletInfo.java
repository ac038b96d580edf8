/*
 * Carries a fixed set of twenty-two numeric statistics for one tablet as a Thrift struct, grouped
 * by name prefix into major, split and minor counters plus an entry count. write emits every field
 * in order under ids 1 through 22, followed by a stop marker. read consumes fields until that
 * marker, matching each by id and expected wire type and skipping anything else. A parallel Isset
 * object records which fields were assigned by the full constructor or by read, but write, equals
 * and toString never consult it. equals compares all twenty-two values directly, and hashCode
 * returns one constant for every instance.
 */
package cloudbase.core.monitor.thrift;

import com.facebook.thrift.TBase;
import com.facebook.thrift.TException;
import com.facebook.thrift.protocol.TField;
import com.facebook.thrift.protocol.TProtocol;
import com.facebook.thrift.protocol.TProtocolUtil;
import com.facebook.thrift.protocol.TStruct;
import com.facebook.thrift.protocol.TType;

/**
 * Implements the Thrift TBase contract through read and write, and java.io.Serializable, so
 * instances, including the nested Isset flags, can also go through Java serialization.
 */
public class TabletInfo implements TBase, java.io.Serializable {
  /**
   * Each field's Java type fixes its wire type: int fields travel as I32, long fields as I64 and
   * double fields as DOUBLE. The ids used by read and write follow this declaration order, from 1
   * (statusMajor) to 22 (numEntries).
   */
  public int statusMajor;
  public double majorElapsed;
  public int majorNum;
  /**
   * One of the three long fields, with minorCount and numEntries, and stored by read only when the
   * incoming field is tagged I64.
   */
  public long majorCount;
  public double majorSumDev;
  public double majorQueueTime;
  public double majorQueueSumDev;
  public int majorFail;
  public int statusSplit;
  public double splitElapsed;
  public int splitNum;
  public double splitSumDev;
  public int splitFail;
  public int statusMinor;
  public double minorElapsed;
  public int minorNum;
  public long minorCount;
  public double minorSumDev;
  public double minorQueueTime;
  public double minorQueueSumDev;
  public int minorFail;
  public long numEntries;

  /**
   * Final and created once per instance, so the reference never changes. This class only ever sets
   * its flags to true, from the full constructor and from read, and never resets them.
   */
  public final Isset __isset = new Isset();
  /**
   * Holds one boolean per data field under the same name, each starting false. A flag turning true
   * means the matching value was supplied rather than left at the Java default of zero.
   */
  public static final class Isset implements java.io.Serializable {
    public boolean statusMajor = false;
    public boolean majorElapsed = false;
    public boolean majorNum = false;
    public boolean majorCount = false;
    public boolean majorSumDev = false;
    public boolean majorQueueTime = false;
    public boolean majorQueueSumDev = false;
    public boolean majorFail = false;
    public boolean statusSplit = false;
    public boolean splitElapsed = false;
    public boolean splitNum = false;
    public boolean splitSumDev = false;
    public boolean splitFail = false;
    public boolean statusMinor = false;
    public boolean minorElapsed = false;
    public boolean minorNum = false;
    public boolean minorCount = false;
    public boolean minorSumDev = false;
    public boolean minorQueueTime = false;
    public boolean minorQueueSumDev = false;
    public boolean minorFail = false;
    public boolean numEntries = false;
  }

  /**
   * Leaves every value at zero and every Isset flag false; read can then fill whichever fields
   * arrive on the wire.
   */
  public TabletInfo() {
  }

  /**
   * Takes all twenty-two values in wire-id order and marks each one as set, so an instance built
   * here has every Isset flag true.
   */
  public TabletInfo(
    int statusMajor,
    double majorElapsed,
    int majorNum,
    long majorCount,
    double majorSumDev,
    double majorQueueTime,
    double majorQueueSumDev,
    int majorFail,
    int statusSplit,
    double splitElapsed,
    int splitNum,
    double splitSumDev,
    int splitFail,
    int statusMinor,
    double minorElapsed,
    int minorNum,
    long minorCount,
    double minorSumDev,
    double minorQueueTime,
    double minorQueueSumDev,
    int minorFail,
    long numEntries)
  {
    // Runs the empty constructor first. __isset is already created by its field initializer before
    // either constructor body runs, so the flag assignments below always find a non-null object.
    this();
    this.statusMajor = statusMajor;
    this.__isset.statusMajor = true;
    this.majorElapsed = majorElapsed;
    this.__isset.majorElapsed = true;
    this.majorNum = majorNum;
    this.__isset.majorNum = true;
    this.majorCount = majorCount;
    this.__isset.majorCount = true;
    this.majorSumDev = majorSumDev;
    this.__isset.majorSumDev = true;
    this.majorQueueTime = majorQueueTime;
    this.__isset.majorQueueTime = true;
    this.majorQueueSumDev = majorQueueSumDev;
    this.__isset.majorQueueSumDev = true;
    this.majorFail = majorFail;
    this.__isset.majorFail = true;
    this.statusSplit = statusSplit;
    this.__isset.statusSplit = true;
    this.splitElapsed = splitElapsed;
    this.__isset.splitElapsed = true;
    this.splitNum = splitNum;
    this.__isset.splitNum = true;
    this.splitSumDev = splitSumDev;
    this.__isset.splitSumDev = true;
    this.splitFail = splitFail;
    this.__isset.splitFail = true;
    this.statusMinor = statusMinor;
    this.__isset.statusMinor = true;
    this.minorElapsed = minorElapsed;
    this.__isset.minorElapsed = true;
    this.minorNum = minorNum;
    this.__isset.minorNum = true;
    this.minorCount = minorCount;
    this.__isset.minorCount = true;
    this.minorSumDev = minorSumDev;
    this.__isset.minorSumDev = true;
    this.minorQueueTime = minorQueueTime;
    this.__isset.minorQueueTime = true;
    this.minorQueueSumDev = minorQueueSumDev;
    this.__isset.minorQueueSumDev = true;
    this.minorFail = minorFail;
    this.__isset.minorFail = true;
    this.numEntries = numEntries;
    this.__isset.numEntries = true;
  }

  /**
   * Overrides Object.equals. Null and objects of any other class give false, while another
   * TabletInfo is handed to the typed overload below.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TabletInfo)
      return this.equals((TabletInfo)that);
    return false;
  }

  /**
   * Compares all twenty-two values in wire-id order and returns false at the first difference.
   */
  public boolean equals(TabletInfo that) {
    if (that == null)
      return false;

    // Both presence flags are constant true for every field, so each block's first check never
    // fails and the result reduces to comparing the two values. Isset flags play no part, so an
    // instance read with a field absent equals one where that field was explicitly set to zero.
    boolean this_present_statusMajor = true;
    boolean that_present_statusMajor = true;
    if (this_present_statusMajor || that_present_statusMajor) {
      if (!(this_present_statusMajor && that_present_statusMajor))
        return false;
      if (!(this.statusMajor == that.statusMajor))
        return false;
    }

    boolean this_present_majorElapsed = true;
    boolean that_present_majorElapsed = true;
    if (this_present_majorElapsed || that_present_majorElapsed) {
      if (!(this_present_majorElapsed && that_present_majorElapsed))
        return false;
      // Doubles are compared with ==, so 0.0 and -0.0 count as equal, while NaN never equals
      // anything. For example, two objects whose majorElapsed is NaN are unequal even if every
      // other field matches, and so is an object compared with itself through this overload.
      if (!(this.majorElapsed == that.majorElapsed))
        return false;
    }

    boolean this_present_majorNum = true;
    boolean that_present_majorNum = true;
    if (this_present_majorNum || that_present_majorNum) {
      if (!(this_present_majorNum && that_present_majorNum))
        return false;
      if (!(this.majorNum == that.majorNum))
        return false;
    }

    boolean this_present_majorCount = true;
    boolean that_present_majorCount = true;
    if (this_present_majorCount || that_present_majorCount) {
      if (!(this_present_majorCount && that_present_majorCount))
        return false;
      // long values compare exactly: majorCount 5 against 5 passes on, while 5 against 6 returns
      // false right here.
      if (!(this.majorCount == that.majorCount))
        return false;
    }

    boolean this_present_majorSumDev = true;
    boolean that_present_majorSumDev = true;
    if (this_present_majorSumDev || that_present_majorSumDev) {
      if (!(this_present_majorSumDev && that_present_majorSumDev))
        return false;
      if (!(this.majorSumDev == that.majorSumDev))
        return false;
    }

    boolean this_present_majorQueueTime = true;
    boolean that_present_majorQueueTime = true;
    if (this_present_majorQueueTime || that_present_majorQueueTime) {
      if (!(this_present_majorQueueTime && that_present_majorQueueTime))
        return false;
      if (!(this.majorQueueTime == that.majorQueueTime))
        return false;
    }

    boolean this_present_majorQueueSumDev = true;
    boolean that_present_majorQueueSumDev = true;
    if (this_present_majorQueueSumDev || that_present_majorQueueSumDev) {
      if (!(this_present_majorQueueSumDev && that_present_majorQueueSumDev))
        return false;
      if (!(this.majorQueueSumDev == that.majorQueueSumDev))
        return false;
    }

    boolean this_present_majorFail = true;
    boolean that_present_majorFail = true;
    if (this_present_majorFail || that_present_majorFail) {
      if (!(this_present_majorFail && that_present_majorFail))
        return false;
      if (!(this.majorFail == that.majorFail))
        return false;
    }

    boolean this_present_statusSplit = true;
    boolean that_present_statusSplit = true;
    if (this_present_statusSplit || that_present_statusSplit) {
      if (!(this_present_statusSplit && that_present_statusSplit))
        return false;
      if (!(this.statusSplit == that.statusSplit))
        return false;
    }

    boolean this_present_splitElapsed = true;
    boolean that_present_splitElapsed = true;
    if (this_present_splitElapsed || that_present_splitElapsed) {
      if (!(this_present_splitElapsed && that_present_splitElapsed))
        return false;
      if (!(this.splitElapsed == that.splitElapsed))
        return false;
    }

    boolean this_present_splitNum = true;
    boolean that_present_splitNum = true;
    if (this_present_splitNum || that_present_splitNum) {
      if (!(this_present_splitNum && that_present_splitNum))
        return false;
      if (!(this.splitNum == that.splitNum))
        return false;
    }

    boolean this_present_splitSumDev = true;
    boolean that_present_splitSumDev = true;
    if (this_present_splitSumDev || that_present_splitSumDev) {
      if (!(this_present_splitSumDev && that_present_splitSumDev))
        return false;
      if (!(this.splitSumDev == that.splitSumDev))
        return false;
    }

    boolean this_present_splitFail = true;
    boolean that_present_splitFail = true;
    if (this_present_splitFail || that_present_splitFail) {
      if (!(this_present_splitFail && that_present_splitFail))
        return false;
      if (!(this.splitFail == that.splitFail))
        return false;
    }

    boolean this_present_statusMinor = true;
    boolean that_present_statusMinor = true;
    if (this_present_statusMinor || that_present_statusMinor) {
      if (!(this_present_statusMinor && that_present_statusMinor))
        return false;
      if (!(this.statusMinor == that.statusMinor))
        return false;
    }

    boolean this_present_minorElapsed = true;
    boolean that_present_minorElapsed = true;
    if (this_present_minorElapsed || that_present_minorElapsed) {
      if (!(this_present_minorElapsed && that_present_minorElapsed))
        return false;
      if (!(this.minorElapsed == that.minorElapsed))
        return false;
    }

    boolean this_present_minorNum = true;
    boolean that_present_minorNum = true;
    if (this_present_minorNum || that_present_minorNum) {
      if (!(this_present_minorNum && that_present_minorNum))
        return false;
      if (!(this.minorNum == that.minorNum))
        return false;
    }

    boolean this_present_minorCount = true;
    boolean that_present_minorCount = true;
    if (this_present_minorCount || that_present_minorCount) {
      if (!(this_present_minorCount && that_present_minorCount))
        return false;
      if (!(this.minorCount == that.minorCount))
        return false;
    }

    boolean this_present_minorSumDev = true;
    boolean that_present_minorSumDev = true;
    if (this_present_minorSumDev || that_present_minorSumDev) {
      if (!(this_present_minorSumDev && that_present_minorSumDev))
        return false;
      if (!(this.minorSumDev == that.minorSumDev))
        return false;
    }

    boolean this_present_minorQueueTime = true;
    boolean that_present_minorQueueTime = true;
    if (this_present_minorQueueTime || that_present_minorQueueTime) {
      if (!(this_present_minorQueueTime && that_present_minorQueueTime))
        return false;
      if (!(this.minorQueueTime == that.minorQueueTime))
        return false;
    }

    boolean this_present_minorQueueSumDev = true;
    boolean that_present_minorQueueSumDev = true;
    if (this_present_minorQueueSumDev || that_present_minorQueueSumDev) {
      if (!(this_present_minorQueueSumDev && that_present_minorQueueSumDev))
        return false;
      if (!(this.minorQueueSumDev == that.minorQueueSumDev))
        return false;
    }

    boolean this_present_minorFail = true;
    boolean that_present_minorFail = true;
    if (this_present_minorFail || that_present_minorFail) {
      if (!(this_present_minorFail && that_present_minorFail))
        return false;
      if (!(this.minorFail == that.minorFail))
        return false;
    }

    boolean this_present_numEntries = true;
    boolean that_present_numEntries = true;
    if (this_present_numEntries || that_present_numEntries) {
      if (!(this_present_numEntries && that_present_numEntries))
        return false;
      // Reached only when all twenty-one earlier values matched.
      if (!(this.numEntries == that.numEntries))
        return false;
    }

    // Every field matched, so the two objects hold identical values.
    return true;
  }

  /**
   * Returns the same value for every instance, which keeps it consistent with equals because any
   * two equal objects share a hash code. Hash-based collections therefore cannot separate
   * instances by hash and rely on equals for every lookup.
   */
  public int hashCode() {
    return 0;
  }

  /**
   * Fills this object from a Thrift protocol stream, one field per loop pass, until a STOP field
   * is seen. Fields not present in the stream keep whatever value and Isset flag they had before
   * the call, so reading into a reused object can leave earlier values in place beside new ones.
   */
  public void read(TProtocol iprot) throws TException {
    TField __field = null;
    iprot.readStructBegin();
    while (true)
    {
      // Each pass reads a field header giving the wire type and id; only id and type are used for
      // matching, never the name.
      __field = iprot.readFieldBegin();
      // STOP ends the struct and carries no id or value, so the loop exits before the switch and
      // before readFieldEnd.
      if (__field.type == TType.STOP) { 
        break;
      }
      // Dispatch is by numeric id alone, and each id expects exactly one wire type, the one write
      // uses for it.
      switch (__field.id)
      {
        case 1:
          // Only a matching I32 tag stores the value and marks it set.
          if (__field.type == TType.I32) {
            this.statusMajor = iprot.readI32();
            this.__isset.statusMajor = true;
          } else { 
            // A mismatched tag is skipped instead of raising an error, so the value is consumed
            // from the stream and the field keeps its prior value. For example, id 1 arriving as
            // I64 leaves both statusMajor and its flag unchanged.
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2:
          if (__field.type == TType.DOUBLE) {
            this.majorElapsed = iprot.readDouble();
            this.__isset.majorElapsed = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 3:
          if (__field.type == TType.I32) {
            this.majorNum = iprot.readI32();
            this.__isset.majorNum = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 4:
          // If a sender writes majorCount as I32 instead of I64, the value is skipped rather than
          // widened into the long.
          if (__field.type == TType.I64) {
            this.majorCount = iprot.readI64();
            this.__isset.majorCount = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 5:
          if (__field.type == TType.DOUBLE) {
            this.majorSumDev = iprot.readDouble();
            this.__isset.majorSumDev = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 6:
          if (__field.type == TType.DOUBLE) {
            this.majorQueueTime = iprot.readDouble();
            this.__isset.majorQueueTime = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 7:
          if (__field.type == TType.DOUBLE) {
            this.majorQueueSumDev = iprot.readDouble();
            this.__isset.majorQueueSumDev = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 8:
          if (__field.type == TType.I32) {
            this.majorFail = iprot.readI32();
            this.__isset.majorFail = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 9:
          if (__field.type == TType.I32) {
            this.statusSplit = iprot.readI32();
            this.__isset.statusSplit = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 10:
          if (__field.type == TType.DOUBLE) {
            this.splitElapsed = iprot.readDouble();
            this.__isset.splitElapsed = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 11:
          if (__field.type == TType.I32) {
            this.splitNum = iprot.readI32();
            this.__isset.splitNum = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 12:
          if (__field.type == TType.DOUBLE) {
            this.splitSumDev = iprot.readDouble();
            this.__isset.splitSumDev = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 13:
          if (__field.type == TType.I32) {
            this.splitFail = iprot.readI32();
            this.__isset.splitFail = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 14:
          if (__field.type == TType.I32) {
            this.statusMinor = iprot.readI32();
            this.__isset.statusMinor = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 15:
          if (__field.type == TType.DOUBLE) {
            this.minorElapsed = iprot.readDouble();
            this.__isset.minorElapsed = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 16:
          if (__field.type == TType.I32) {
            this.minorNum = iprot.readI32();
            this.__isset.minorNum = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 17:
          if (__field.type == TType.I64) {
            this.minorCount = iprot.readI64();
            this.__isset.minorCount = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 18:
          if (__field.type == TType.DOUBLE) {
            this.minorSumDev = iprot.readDouble();
            this.__isset.minorSumDev = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 19:
          if (__field.type == TType.DOUBLE) {
            this.minorQueueTime = iprot.readDouble();
            this.__isset.minorQueueTime = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 20:
          if (__field.type == TType.DOUBLE) {
            this.minorQueueSumDev = iprot.readDouble();
            this.__isset.minorQueueSumDev = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 21:
          if (__field.type == TType.I32) {
            this.minorFail = iprot.readI32();
            this.__isset.minorFail = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 22:
          // numEntries, the highest id, also expects I64; any other tag is skipped the same way as
          // in the cases above.
          if (__field.type == TType.I64) {
            this.numEntries = iprot.readI64();
            this.__isset.numEntries = true;
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        // Ids outside 1 through 22 are consumed and dropped, so streams carrying extra fields
        // still read without error.
        default:
          TProtocolUtil.skip(iprot, __field.type);
          break;
      }
      // Closes each non-STOP field so the protocol is positioned at the next field header.
      iprot.readFieldEnd();
    }
    // Called only after the STOP field, pairing with the readStructBegin that opened the loop.
    iprot.readStructEnd();
  }

  /**
   * Writes every field unconditionally, whatever its Isset flag says, so a field never assigned
   * goes out as zero. The order is ids 1 to 22, though read above matches by id and would accept
   * them in any order.
   */
  public void write(TProtocol oprot) throws TException {
    // The struct name passed here is only a label for the protocol; read never checks it.
    TStruct struct = new TStruct("TabletInfo");
    oprot.writeStructBegin(struct);
    // One TField object is reused for all fields: its name, type and id are overwritten before
    // each writeFieldBegin. All three must be set for every field, or a header would carry the
    // previous field's values.
    TField field = new TField();
    field.name = "statusMajor";
    // The type tag written here must match the type read checks for the same id; for id 1 both
    // sides use I32, otherwise the reader would skip the value.
    field.type = TType.I32;
    field.id = 1;
    oprot.writeFieldBegin(field);
    oprot.writeI32(this.statusMajor);
    oprot.writeFieldEnd();
    field.name = "majorElapsed";
    field.type = TType.DOUBLE;
    field.id = 2;
    oprot.writeFieldBegin(field);
    oprot.writeDouble(this.majorElapsed);
    oprot.writeFieldEnd();
    field.name = "majorNum";
    field.type = TType.I32;
    field.id = 3;
    oprot.writeFieldBegin(field);
    oprot.writeI32(this.majorNum);
    oprot.writeFieldEnd();
    field.name = "majorCount";
    // The I64 tag matches writeI64 below and read's I64 check for id 4.
    field.type = TType.I64;
    field.id = 4;
    oprot.writeFieldBegin(field);
    oprot.writeI64(this.majorCount);
    oprot.writeFieldEnd();
    field.name = "majorSumDev";
    field.type = TType.DOUBLE;
    field.id = 5;
    oprot.writeFieldBegin(field);
    oprot.writeDouble(this.majorSumDev);
    oprot.writeFieldEnd();
    field.name = "majorQueueTime";
    field.type = TType.DOUBLE;
    field.id = 6;
    oprot.writeFieldBegin(field);
    oprot.writeDouble(this.majorQueueTime);
    oprot.writeFieldEnd();
    field.name = "majorQueueSumDev";
    field.type = TType.DOUBLE;
    field.id = 7;
    oprot.writeFieldBegin(field);
    oprot.writeDouble(this.majorQueueSumDev);
    oprot.writeFieldEnd();
    field.name = "majorFail";
    field.type = TType.I32;
    field.id = 8;
    oprot.writeFieldBegin(field);
    oprot.writeI32(this.majorFail);
    oprot.writeFieldEnd();
    field.name = "statusSplit";
    field.type = TType.I32;
    field.id = 9;
    oprot.writeFieldBegin(field);
    oprot.writeI32(this.statusSplit);
    oprot.writeFieldEnd();
    field.name = "splitElapsed";
    field.type = TType.DOUBLE;
    field.id = 10;
    oprot.writeFieldBegin(field);
    oprot.writeDouble(this.splitElapsed);
    oprot.writeFieldEnd();
    field.name = "splitNum";
    field.type = TType.I32;
    field.id = 11;
    oprot.writeFieldBegin(field);
    oprot.writeI32(this.splitNum);
    oprot.writeFieldEnd();
    field.name = "splitSumDev";
    field.type = TType.DOUBLE;
    field.id = 12;
    oprot.writeFieldBegin(field);
    oprot.writeDouble(this.splitSumDev);
    oprot.writeFieldEnd();
    field.name = "splitFail";
    field.type = TType.I32;
    field.id = 13;
    oprot.writeFieldBegin(field);
    oprot.writeI32(this.splitFail);
    oprot.writeFieldEnd();
    field.name = "statusMinor";
    field.type = TType.I32;
    field.id = 14;
    oprot.writeFieldBegin(field);
    oprot.writeI32(this.statusMinor);
    oprot.writeFieldEnd();
    field.name = "minorElapsed";
    field.type = TType.DOUBLE;
    field.id = 15;
    oprot.writeFieldBegin(field);
    oprot.writeDouble(this.minorElapsed);
    oprot.writeFieldEnd();
    field.name = "minorNum";
    field.type = TType.I32;
    field.id = 16;
    oprot.writeFieldBegin(field);
    oprot.writeI32(this.minorNum);
    oprot.writeFieldEnd();
    field.name = "minorCount";
    field.type = TType.I64;
    field.id = 17;
    oprot.writeFieldBegin(field);
    oprot.writeI64(this.minorCount);
    oprot.writeFieldEnd();
    field.name = "minorSumDev";
    field.type = TType.DOUBLE;
    field.id = 18;
    oprot.writeFieldBegin(field);
    oprot.writeDouble(this.minorSumDev);
    oprot.writeFieldEnd();
    field.name = "minorQueueTime";
    field.type = TType.DOUBLE;
    field.id = 19;
    oprot.writeFieldBegin(field);
    oprot.writeDouble(this.minorQueueTime);
    oprot.writeFieldEnd();
    field.name = "minorQueueSumDev";
    field.type = TType.DOUBLE;
    field.id = 20;
    oprot.writeFieldBegin(field);
    oprot.writeDouble(this.minorQueueSumDev);
    oprot.writeFieldEnd();
    field.name = "minorFail";
    field.type = TType.I32;
    field.id = 21;
    oprot.writeFieldBegin(field);
    oprot.writeI32(this.minorFail);
    oprot.writeFieldEnd();
    field.name = "numEntries";
    field.type = TType.I64;
    field.id = 22;
    oprot.writeFieldBegin(field);
    oprot.writeI64(this.numEntries);
    oprot.writeFieldEnd();
    // The stop marker is what ends read's loop; without it a reader would keep taking field
    // headers past the end of the struct.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Builds a one-line text form listing every field as name:value in wire-id order, separated by
   * commas with no spaces, for example
   * TabletInfo(statusMajor:1,majorElapsed:2.5,...,numEntries:100). Like write, it ignores the
   * Isset flags, so unset fields print as zero.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("TabletInfo(");
    sb.append("statusMajor:");
    sb.append(this.statusMajor);
    sb.append(",majorElapsed:");
    sb.append(this.majorElapsed);
    sb.append(",majorNum:");
    sb.append(this.majorNum);
    sb.append(",majorCount:");
    sb.append(this.majorCount);
    sb.append(",majorSumDev:");
    sb.append(this.majorSumDev);
    sb.append(",majorQueueTime:");
    sb.append(this.majorQueueTime);
    sb.append(",majorQueueSumDev:");
    sb.append(this.majorQueueSumDev);
    sb.append(",majorFail:");
    sb.append(this.majorFail);
    sb.append(",statusSplit:");
    sb.append(this.statusSplit);
    sb.append(",splitElapsed:");
    sb.append(this.splitElapsed);
    sb.append(",splitNum:");
    sb.append(this.splitNum);
    sb.append(",splitSumDev:");
    sb.append(this.splitSumDev);
    sb.append(",splitFail:");
    sb.append(this.splitFail);
    sb.append(",statusMinor:");
    sb.append(this.statusMinor);
    sb.append(",minorElapsed:");
    sb.append(this.minorElapsed);
    sb.append(",minorNum:");
    sb.append(this.minorNum);
    sb.append(",minorCount:");
    sb.append(this.minorCount);
    sb.append(",minorSumDev:");
    sb.append(this.minorSumDev);
    sb.append(",minorQueueTime:");
    sb.append(this.minorQueueTime);
    sb.append(",minorQueueSumDev:");
    sb.append(this.minorQueueSumDev);
    sb.append(",minorFail:");
    sb.append(this.minorFail);
    sb.append(",numEntries:");
    sb.append(this.numEntries);
    sb.append(")");
    return sb.toString();
  }

}
