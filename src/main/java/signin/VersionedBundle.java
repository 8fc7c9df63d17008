/*
 * A parcelable carrying a version, a type and a Bundle, written as one header-framed object with
 * field ids 1, 2 and 3 in that order.
 */
package signin;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedBundle extends ParcelableBase {
    public static final Parcelable.Creator<VersionedBundle> CREATOR = new ParcelableCreator(3);
    public final int version;
    public final int type;
    public final Bundle bundle;

    public VersionedBundle(int version, int type, Bundle bundle) {
        this.version = version;
        this.type = type;
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishHeader needs the start position returned here to close the object, so every field
        // write must sit between the two calls.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.type);
        ParcelWriter.writeBundle(parcel, 3, this.bundle, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
