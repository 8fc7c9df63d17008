/*
 * Holds two byte arrays, written as fields 1 and 2 of one framed Parcel record. CredentialBundle
 * nests it as its field 2.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Extras extends ParcelableBase {
    public static final Parcelable.Creator<Extras> CREATOR = new ParcelCreator(2);
    public final byte[] first;
    public final byte[] second;

    public Extras(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // first is id 1 and second id 2, matching the constructor order.
        ParcelWriter.writeByteArray(parcel, 1, this.first, false);
        ParcelWriter.writeByteArray(parcel, 2, this.second, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
