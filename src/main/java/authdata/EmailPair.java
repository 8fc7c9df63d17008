/*
 * Holds an email and a second string, and writes them to a Parcel as one object: email as id 1 and
 * second as id 2.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmailPair extends ParcelableBase {
    public static final Parcelable.Creator<EmailPair> CREATOR = new ParcelableCreator(18);
    public final String email;
    public final String second;

    public EmailPair(String email, String second) {
        this.email = email;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Both strings must be written between beginHeader and finishHeader, because start is what
        // closes this object.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.email, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
