/*
 * Holds four strings and a flag, and writes them to a Parcel as one object in declaration order:
 * the strings as ids 1 to 4 and the flag as id 5.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class PasswordCredential extends ParcelableBase {
    public static final Parcelable.Creator<PasswordCredential> CREATOR = new ParcelableCreator(23);
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final boolean flag;

    /**
     * Argument order matches id order, so first through fourth map to ids 1 to 4 and flag to id 5.
     */
    public PasswordCredential(String first, String second, String third, String fourth, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.writeString(parcel, 3, this.third, false);
        ParcelWriter.writeString(parcel, 4, this.fourth, false);
        // flag is a primitive boolean, so it is written with writeBoolean and cannot be null.
        ParcelWriter.writeBoolean(parcel, 5, this.flag);
        ParcelWriter.finishHeader(start, parcel);
    }
}
