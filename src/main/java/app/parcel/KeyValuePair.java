/*
 * Holds two strings, written as fields 2 and 3 of one framed Parcel record. CompositeRecord and
 * ExtendedValue nest it as their tokenBinding.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValuePair extends ParcelableBase {
    public static final Parcelable.Creator<KeyValuePair> CREATOR = new TypedParcelCreator(23);
    public final String key;
    public final String value;

    /**
     * The first argument becomes key and the second becomes value. Both are written with
     * writeString in that order.
     */
    public KeyValuePair(String first, String second) {
        this.key = first;
        this.value = second;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 2, this.key, false);
        ParcelWriter.writeString(parcel, 3, this.value, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
