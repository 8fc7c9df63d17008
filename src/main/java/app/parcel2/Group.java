/*
 * Writes a list of Quad objects and an int count into one Parcel object, as fields 1 and 2.
 */
package app.parcel2;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class Group extends ParcelableBase {
    public static final Parcelable.Creator<Group> CREATOR = new TypedParcelCreator(3);
    public final List<Quad> quads;
    public final int count;

    /**
     * count is stored as given and is not derived from quads.size(), so the two can differ.
     */
    public Group(List<Quad> quads, int count) {
        this.quads = quads;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeTypedList(parcel, 1, this.quads, false);
        // The size 4 matches the bytes of the writeInt that follows.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        ParcelWriter.finishHeader(start, parcel);
    }
}
