/*
 * Wraps a single string and writes it to a Parcel as field 1 inside one object header, closed with
 * the position beginHeader returned.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class SizeParcel extends ParcelableBase {
    public static final Parcelable.Creator<SizeParcel> CREATOR = new TypedParcelCreator(11);
    public final String value;

    public SizeParcel(String value) {
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // The field id starts at 1 here, whereas StringParcel writes its lone string as field 2.
        ParcelWriter.writeString(parcel, 1, this.value, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
