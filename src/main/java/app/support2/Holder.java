/*
 * Parcelable wrapper of one Bundle, built by creator type code 16 and written as a single object.
 */
package app.support2;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class Holder extends ParcelableBase {
    public static final Parcelable.Creator<Holder> CREATOR = new TypedParcelCreator(16);
    public final Bundle bundle;

    public Holder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Field id 1 here, while Bundled stores its bundle under id 2, so the two layouts differ
        // even though each holds only a Bundle.
        ParcelWriter.writeBundle(parcel, 1, this.bundle, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
