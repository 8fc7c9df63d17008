/*
 * Settings holds a fixed set of strings, longs, ints, flags and one string list, and writes them
 * into an Android Parcel as one object whose fields are tagged by number. The constructor only
 * copies its arguments. writeToParcel opens an object header, writes each field under its id in
 * ascending order, and closes the header using the position that beginHeader returned. Each field
 * name ends in the id it is written under, so text2 goes out as field 2 and value38 as field 38.
 */
package app.support2;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class Settings extends ParcelableBase {
    /**
     * Android rebuilds Parcelable instances through this public static CREATOR field. Reading the
     * parcel back is done by the TypedParcelCreator built with 24, not by this class.
     */
    public static final Parcelable.Creator<Settings> CREATOR = new TypedParcelCreator(24);
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;
    public final long time6;
    public final long time7;
    public final String text8;
    public final boolean flag9;
    public final boolean flag10;
    public final long time11;
    public final String text12;
    public final long time14;
    public final int value15;
    public final boolean flag16;
    public final boolean flag18;
    /**
     * flag21 is a boxed Boolean, so unlike the primitive flags it can be null. For that reason it
     * is written with writeBooleanObject rather than writeBoolean.
     */
    public final Boolean flag21;
    public final long time22;
    public final List<String> list23;
    public final String text25;
    public final String text26;
    public final String text27;
    public final boolean flag28;
    public final long time29;
    public final int value30;
    public final String text31;
    public final int value32;
    public final long time34;
    public final String text35;
    public final String text36;
    public final long time37;
    public final int value38;

    /**
     * Arguments are stored as given, in the same order as the field ids, with no checks. list23 is
     * kept by reference, so a caller that later changes that list changes what this object writes.
     */
    public Settings(String text2, String text3, String text4, String text5, long time6, long time7, String text8, boolean flag9, boolean flag10, long time11, String text12, long time14, int value15, boolean flag16, boolean flag18, Boolean flag21, long time22, List<String> list23, String text25, String text26, String text27, boolean flag28, long time29, int value30, String text31, int value32, long time34, String text35, String text36, long time37, int value38) {
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.time6 = time6;
        this.time7 = time7;
        this.text8 = text8;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.time11 = time11;
        this.text12 = text12;
        this.time14 = time14;
        this.value15 = value15;
        this.flag16 = flag16;
        this.flag18 = flag18;
        this.flag21 = flag21;
        this.time22 = time22;
        this.list23 = list23;
        this.text25 = text25;
        this.text26 = text26;
        this.text27 = text27;
        this.flag28 = flag28;
        this.time29 = time29;
        this.value30 = value30;
        this.text31 = text31;
        this.value32 = value32;
        this.time34 = time34;
        this.text35 = text35;
        this.text36 = text36;
        this.time37 = time37;
        this.value38 = value38;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start is the parcel position at which the object header opened. finishHeader needs it
        // after the last field, so every field write must sit between these two calls.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 2, this.text2, false);
        ParcelWriter.writeString(parcel, 3, this.text3, false);
        ParcelWriter.writeString(parcel, 4, this.text4, false);
        ParcelWriter.writeString(parcel, 5, this.text5, false);
        // Longs and ints are written in two steps. writeHeader first names the id and the byte
        // size, 8 for a long and 4 for an int, and then the raw value follows. Each header must
        // stay directly before its value.
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.time6);
        ParcelWriter.writeHeader(parcel, 7, 8);
        parcel.writeLong(this.time7);
        ParcelWriter.writeString(parcel, 8, this.text8, false);
        ParcelWriter.writeBoolean(parcel, 9, this.flag9);
        ParcelWriter.writeBoolean(parcel, 10, this.flag10);
        ParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.time11);
        ParcelWriter.writeString(parcel, 12, this.text12, false);
        // Id 13 has no field, so the sequence jumps from 12 to 14. The same happens at 17, 19, 20,
        // 24 and 33.
        ParcelWriter.writeHeader(parcel, 14, 8);
        parcel.writeLong(this.time14);
        ParcelWriter.writeHeader(parcel, 15, 4);
        parcel.writeInt(this.value15);
        ParcelWriter.writeBoolean(parcel, 16, this.flag16);
        ParcelWriter.writeBoolean(parcel, 18, this.flag18);
        ParcelWriter.writeBooleanObject(parcel, 21, this.flag21);
        ParcelWriter.writeHeader(parcel, 22, 8);
        parcel.writeLong(this.time22);
        ParcelWriter.writeStringList(parcel, 23, this.list23, false);
        ParcelWriter.writeString(parcel, 25, this.text25, false);
        ParcelWriter.writeString(parcel, 26, this.text26, false);
        ParcelWriter.writeString(parcel, 27, this.text27, false);
        ParcelWriter.writeBoolean(parcel, 28, this.flag28);
        ParcelWriter.writeHeader(parcel, 29, 8);
        parcel.writeLong(this.time29);
        ParcelWriter.writeHeader(parcel, 30, 4);
        parcel.writeInt(this.value30);
        ParcelWriter.writeString(parcel, 31, this.text31, false);
        ParcelWriter.writeHeader(parcel, 32, 4);
        parcel.writeInt(this.value32);
        ParcelWriter.writeHeader(parcel, 34, 8);
        parcel.writeLong(this.time34);
        ParcelWriter.writeString(parcel, 35, this.text35, false);
        ParcelWriter.writeString(parcel, 36, this.text36, false);
        ParcelWriter.writeHeader(parcel, 37, 8);
        parcel.writeLong(this.time37);
        ParcelWriter.writeHeader(parcel, 38, 4);
        parcel.writeInt(this.value38);
        // Closes the object opened at start once field 38, the highest id, has been written.
        ParcelWriter.finishHeader(start, parcel);
    }
}
