/*
 * Holds one user id string and writes it to a Parcel as a single-field object under id 1.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserIdHolder extends ParcelableBase {
    public static final Parcelable.Creator<UserIdHolder> CREATOR = new ParcelableCreator(24);
    public final String userId;

    public UserIdHolder(String userId) {
        this.userId = userId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // flags is not used. userId is the only field written between the header calls.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.userId, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
