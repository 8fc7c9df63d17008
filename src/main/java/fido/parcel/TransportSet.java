/*
 * Parcelable of a version, a name and a list of entry lists, written as three numbered fields
 * inside an object header; CREATOR is a TypedParcelCreator built with 1.
 */
package fido.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TransportSet extends ParcelableBase {
    public static final Parcelable.Creator<TransportSet> CREATOR = new TypedParcelCreator(1);
    public final int version;
    public final String name;
    public final ArrayList entryLists;

    public TransportSet(int version, String name, ArrayList entryLists) {
        this.version = version;
        this.name = name;
        this.entryLists = entryLists;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Header size 4 announces the four-byte version int that follows as field 1.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // Field order is version, entry lists, name as 1, 2, 3, unlike the constructor's order.
        ParcelWriter.writeTypedList(parcel, 2, this.entryLists, false);
        ParcelWriter.writeString(parcel, 3, this.name, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
