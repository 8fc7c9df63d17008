/*
 * Serializes a timestamp, an array of Payload, an int and a flag as fields 2 to 5 of one wrapped
 * object. Field 3 is a typed array, so each Payload's own wrapped object nests inside it, and a
 * null array leaves field 3 out.
 */
package payload;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Envelope extends ParcelableBase {
    public static final Parcelable.Creator<Envelope> CREATOR = new TypedParcelCreator(27);
    public final long time;
    public final Payload[] payloads;
    public final int value;
    public final boolean flag;

    public Envelope(long time, Payload[] payloads, int value, boolean flag) {
        this.time = time;
        this.payloads = payloads;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Field 2 holds the time as an 8-byte long, so its header declares size 8.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.time);
        ParcelWriter.writeTypedArray(parcel, 3, this.payloads, flags, false);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.value);
        ParcelWriter.writeBoolean(parcel, 5, this.flag);
        ParcelWriter.finishHeader(start, parcel);
    }
}
