/*
 * Carries three byte blobs and a string array in one framed Parcel record. writeToParcel writes
 * the blobs under field ids 2, 3 and 4 and the strings under id 5, all between beginHeader and
 * finishHeader.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class BlobStringParcel extends ParcelableBase {
    public static final Parcelable.Creator<BlobStringParcel> CREATOR = new ParcelCreator(5);
    public final byte[] firstBlob;
    public final byte[] secondBlob;
    public final byte[] thirdBlob;
    public final String[] strings;

    public BlobStringParcel(byte[] firstBlob, byte[] secondBlob, byte[] thirdBlob, String[] strings) {
        this.firstBlob = firstBlob;
        this.secondBlob = secondBlob;
        this.thirdBlob = thirdBlob;
        this.strings = strings;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeByteArray(parcel, 2, this.firstBlob, false);
        ParcelWriter.writeByteArray(parcel, 3, this.secondBlob, false);
        ParcelWriter.writeByteArray(parcel, 4, this.thirdBlob, false);
        // The array goes last, under id 5, so the written order matches the constructor's argument
        // order.
        ParcelWriter.writeStringArray(parcel, 5, this.strings, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
