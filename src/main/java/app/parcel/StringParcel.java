/*
 * Wraps one string and writes it to a Parcel as field 2 inside one object header.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringParcel> CREATOR = new ParcelCreator(15);
    public final String value;

    public StringParcel(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // No field 1 is written; the lone value takes id 2.
        ParcelWriter.writeString(parcel, 2, this.value, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
