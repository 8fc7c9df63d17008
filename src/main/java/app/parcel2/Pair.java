/*
 * Writes two ints into a Parcel object as fields 1 and 2, each as a raw writeInt preceded by a
 * header.
 */
package app.parcel2;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Pair extends ParcelableBase {
    public static final Parcelable.Creator<Pair> CREATOR = new TypedParcelCreator(6);
    public final int first;
    public final int second;

    public Pair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // The size 4 matches the four bytes writeInt emits for this field.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.first);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.second);
        ParcelWriter.finishHeader(start, parcel);
    }
}
