/*
 * Carries three strings and writes them to a Parcel as fields 2, 3 and 4 of one object header.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringTriple extends ParcelableBase {
    public static final Parcelable.Creator<StringTriple> CREATOR = new TypedParcelCreator(18);
    public final String id;
    public final String name;
    public final String icon;

    /**
     * Arguments bind by position: first becomes id (field 2), second becomes name (field 3), and
     * third becomes icon (field 4).
     */
    public StringTriple(String first, String second, String third) {
        this.id = first;
        this.name = second;
        this.icon = third;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Ids begin at 2; field 1 is never written.
        ParcelWriter.writeString(parcel, 2, this.id, false);
        ParcelWriter.writeString(parcel, 3, this.name, false);
        ParcelWriter.writeString(parcel, 4, this.icon, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
