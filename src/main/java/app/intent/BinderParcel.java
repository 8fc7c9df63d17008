/*
 * Wraps one IBinder so it can travel in a Parcel. writeToParcel writes only the strong binder,
 * with no header or field id, and ignores flags.
 */
package app.intent;

import parcels.ParcelableBase;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderParcel extends ParcelableBase {
    public static final Parcelable.Creator<BinderParcel> CREATOR = new ParcelCreator(1);
    public final IBinder binder;

    public BinderParcel(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStrongBinder(this.binder);
    }
}
