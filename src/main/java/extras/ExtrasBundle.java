/*
 * Carries one Bundle across a Parcel inside an object header.
 */
package extras;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtrasBundle extends ParcelableBase {
    public static final Parcelable.Creator<ExtrasBundle> CREATOR = new ParcelableCreator(25);
    public final Bundle bundle;

    public ExtrasBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position from beginHeader goes to finishHeader, which closes the object.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // The bundle is written as field 2, and field number 1 is not used.
        ParcelWriter.writeBundle(parcel, 2, this.bundle, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
