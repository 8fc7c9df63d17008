/*
 * Parcelable triple, built by creator type code 14, of an int and two times.
 */
package app.support2;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Range extends ParcelableBase {
    public static final Parcelable.Creator<Range> CREATOR = new TypedParcelCreator(14);
    public final int value;
    public final long firstTime;
    public final long secondTime;

    public Range(int value, long firstTime, long secondTime) {
        this.value = value;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Fields go by id, not declaration order: firstTime is id 1, value id 2, secondTime id 3,
        // each after a hand-written header giving its byte width, 8 for a long and 4 for an int.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.firstTime);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.value);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.secondTime);
        ParcelWriter.finishHeader(start, parcel);
    }
}
