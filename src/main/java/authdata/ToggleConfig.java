/*
 * Holds two strings and two flags, and writes them to a Parcel as one object under ids 2 to 5.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ToggleConfig extends ParcelableBase {
    public static final Parcelable.Creator<ToggleConfig> CREATOR = new ParcelableCreator(19);
    public final String first;
    public final String second;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ToggleConfig(String first, String second, boolean firstFlag, boolean secondFlag) {
        this.first = first;
        this.second = second;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Ids start at 2, not 1: first is id 2, second is id 3, and the flags are ids 4 and 5, so
        // no field is written under id 1.
        ParcelWriter.writeString(parcel, 2, this.first, false);
        ParcelWriter.writeString(parcel, 3, this.second, false);
        ParcelWriter.writeBoolean(parcel, 4, this.firstFlag);
        ParcelWriter.writeBoolean(parcel, 5, this.secondFlag);
        ParcelWriter.finishHeader(start, parcel);
    }
}
