/*
 * Writes a long time and a boolean into one Parcel object under field ids 2 and 6.
 */
package app.parcel2;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Timeout extends ParcelableBase {
    public static final Parcelable.Creator<Timeout> CREATOR = new TypedParcelCreator(10);
    public final long time;
    public final boolean flag;

    public Timeout(long time, boolean flag) {
        this.time = time;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Ids 1 and 3 to 5 are not written. The long takes id 2 with a size-8 header matching
        // writeLong.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.time);
        ParcelWriter.writeBoolean(parcel, 6, this.flag);
        ParcelWriter.finishHeader(start, parcel);
    }
}
