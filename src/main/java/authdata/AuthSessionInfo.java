/*
 * Holds three strings and a time, and writes them to a Parcel as one object: the strings under ids
 * 1, 2 and 4, and the long under id 3.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthSessionInfo extends ParcelableBase {
    /**
     * Android rebuilds instances through this static CREATOR; reading the parcel back is
     * ParcelableCreator's work.
     */
    public static final Parcelable.Creator<AuthSessionInfo> CREATOR = new ParcelableCreator(15);
    public final String first;
    public final String second;
    public final long time;
    public final String third;

    /**
     * The constructor takes time first, but the parcel order is first, second, time, third, which
     * matches ids 1 to 4.
     */
    public AuthSessionInfo(long time, String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.time = time;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        // The size 8 in this header matches the long written right after it.
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.time);
        ParcelWriter.writeString(parcel, 4, this.third, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
