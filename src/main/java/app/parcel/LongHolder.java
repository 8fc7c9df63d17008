/*
 * Holds one long, written as field 1 of a framed Parcel record. Attachment nests it as its field
 * 6.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class LongHolder extends ParcelableBase {
    public static final Parcelable.Creator<LongHolder> CREATOR = new TypedParcelCreator(8);
    public final long value;

    public LongHolder(long value) {
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // writeHeader declares field 1 with size 8, the byte width of the long that writeLong
        // writes next.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.value);
        ParcelWriter.finishHeader(start, parcel);
    }
}
