/*
 * Writes two longs, three ints, a flag, a WorkSource and an extra object into one Parcel object.
 * Raw numbers go out as a header with their byte size followed by a plain write. The flag uses
 * writeBoolean, and the two objects use writeParcelable with the caller's flags.
 */
package app.parcel2;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.internal.location.zze;

public final class Schedule extends ParcelableBase {
    public static final Parcelable.Creator<Schedule> CREATOR = new TypedParcelCreator(8);
    public final long firstTime;
    public final int firstValue;
    public final int secondValue;
    public final long secondTime;
    public final boolean flag;
    public final int thirdValue;
    public final WorkSource workSource;
    public final zze extra;

    /**
     * thirdValue comes before workSource here, as in the field order, but it is written as id 7,
     * after the WorkSource's id 6.
     */
    public Schedule(long firstTime, int firstValue, int secondValue, long secondTime, boolean flag, int thirdValue, WorkSource workSource, zze extra) {
        this.firstTime = firstTime;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.secondTime = secondTime;
        this.flag = flag;
        this.thirdValue = thirdValue;
        this.workSource = workSource;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Headers use size 8 for longs and 4 for ints, matching what writeLong and writeInt emit.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.firstTime);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.firstValue);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.secondValue);
        ParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.secondTime);
        ParcelWriter.writeBoolean(parcel, 5, this.flag);
        ParcelWriter.writeParcelable(parcel, 6, this.workSource, flags, false);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.thirdValue);
        // The extra object takes id 9; no field is written under id 8.
        ParcelWriter.writeParcelable(parcel, 9, this.extra, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
