/*
 * Writes an int version and two shorts into a Parcel, each under its own field id (1, 2 and 3)
 * inside one object header.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShortSet extends ParcelableBase {
    public static final Parcelable.Creator<ShortSet> CREATOR = new TypedParcelCreator(28);
    public final int version;
    public final short first;
    public final short second;

    public ShortSet(int version, short first, short second) {
        this.version = version;
        this.first = first;
        this.second = second;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Each raw write follows a header giving its size, and 4 matches the bytes Parcel.writeInt
        // emits.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // The short widens to int with its sign kept, so a first of -2 is written as the int -2.
        parcel.writeInt(this.first);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.second);
        ParcelWriter.finishHeader(start, parcel);
    }
}
