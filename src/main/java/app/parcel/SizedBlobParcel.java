/*
 * Packs a long size and three byte arrays into a Parcel object. The long goes out as a raw write
 * behind an explicit size header, and the arrays go out as fields 2, 3 and 4.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class SizedBlobParcel extends ParcelableBase {
    public static final Parcelable.Creator<SizedBlobParcel> CREATOR = new ParcelCreator(11);
    public final long size;
    public final byte[] firstBlob;
    public final byte[] secondBlob;
    public final byte[] thirdBlob;

    /**
     * size is stored as given; nothing here checks it against the lengths of the three arrays.
     */
    public SizedBlobParcel(long size, byte[] firstBlob, byte[] secondBlob, byte[] thirdBlob) {
        this.size = size;
        this.firstBlob = firstBlob;
        this.secondBlob = secondBlob;
        this.thirdBlob = thirdBlob;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // The size 8 matches the bytes Parcel.writeLong emits for the value that follows.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.size);
        ParcelWriter.writeByteArray(parcel, 2, this.firstBlob, false);
        ParcelWriter.writeByteArray(parcel, 3, this.secondBlob, false);
        ParcelWriter.writeByteArray(parcel, 4, this.thirdBlob, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
