/*
 * Carries a boolean and an IBinder across a Parcel as fields 1 and 2 inside one object header, and
 * CREATOR is the matching Parcelable.Creator.
 */
package binder;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderPair extends ParcelableBase {
    public static final Parcelable.Creator<BinderPair> CREATOR = new TypedParcelCreator(12);
    public final boolean flag;
    public final IBinder binder;

    public BinderPair(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position from beginHeader is handed to finishHeader after the last field, so
        // the flag and the binder share one header.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.flag);
        ParcelWriter.writeStrongBinder(parcel, 2, this.binder, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
