/*
 * Holds two strings, a time and a zzair value, and writes them to a Parcel as one object under ids
 * 1 to 4 in field order.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzair;

public final class ProviderAccount extends ParcelableBase {
    public static final Parcelable.Creator<ProviderAccount> CREATOR = new ParcelableCreator(17);
    public final String first;
    public final String second;
    public final long time;
    public final zzair response;

    public ProviderAccount(String first, String second, long time, zzair response) {
        this.first = first;
        this.second = second;
        this.time = time;
        this.response = response;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        // The long needs a header for id 3 with size 8 directly before its value.
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.time);
        // response is written as a nested Parcelable under id 4, with this call's flags passed on;
        // its bytes come from its own writer.
        ParcelWriter.writeParcelable(parcel, 4, this.response, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
