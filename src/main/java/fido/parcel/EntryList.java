/*
 * Holds a version, a label and a list of MapEntry items, and writes them to a Parcel as three
 * tagged fields. TypedParcelCreator type 2 reads those fields back in any order and calls the
 * three-argument constructor. A second constructor builds the list from a map, with one MapEntry
 * per key.
 */
package fido.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class EntryList extends ParcelableBase {

    public static final Parcelable.Creator<EntryList> CREATOR = new TypedParcelCreator(2);
    public final String label;
    public final int version;
    public final ArrayList items;

    public EntryList(int version, String label, ArrayList items) {
        this.version = version;
        this.label = label;
        this.items = items;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, 2, this.label, false);
        ParcelWriter.writeTypedList(parcel, 3, this.items, false);
        ParcelWriter.finishObjectHeader(headerPosition, parcel);
    }

    public EntryList(String label, Map map) {
        this.version = 1;
        this.label = label;
        ArrayList entries = null;
        if (map != null) {
            entries = new ArrayList();
            // Entries follow the map's key iteration order. Each value is cast to ResultItem, so a
            // value of any other type throws ClassCastException. A null map leaves items null,
            // while an empty map gives an empty list.
            for (String key : (Set<String>) map.keySet()) {
                entries.add(new MapEntry((ResultItem) map.get(key), key));
            }
        }
        this.items = entries;
    }
}
