/*
 * Carries a version, a status code, an optional PendingIntent and a message across a Parcel as
 * fields 1 to 4 in one object header. The one-argument constructor sets the version to 1 and
 * leaves the intent and the message null.
 */
package common;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingResultInfo extends ParcelableBase {
    public static final Parcelable.Creator<PendingResultInfo> CREATOR = new ParcelableCreator(5);
    public final int version;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public PendingResultInfo(int version, int statusCode, PendingIntent resolution, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    public PendingResultInfo(int statusCode) {
        this(1, statusCode, null, null);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Each int is written by hand: first a header for its field number with size 4 bytes, then
        // the raw int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        // The caller's parcel flags are passed on, so the PendingIntent is written with them.
        ParcelWriter.writeParcelable(parcel, 3, this.resolution, flags, false);
        ParcelWriter.writeString(parcel, 4, this.message, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
