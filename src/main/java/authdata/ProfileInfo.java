/*
 * Holds eight strings, two flags and an int, and writes them to a Parcel as one object. Ids 1 to
 * 11 follow the field order, so each name's number is its id; for example, flag7 goes out as id 7
 * and string11 as id 11.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProfileInfo extends ParcelableBase {
    public static final Parcelable.Creator<ProfileInfo> CREATOR = new ParcelableCreator(20);
    public final String string1;
    public final String string2;
    public final String string3;
    public final String string4;
    public final boolean flag5;
    public final String string6;
    public final boolean flag7;
    public final String string8;
    public final int number9;
    public final String string10;
    public final String string11;

    /**
     * Arguments arrive in id order and are stored unchanged, with no checks on null strings.
     */
    public ProfileInfo(String string1, String string2, String string3, String string4, boolean flag5, String string6, boolean flag7, String string8, int number9, String string10, String string11) {
        this.string1 = string1;
        this.string2 = string2;
        this.string3 = string3;
        this.string4 = string4;
        this.flag5 = flag5;
        this.string6 = string6;
        this.flag7 = flag7;
        this.string8 = string8;
        this.number9 = number9;
        this.string10 = string10;
        this.string11 = string11;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.string1, false);
        ParcelWriter.writeString(parcel, 2, this.string2, false);
        ParcelWriter.writeString(parcel, 3, this.string3, false);
        ParcelWriter.writeString(parcel, 4, this.string4, false);
        // Both flags are primitive booleans written with writeBoolean, which needs no separate
        // header call.
        ParcelWriter.writeBoolean(parcel, 5, this.flag5);
        ParcelWriter.writeString(parcel, 6, this.string6, false);
        ParcelWriter.writeBoolean(parcel, 7, this.flag7);
        ParcelWriter.writeString(parcel, 8, this.string8, false);
        // number9 is the only int. It needs a header for id 9 with size 4 directly before the raw
        // value.
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.number9);
        ParcelWriter.writeString(parcel, 10, this.string10, false);
        ParcelWriter.writeString(parcel, 11, this.string11, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
