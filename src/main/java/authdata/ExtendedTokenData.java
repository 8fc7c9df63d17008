/*
 * Holds six strings and a zzait value, and writes them to a Parcel as one object. Ids 1 to 7
 * follow the field order, with data at id 4.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzait;

public final class ExtendedTokenData extends ParcelableBase {
    public static final Parcelable.Creator<ExtendedTokenData> CREATOR = new ParcelableCreator(22);
    public final String first;
    public final String second;
    public final String third;
    /**
     * data is the only field that is not a string. It is written as a nested Parcelable, so its
     * own writer decides its bytes.
     */
    public final zzait data;
    public final String fourth;
    public final String fifth;
    public final String sixth;

    public ExtendedTokenData(String first, String second, String third, zzait data, String fourth, String fifth, String sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.data = data;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.writeString(parcel, 3, this.third, false);
        // The flags given to this writeToParcel are passed on only to the nested write of data;
        // the string writes do not take them.
        ParcelWriter.writeParcelable(parcel, 4, this.data, flags, false);
        ParcelWriter.writeString(parcel, 5, this.fourth, false);
        ParcelWriter.writeString(parcel, 6, this.fifth, false);
        ParcelWriter.writeString(parcel, 7, this.sixth, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
