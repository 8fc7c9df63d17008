/*
 * Holds three strings and writes them to a Parcel as one object under ids 1, 2 and 3, in field
 * order.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThreeStringHolder extends ParcelableBase {
    public static final Parcelable.Creator<ThreeStringHolder> CREATOR = new ParcelableCreator(13);
    public final String first;
    public final String second;
    public final String third;

    public ThreeStringHolder(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start marks where the object header opened. finishHeader closes the object there after
        // the third string, so all three writes must stay in between.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.writeString(parcel, 3, this.third, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
