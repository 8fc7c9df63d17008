/*
 * Writes four ints into a Parcel object as fields 1 to 4. Each field is a writeHeader call
 * declaring size 4 followed by a raw writeInt. The whole run sits between beginHeader and the
 * finishHeader that takes its returned start.
 */
package app.parcel2;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Quad extends ParcelableBase {
    public static final Parcelable.Creator<Quad> CREATOR = new TypedParcelCreator(4);
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    /**
     * Arguments keep their position as field id; for example, third is written as id 3.
     */
    public Quad(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.first);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.second);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.third);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.fourth);
        ParcelWriter.finishHeader(start, parcel);
    }
}
