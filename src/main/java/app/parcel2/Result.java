/*
 * Writes a Status and a nested Flags object into one Parcel object as fields 1 and 2.
 */
package app.parcel2;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class Result extends ParcelableBase {
    public static final Parcelable.Creator<Result> CREATOR = new TypedParcelCreator(0);
    public final Status status;
    public final Flags flags;

    public Result(Status status, Flags flags) {
        this.status = status;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.status, flags, false);
        // Here this.flags is the Flags field and flags is the int parameter. Dropping this. would
        // pass an int where a Parcelable is expected, and the call would not compile.
        ParcelWriter.writeParcelable(parcel, 2, this.flags, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
