/*
 * Wraps a single boolean, written as field 1 of a framed Parcel record. Attachment nests it as its
 * field 8, and writeToParcel ignores flags.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class BoolParcel extends ParcelableBase {
    public static final Parcelable.Creator<BoolParcel> CREATOR = new ParcelCreator(13);
    public final boolean value;

    public BoolParcel(boolean value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // The record holds only this field, opened and closed around it by the header calls.
        ParcelWriter.writeBoolean(parcel, 1, this.value);
        ParcelWriter.finishHeader(start, parcel);
    }
}
