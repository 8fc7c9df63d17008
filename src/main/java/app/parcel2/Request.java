/*
 * Writes two timestamps, two flags, a WorkSource, three strings and an int array into one Parcel
 * object under ids 1 to 9. Longs use a size-8 header followed by writeLong. Booleans, strings, the
 * array and the WorkSource go through their own ParcelWriter calls.
 */
package app.parcel2;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

public final class Request extends ParcelableBase {
    public static final Parcelable.Creator<Request> CREATOR = new TypedParcelCreator(5);
    public final long firstTime;
    public final boolean firstFlag;
    public final WorkSource workSource;
    public final String firstText;
    public final int[] values;
    public final boolean secondFlag;
    public final String secondText;
    public final long secondTime;
    public final String thirdText;

    /**
     * There are nine positional arguments, several of the same type: firstText, secondText and
     * thirdText are all String, and firstTime and secondTime are both long, so swapped arguments
     * still compile.
     */
    public Request(long firstTime, boolean firstFlag, WorkSource workSource, String firstText, int[] values, boolean secondFlag, String secondText, long secondTime, String thirdText) {
        this.firstTime = firstTime;
        this.firstFlag = firstFlag;
        this.workSource = workSource;
        this.firstText = firstText;
        this.values = values;
        this.secondFlag = secondFlag;
        this.secondText = secondText;
        this.secondTime = secondTime;
        this.thirdText = thirdText;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.firstTime);
        ParcelWriter.writeBoolean(parcel, 2, this.firstFlag);
        // WorkSource is Parcelable, so it is nested through writeParcelable with the caller's
        // flags.
        ParcelWriter.writeParcelable(parcel, 3, this.workSource, flags, false);
        ParcelWriter.writeString(parcel, 4, this.firstText, false);
        ParcelWriter.writeIntArray(parcel, 5, this.values, false);
        ParcelWriter.writeBoolean(parcel, 6, this.secondFlag);
        ParcelWriter.writeString(parcel, 7, this.secondText, false);
        // Id 8 gets a header of size 8 for the long that follows.
        ParcelWriter.writeHeader(parcel, 8, 8);
        parcel.writeLong(this.secondTime);
        ParcelWriter.writeString(parcel, 9, this.thirdText, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
