// Stand-in for the Play services LocationAvailability: the location, cell and wifi status values carried as a SafeParcel.
package com.google.android.gms.location;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import location.LocationSampleParcel;

/**
 * Has only public fields. It lacks isLocationAvailable() and the other methods of the Play
 * services class, which reports availability through that method.
 */
public final class LocationAvailability extends ParcelableBase {
    public static final Parcelable.Creator<LocationAvailability> CREATOR = new app.parcel.ParcelCreator(25);
    public final int locationStatus;
    public final int cellStatus;
    public final int wifiStatus;
    public final long elapsedTime;
    public final LocationSampleParcel[] samples;

    public LocationAvailability(int locationStatus, int cellStatus, int wifiStatus, long elapsedTime, LocationSampleParcel[] samples) {
        this.locationStatus = locationStatus;
        this.cellStatus = cellStatus;
        this.wifiStatus = wifiStatus;
        this.elapsedTime = elapsedTime;
        this.samples = samples;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.cellStatus);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.wifiStatus);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.elapsedTime);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.locationStatus);
        ParcelWriter.writeTypedArray(parcel, 5, this.samples, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
