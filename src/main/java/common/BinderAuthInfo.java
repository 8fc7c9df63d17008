/*
 * Carries a name, an IBinder and two booleans across a Parcel as fields 1 to 4, in declaration
 * order, inside one object header.
 */
package common;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderAuthInfo extends ParcelableBase {
    public static final Parcelable.Creator<BinderAuthInfo> CREATOR = new ParcelableCreator(9);
    public final String name;
    public final IBinder binder;
    public final boolean first;
    public final boolean second;

    public BinderAuthInfo(String name, IBinder binder, boolean first, boolean second) {
        this.name = name;
        this.binder = binder;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position from beginHeader is kept for finishHeader, which ends the object
        // after field 4.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeStrongBinder(parcel, 2, this.binder, false);
        ParcelWriter.writeBoolean(parcel, 3, this.first);
        ParcelWriter.writeBoolean(parcel, 4, this.second);
        ParcelWriter.finishHeader(start, parcel);
    }
}
