/*
 * Writes a long, an int, a flag and a nested client identity to a Parcel as fields 1, 2, 3 and 5
 * of one object, between beginHeader and finishHeader; field 4 is never written.
 */
package location;

import app.parcel.ParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zze;

public final class TimedLocationParcel extends ParcelableBase {
    public static final Parcelable.Creator<TimedLocationParcel> CREATOR = new ParcelCreator(24);
    public final long maxAgeMillis;
    public final int granularity;
    public final boolean bypass;
    public final zze clientIdentity;

    public TimedLocationParcel(long maxAgeMillis, int granularity, boolean bypass, zze clientIdentity) {
        this.maxAgeMillis = maxAgeMillis;
        this.granularity = granularity;
        this.bypass = bypass;
        this.clientIdentity = clientIdentity;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // The long and the int get hand-written headers with sizes 8 and 4, followed by the raw
        // value, because ParcelReader.readLong and readInt require exactly those sizes.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.maxAgeMillis);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.granularity);
        ParcelWriter.writeBoolean(parcel, 3, this.bypass);
        ParcelWriter.writeParcelable(parcel, 5, this.clientIdentity, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
