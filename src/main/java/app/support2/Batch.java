/*
 * Parcelable list of integers, built by creator type code 21 and written as one object whose field
 * 1 is the list.
 */
package app.support2;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class Batch extends ParcelableBase {
    public static final Parcelable.Creator<Batch> CREATOR = new TypedParcelCreator(21);
    public final List<Integer> values;

    public Batch(List<Integer> values) {
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a start position that finishHeader needs to close the object, so
        // every field write must fall between these two calls.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeIntegerList(parcel, 1, this.values, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
