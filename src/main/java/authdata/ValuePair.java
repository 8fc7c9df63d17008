/*
 * Carries two strings across a Parcel as fields 1 and 2 inside one object header, and CREATOR is
 * the matching Parcelable.Creator.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValuePair extends ParcelableBase {
    public static final Parcelable.Creator<ValuePair> CREATOR = new ParcelableCreator(12);
    public final String first;
    public final String second;

    public ValuePair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position from beginHeader must reach finishHeader after the last field, so
        // that both strings stay inside this one object's header.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
