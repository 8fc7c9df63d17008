// Stand-in for the Play services LocationResult: the list of locations a location update delivers, carried as a SafeParcel.
package com.google.android.gms.location;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * Exposes its list as a public field only. It lacks getLocations() and getLastLocation() of the
 * Play services class.
 */
public final class LocationResult extends ParcelableBase {
    public static final Parcelable.Creator<LocationResult> CREATOR = new app.parcel.ParcelCreator(28);
    public static final List<Location> b = Collections.emptyList();
    public final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeTypedList(parcel, 1, this.locations, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
