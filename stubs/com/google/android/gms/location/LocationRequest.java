// Stand-in for the Play services LocationRequest: the location update settings a request asks for, carried as a SafeParcel.
package com.google.android.gms.location;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.internal.location.zze;

/**
 * Holds its settings in public final fields, set by one constructor that checks nothing. The Play
 * services class builds requests through LocationRequest.Builder, which checks its arguments, and
 * exposes the settings through getters.
 */
public final class LocationRequest extends ParcelableBase {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new app.parcel.ParcelCreator(27);
    public final int priority;
    public final long interval;
    public final long minInterval;
    public final long maxDelay;
    public final long duration;
    public final long maxAge;
    public final int maxUpdates;
    public final float minDistance;
    public final boolean waitForAccuracy;
    public final long maxAgeLimit;
    public final int granularity;
    public final int throttleBehavior;
    public final boolean bypass;
    public final WorkSource workSource;
    public final zze clientIdentity;

    public LocationRequest(int priority, long interval, long minInterval, long maxDelay, long duration, long maxAge, int maxUpdates, float minDistance, boolean waitForAccuracy, long maxAgeLimit, int granularity, int throttleBehavior, boolean bypass, WorkSource workSource, zze clientIdentity) {
        this.priority = priority;
        this.interval = interval;
        this.minInterval = minInterval;
        this.maxDelay = maxDelay;
        this.duration = duration;
        this.maxAge = maxAge;
        this.maxUpdates = maxUpdates;
        this.minDistance = minDistance;
        this.waitForAccuracy = waitForAccuracy;
        this.maxAgeLimit = maxAgeLimit;
        this.granularity = granularity;
        this.throttleBehavior = throttleBehavior;
        this.bypass = bypass;
        this.workSource = workSource;
        this.clientIdentity = clientIdentity;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.interval);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.minInterval);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.duration);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.maxUpdates);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeFloat(this.minDistance);
        ParcelWriter.writeHeader(parcel, 8, 8);
        parcel.writeLong(this.maxDelay);
        ParcelWriter.writeBoolean(parcel, 9, this.waitForAccuracy);
        ParcelWriter.writeHeader(parcel, 10, 8);
        parcel.writeLong(this.maxAge);
        ParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.maxAgeLimit);
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(this.granularity);
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(this.throttleBehavior);
        ParcelWriter.writeBoolean(parcel, 15, this.bypass);
        ParcelWriter.writeParcelable(parcel, 16, this.workSource, flags, false);
        ParcelWriter.writeParcelable(parcel, 17, this.clientIdentity, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
