/*
 * Wraps a list of SizedBlobParcel items, written as a typed list under field 1 of one framed
 * Parcel record. Attachment nests it as field 3.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelList extends ParcelableBase {
    public static final Parcelable.Creator<ParcelList> CREATOR = new ParcelCreator(12);
    /**
     * Unlike the raw lists in ItemList and ChunkList, this list is typed, so only SizedBlobParcel
     * elements compile in.
     */
    public final List<SizedBlobParcel> items;

    public ParcelList(List<SizedBlobParcel> items) {
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeTypedList(parcel, 1, this.items, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
