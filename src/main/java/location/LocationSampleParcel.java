/*
 * Parcelable of two int statuses and two long times, written as fields 1 to 4 inside an object
 * header; CREATOR is a TypedParcelCreator built with 2.
 */
package location;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationSampleParcel extends ParcelableBase {
    public static final Parcelable.Creator<LocationSampleParcel> CREATOR = new TypedParcelCreator(2);
    public final int firstStatus;
    public final int secondStatus;
    public final long firstTime;
    public final long secondTime;

    public LocationSampleParcel(int firstStatus, int secondStatus, long firstTime, long secondTime) {
        this.firstStatus = firstStatus;
        this.secondStatus = secondStatus;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Each field header gives the size of the value written next: 4 bytes for an int, 8 for a
        // long.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.firstStatus);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.secondStatus);
        // The times follow the statuses as fields 3 and 4, in constructor order.
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.firstTime);
        ParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.secondTime);
        ParcelWriter.finishHeader(start, parcel);
    }
}
