/*
 * Carries no data. Its Parcel form is an object header that is opened and closed at once, so a
 * reader still gets an object, just one with no fields.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyResult extends ParcelableBase {
    public static final Parcelable.Creator<EmptyResult> CREATOR = new ParcelableCreator(21);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.finishHeader(start, parcel);
    }
}
