/*
 * Parcelable record of a version, an optional raw payload parcel and a transport set, written as
 * fields 1 to 3 inside an object header; CREATOR is a TypedParcelCreator built with 3.
 */
package fido.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadBlock extends ParcelableBase {
    public static final Parcelable.Creator<PayloadBlock> CREATOR = new TypedParcelCreator(3);
    public final int version;
    public final Parcel payload;
    public final TransportSet transportSet;

    public PayloadBlock(int version, Parcel payload, TransportSet transportSet) {
        this.version = version;
        this.payload = payload;
        this.transportSet = transportSet;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start, from opening the object header, goes back to finishHeader after the last field so
        // the header closes around all three.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Field 1's header gives size 4 for the four-byte int written next.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // A null payload writes no field 2 at all, so it is absent rather than empty.
        if (this.payload != null) {
            int payloadStart = ParcelWriter.beginHeader(2, parcel);
            // Copies the payload parcel from offset 0 through its dataSize, inside field 2's own
            // header.
            parcel.appendFrom(this.payload, 0, this.payload.dataSize());
            ParcelWriter.finishHeader(payloadStart, parcel);
        }
        ParcelWriter.writeParcelable(parcel, 3, this.transportSet, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
