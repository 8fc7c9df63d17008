/*
 * Carries a boolean and two IBinders across a Parcel as fields 1, 2 and 3 inside one object
 * header. The layout is BinderPair's with a third field, and CREATOR is the matching
 * Parcelable.Creator.
 */
package binder;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderTriple extends ParcelableBase {
    public static final Parcelable.Creator<BinderTriple> CREATOR = new TypedParcelCreator(13);
    public final boolean flag;
    public final IBinder firstBinder;
    public final IBinder secondBinder;

    public BinderTriple(boolean flag, IBinder firstBinder, IBinder secondBinder) {
        this.flag = flag;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position from beginHeader is kept until finishHeader, which closes the object
        // after the second binder has gone out as field 3.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.flag);
        ParcelWriter.writeStrongBinder(parcel, 2, this.firstBinder, false);
        ParcelWriter.writeStrongBinder(parcel, 3, this.secondBinder, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
