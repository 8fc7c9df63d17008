/*
 * Serializes two ints around a string as fields 1, 2 and 3 of a wrapped object. The ints get fixed
 * 4-byte headers, and the string gets a patched length and is omitted when null. ResultList writes
 * a list of these as a typed list.
 */
package results;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodedValue extends ParcelableBase {
    public static final Parcelable.Creator<CodedValue> CREATOR = new ParcelableCreator(29);
    public final int first;
    public final String value;
    public final int second;

    public CodedValue(int first, String value, int second) {
        this.first = first;
        this.value = value;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.first);
        ParcelWriter.writeString(parcel, 2, this.value, false);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.second);
        ParcelWriter.finishHeader(start, parcel);
    }
}
