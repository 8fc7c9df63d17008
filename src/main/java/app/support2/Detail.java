/*
 * Parcelable record, built by creator type code 15, of three texts, a Status2, a flag and three
 * timestamp-and-Item pairs. It is written as one object with field ids 2 to 12 in declaration
 * order, from firstText at 2 to thirdItem at 12.
 */
package app.support2;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Detail extends ParcelableBase {
    public static final Parcelable.Creator<Detail> CREATOR = new TypedParcelCreator(15);
    public final String firstText;
    public final String secondText;
    public final Status2 status;
    public final long firstTime;
    public final boolean flag;
    public final String thirdText;
    public final Item firstItem;
    public final long secondTime;
    public final Item secondItem;
    public final long thirdTime;
    public final Item thirdItem;

    public Detail(String firstText, String secondText, Status2 status, long firstTime, boolean flag, String thirdText, Item firstItem, long secondTime, Item secondItem, long thirdTime, Item thirdItem) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.status = status;
        this.firstTime = firstTime;
        this.flag = flag;
        this.thirdText = thirdText;
        this.firstItem = firstItem;
        this.secondTime = secondTime;
        this.secondItem = secondItem;
        this.thirdTime = thirdTime;
        this.thirdItem = thirdItem;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field write must fall between beginHeader and finishHeader, which takes back the
        // start position returned here to close the object.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 2, this.firstText, false);
        ParcelWriter.writeString(parcel, 3, this.secondText, false);
        // The write flags are passed on so each nested parcelable is written with the same flags
        // as this object.
        ParcelWriter.writeParcelable(parcel, 4, this.status, flags, false);
        // Longs have no helper here, so the field header is written by hand with id 5 and size 8,
        // the byte width of the long written next; the same pattern repeats for ids 9 and 11.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.firstTime);
        // writeBoolean takes the field id itself, so no separate writeHeader call comes before it.
        ParcelWriter.writeBoolean(parcel, 6, this.flag);
        ParcelWriter.writeString(parcel, 7, this.thirdText, false);
        ParcelWriter.writeParcelable(parcel, 8, this.firstItem, flags, false);
        ParcelWriter.writeHeader(parcel, 9, 8);
        parcel.writeLong(this.secondTime);
        ParcelWriter.writeParcelable(parcel, 10, this.secondItem, flags, false);
        ParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.thirdTime);
        ParcelWriter.writeParcelable(parcel, 12, this.thirdItem, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
