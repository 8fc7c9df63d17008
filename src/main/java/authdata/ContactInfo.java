/*
 * Holds four strings and a flag, and writes them to a Parcel as one object under ids 1, 2, 4, 5
 * and 6.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContactInfo extends ParcelableBase {
    public static final Parcelable.Creator<ContactInfo> CREATOR = new ParcelableCreator(14);
    public final String first;
    public final String second;
    public final String third;
    public final boolean flag;
    public final String fourth;

    /**
     * Argument order differs from id order: fourth comes before flag here, but it is written after
     * flag, as id 6.
     */
    public ContactInfo(String first, String second, String third, String fourth, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        // There is no id 3. third is written as id 4 and flag as id 5, so the ids do not follow
        // the field names.
        ParcelWriter.writeString(parcel, 4, this.third, false);
        ParcelWriter.writeBoolean(parcel, 5, this.flag);
        ParcelWriter.writeString(parcel, 6, this.fourth, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
