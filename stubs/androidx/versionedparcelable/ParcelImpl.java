// Stand-in for the androidx versioned-parcelable wrapper: carries a versioned parcelable's written bytes, with no SafeParcel header.
package androidx.versionedparcelable;

import parcels.ParcelableBase;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelImpl extends ParcelableBase {
    public static final Parcelable.Creator<ParcelImpl> CREATOR = new ParcelableCreator(26);
    public final byte[] data;

    public ParcelImpl(Parcel parcel) {
        this.data = parcel.createByteArray();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(this.data);
    }
}
