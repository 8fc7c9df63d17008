/*
 * Holds one token string and writes it to a Parcel as a single-field object under id 1.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenWrapper extends ParcelableBase {
    public static final Parcelable.Creator<TokenWrapper> CREATOR = new ParcelableCreator(16);
    public final String token;

    public TokenWrapper(String token) {
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // flags is not used. The token is the only field written between the header calls.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.token, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
