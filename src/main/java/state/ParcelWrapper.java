/*
 * A parcelable with a name and an int value, written as a string followed by an int with no header
 * framing.
 */
package state;

import fido.parcel.TypedParcelCreator;

import parcels.ParcelableBase;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWrapper extends ParcelableBase {
    public static final Parcelable.Creator<ParcelWrapper> CREATOR = new TypedParcelCreator(5);
    public final String name;
    public int value;

    /**
     * Only the name is read, so value is 0 on a freshly read instance.
     */
    public ParcelWrapper(Parcel parcel) {
        this.name = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeInt(this.value);
    }
}
