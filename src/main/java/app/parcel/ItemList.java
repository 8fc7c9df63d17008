/*
 * Wraps a list, written as a typed list under field 1 of one framed Parcel record.
 * CredentialBundle nests it as its field 1.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ItemList extends ParcelableBase {
    public static final Parcelable.Creator<ItemList> CREATOR = new TypedParcelCreator(26);
    /**
     * Raw List, so element types are not checked when it is handed to writeTypedList.
     */
    public final List shortSets;

    public ItemList(List shortSets) {
        this.shortSets = shortSets;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeTypedList(parcel, 1, this.shortSets, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
