/*
 * Parcelable wrapper of one Bundle, built by creator type code 17 and written as a single object.
 */
package app.support2;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class Bundled extends ParcelableBase {
    public static final Parcelable.Creator<Bundled> CREATOR = new TypedParcelCreator(17);
    public final Bundle bundle;

    public Bundled(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // The bundle is field 2, not 1, so a reader must look for id 2; Holder, otherwise alike,
        // uses id 1.
        ParcelWriter.writeBundle(parcel, 2, this.bundle, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
