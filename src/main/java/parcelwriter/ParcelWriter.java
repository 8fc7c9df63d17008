/*
 * Writes tagged fields into a Parcel, where each entry is a header holding the field id and the
 * payload size, followed by the payload. Fixed-size values get their header up front from
 * writeHeader. Variable-size values use beginHeader, which writes a zero size and returns the
 * payload start, then the payload, then finishHeader, which goes back and patches in the real
 * size. Every write method checks for null through skipNull first. Whole objects are wrapped the
 * same way, so begin/finish pairs nest and must close innermost first.
 */
package parcelwriter;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Long form: 0xFFFF in the high half marks it, and the id sits in the low half, so it must fit
     * in 16 bits. A zero size word follows for finishHeader to patch. The returned position is
     * where the payload starts.
     */
    public static int beginHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Same layout as beginHeader, used for the wrapper around a whole object.
     */
    public static int beginObjectHeader(int id, Parcel parcel) {
        return beginHeader(id, parcel);
    }

    public static int beginObject(int id, Parcel parcel) {
        return beginHeader(id, parcel);
    }

    /**
     * Writes end minus start into the size word 4 bytes before start, then returns to end so later
     * writes append. Example: with start 8 and end 20, it writes 12 at offset 4.
     */
    public static void finishHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        finishHeader(start, parcel);
    }

    public static void finishObject(int start, Parcel parcel) {
        finishHeader(start, parcel);
    }

    /**
     * The short form packs the size into the high 16 bits and the field into the low 16; size 4
     * with field 2 gives 0x00040002. A size of 0xFFFF or more would look like the long-form
     * marker, so it uses the marker word followed by a separate size int.
     */
    public static void writeHeader(Parcel parcel, int field, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | field);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | field);
        }
    }

    /**
     * Returns true for null so the caller writes nothing more. With writeNull set, the null still
     * leaves a zero-size header; otherwise the field is absent.
     */
    private static boolean skipNull(Parcel parcel, int field, Object value, boolean writeNull) {
        if (value == null && writeNull) {
            writeHeader(parcel, field, 0);
        }
        return value == null;
    }

    public static void writeBoolean(Parcel parcel, int field, boolean value) {
        writeHeader(parcel, field, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * The boxed writers pass false, so a null is omitted rather than written as an empty field.
     */
    public static void writeBooleanObject(Parcel parcel, int field, Boolean value) {
        if (!skipNull(parcel, field, value, false)) {
            writeBoolean(parcel, field, value);
        }
    }

    public static void writeIntegerObject(Parcel parcel, int field, Integer value) {
        if (!skipNull(parcel, field, value, false)) {
            writeHeader(parcel, field, 4);
            parcel.writeInt(value);
        }
    }

    /**
     * Longs and doubles carry an 8-byte payload, while ints and booleans carry 4.
     */
    public static void writeLongObject(Parcel parcel, int field, Long value) {
        if (!skipNull(parcel, field, value, false)) {
            writeHeader(parcel, field, 8);
            parcel.writeLong(value);
        }
    }

    public static void writeDoubleObject(Parcel parcel, int field, Double value) {
        if (!skipNull(parcel, field, value, false)) {
            writeHeader(parcel, field, 8);
            parcel.writeDouble(value);
        }
    }

    /**
     * A variable-length value is sized only after Parcel has written it, hence the begin/finish
     * pair around each one.
     */
    public static void writeString(Parcel parcel, int field, String value, boolean writeNull) {
        if (!skipNull(parcel, field, value, writeNull)) {
            int start = beginHeader(field, parcel);
            parcel.writeString(value);
            finishHeader(start, parcel);
        }
    }

    public static void writeByteArray(Parcel parcel, int field, byte[] value, boolean writeNull) {
        if (!skipNull(parcel, field, value, writeNull)) {
            int start = beginHeader(field, parcel);
            parcel.writeByteArray(value);
            finishHeader(start, parcel);
        }
    }

    public static void writeStringArray(Parcel parcel, int field, String[] value, boolean writeNull) {
        if (!skipNull(parcel, field, value, writeNull)) {
            int start = beginHeader(field, parcel);
            parcel.writeStringArray(value);
            finishHeader(start, parcel);
        }
    }

    /**
     * The object's own wrapper, written by writeToParcel, lands inside this field and counts
     * toward its patched size.
     */
    public static void writeParcelable(Parcel parcel, int field, Parcelable value, int flags, boolean writeNull) {
        if (!skipNull(parcel, field, value, writeNull)) {
            int start = beginHeader(field, parcel);
            value.writeToParcel(parcel, flags);
            finishHeader(start, parcel);
        }
    }

    public static void writeTypedList(Parcel parcel, int field, List value, boolean writeNull) {
        if (!skipNull(parcel, field, value, writeNull)) {
            int start = beginHeader(field, parcel);
            parcel.writeTypedList(value);
            finishHeader(start, parcel);
        }
    }

    public static void writeTypedArray(Parcel parcel, int field, Parcelable[] value, int flags, boolean writeNull) {
        if (!skipNull(parcel, field, value, writeNull)) {
            int start = beginHeader(field, parcel);
            parcel.writeTypedArray(value, flags);
            finishHeader(start, parcel);
        }
    }

    public static void writeIntArray(Parcel parcel, int field, int[] value, boolean writeNull) {
        if (!skipNull(parcel, field, value, writeNull)) {
            int start = beginHeader(field, parcel);
            parcel.writeIntArray(value);
            finishHeader(start, parcel);
        }
    }

    public static void writeFloatArray(Parcel parcel, int field, float[] value, boolean writeNull) {
        if (!skipNull(parcel, field, value, writeNull)) {
            int start = beginHeader(field, parcel);
            parcel.writeFloatArray(value);
            finishHeader(start, parcel);
        }
    }

    public static void writeStrongBinder(Parcel parcel, int field, IBinder value, boolean writeNull) {
        if (!skipNull(parcel, field, value, writeNull)) {
            int start = beginHeader(field, parcel);
            parcel.writeStrongBinder(value);
            finishHeader(start, parcel);
        }
    }

    public static void writeBundle(Parcel parcel, int field, Bundle value, boolean writeNull) {
        if (!skipNull(parcel, field, value, writeNull)) {
            int start = beginHeader(field, parcel);
            parcel.writeBundle(value);
            finishHeader(start, parcel);
        }
    }

    /**
     * The payload is the count followed by each item, so three items give a 16-byte field.
     */
    public static void writeIntegerList(Parcel parcel, int field, List<Integer> value, boolean writeNull) {
        if (!skipNull(parcel, field, value, writeNull)) {
            int start = beginHeader(field, parcel);
            parcel.writeInt(value.size());
            for (Integer item : value) {
                parcel.writeInt(item);
            }
            finishHeader(start, parcel);
        }
    }

    public static void writeStringList(Parcel parcel, int field, List<String> value, boolean writeNull) {
        if (!skipNull(parcel, field, value, writeNull)) {
            int start = beginHeader(field, parcel);
            parcel.writeStringList(value);
            finishHeader(start, parcel);
        }
    }
}
