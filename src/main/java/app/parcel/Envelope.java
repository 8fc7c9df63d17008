/*
 * Carries a payload and a flag as fields of one framed Parcel record. CredentialBundle nests it as
 * its field 4.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Envelope extends ParcelableBase {
    public static final Parcelable.Creator<Envelope> CREATOR = new ParcelCreator(3);
    public final byte[] payload;
    public final boolean flag;

    public Envelope(byte[] payload, boolean flag) {
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // The flag is written first, as field 1, although it is the second constructor argument.
        // The payload follows as field 2.
        ParcelWriter.writeBoolean(parcel, 1, this.flag);
        ParcelWriter.writeByteArray(parcel, 2, this.payload, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
