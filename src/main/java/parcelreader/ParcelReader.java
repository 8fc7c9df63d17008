/*
 * Reads values from a Parcel laid out as numbered fields. Each field starts with a header int
 * whose low 16 bits are the field id and whose high 16 bits are the value's byte length, or all
 * ones when the length follows as a separate int. The caller reads each header int and passes it
 * to the reader for that field's type, which gets the length with readSize and then reads the
 * value. readHeader checks the enclosing object and returns its end position, which checkEnd later
 * compares with where reading stopped.
 */
package parcelreader;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelReader {
    /**
     * The id that readHeader requires in the low 16 bits of an object header; RequestListParcel
     * and TimedLocationParcel pass it to ParcelWriter.beginHeader.
     */
    public static final int OBJECT_HEADER = 20293;

    private ParcelReader() {
    }

    /**
     * Example: header 0x00080003 is field 3 with length 8, since header >>> 16 gives 8. When the
     * top 16 bits are all ones, the length is the next int, so this call also moves the parcel
     * four bytes forward and must run once per field, before the value is read.
     */
    public static int readSize(int header, Parcel parcel) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return header >>> 16;
        }
        return parcel.readInt();
    }

    /**
     * Returns the absolute position where the object ends, not its length. The cast to char keeps
     * only the low 16 bits, so only the id is compared.
     */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if ((char) header != OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches a negative extended length, or a length large enough that start +
        // size wraps past Integer.MAX_VALUE, for example start 100 with size 0x7FFFFFF0. An end
        // beyond dataSize means the header claims more bytes than the parcel holds.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int readObjectHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    /**
     * Throws unless the position equals end exactly, so stopping short of the end fails just as
     * reading past it does.
     */
    public static void checkEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /**
     * ensureAtEnd and validateHeader both do only the checkEnd test.
     */
    public static void ensureAtEnd(int end, Parcel parcel) {
        checkEnd(end, parcel);
    }

    public static void validateHeader(int end, Parcel parcel) {
        checkEnd(end, parcel);
    }

    /**
     * Jumps over a value of any type using only its declared length; readSize first consumes an
     * extended length int if there is one.
     */
    public static void skipField(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        skipField(header, parcel);
    }

    /**
     * Checks a fixed-size field; the error names the field id taken from the low 16 bits of the
     * header.
     */
    public static void checkFieldSize(Parcel parcel, int header, int required) {
        checkSize(readSize(header, parcel), required, header);
    }

    /**
     * For a length the caller already holds; unlike the private overload, its message has no field
     * id.
     */
    public static void checkSize(Parcel parcel, int size, int required) {
        if (size != required) {
            throw new BadParcelableException("Expected size " + required + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    private static void checkSize(int size, int required, int header) {
        if (size != required) {
            throw new BadParcelableException("Expected size " + required + " got " + size + " (0x" + Integer.toHexString(size) + ") for field " + (header & 0xFFFF));
        }
    }

    /**
     * A fixed int must declare exactly 4 bytes, so a length of 0, which readIntegerObject treats
     * as null, throws here.
     */
    public static int readInt(int header, Parcel parcel) {
        checkFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static int readIntValue(int header, Parcel parcel) {
        return readInt(header, parcel);
    }

    /**
     * Read as a 4-byte int, so any nonzero value gives true, not only 1.
     */
    public static boolean readBoolean(int header, Parcel parcel) {
        return readInt(header, parcel) != 0;
    }

    /**
     * Requires a declared length of exactly 8.
     */
    public static long readLong(int header, Parcel parcel) {
        checkFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static float readFloat(int header, Parcel parcel) {
        checkFieldSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * A length of 0 gives null with nothing more read, which leaves the parcel at the next field;
     * any other length must be exactly 4.
     */
    public static Integer readIntegerObject(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        checkSize(size, 4, header);
        return parcel.readInt();
    }

    /**
     * null stays null; 0 gives false and any other int gives true.
     */
    public static Boolean readBooleanObject(int header, Parcel parcel) {
        Integer value = readIntegerObject(header, parcel);
        return value == null ? null : value != 0;
    }

    /**
     * Same rule as readIntegerObject, with a required length of 8.
     */
    public static Long readLongObject(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        checkSize(size, 8, header);
        return parcel.readLong();
    }

    public static Double readDoubleObject(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        checkSize(size, 8, header);
        return parcel.readDouble();
    }

    /**
     * start is taken after readSize, so it marks where the value begins. After parcel.readString,
     * the position is set to start + size, so the next header is read where this field's length
     * says it ends, whatever readString consumed; for example, start 40 with size 24 puts the next
     * read at 64.
     */
    public static String readString(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String createString(int header, Parcel parcel) {
        return readString(header, parcel);
    }

    /**
     * Same null-on-zero rule and jump to start + size as readString, for a byte array.
     */
    public static byte[] createByteArray(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String[] createStringArray(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * The creator reads the nested value from its start, and the jump to start + size afterwards
     * keeps the outer fields aligned even if the creator reads fewer bytes.
     */
    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable value = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Parcelable createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return readParcelable(parcel, header, creator);
    }

    /**
     * Same pattern, with the parcel building the list through the creator.
     */
    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createTypedList(parcel, header, creator);
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createTypedArray(parcel, header, creator);
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        return createByteArray(header, parcel);
    }

    public static String[] readStringArray(int header, Parcel parcel) {
        return createStringArray(header, parcel);
    }

    public static int[] readIntArray(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Same pattern, for a binder read with readStrongBinder.
     */
    public static IBinder readBinder(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder readStrongBinder(int header, Parcel parcel) {
        return readBinder(header, parcel);
    }

    public static Bundle readBundle(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * The value is an element count followed by one int per element, so a count of 0 gives an
     * empty list, while a length of 0 gives null.
     */
    public static ArrayList<Integer> readIntegerList(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<Integer> value = new ArrayList<>();
        int count = parcel.readInt();
        for (int i = 0; i < count; i++) {
            value.add(parcel.readInt());
        }
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> readStringList(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }
}
