/*
 * Writes two ints and a name as fields 2, 3 and 4 of one framed Parcel record.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdNameParcel extends ParcelableBase {
    public static final Parcelable.Creator<IdNameParcel> CREATOR = new ParcelCreator(6);
    public final int id;
    public final String name;
    public final int key;

    public IdNameParcel(int id, String name, int key) {
        this.id = id;
        this.name = name;
        this.key = key;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // The ints have no helper call. writeHeader tags field 2 with size 4, matching the four
        // bytes writeInt writes next. The same pair repeats for key as field 4.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.id);
        ParcelWriter.writeString(parcel, 3, this.name, false);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.key);
        ParcelWriter.finishHeader(start, parcel);
    }
}
