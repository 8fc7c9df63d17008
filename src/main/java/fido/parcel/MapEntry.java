/*
 * Pairs a string key with a ResultItem under a version number and writes them as tagged fields 1
 * to 3, which TypedParcelCreator type 0 reads back. EntryList holds lists of these objects.
 */
package fido.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class MapEntry extends ParcelableBase {

    public static final Parcelable.Creator<MapEntry> CREATOR = new TypedParcelCreator(0);
    public final String key;
    public final int version;
    public final ResultItem value;

    public MapEntry(ResultItem resultItem, String key, int version) {
        this.version = version;
        this.key = key;
        this.value = resultItem;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, 2, this.key, false);
        // The caller's flags are passed on to the nested ResultItem, so it is written with the
        // same parcelable flags.
        ParcelWriter.writeParcelable(parcel, 3, this.value, flags, false);
        ParcelWriter.finishObjectHeader(headerPosition, parcel);
    }

    /**
     * EntryList's map constructor uses this form, which fixes the version at 1.
     */
    public MapEntry(ResultItem resultItem, String key) {
        this.version = 1;
        this.key = key;
        this.value = resultItem;
    }
}
