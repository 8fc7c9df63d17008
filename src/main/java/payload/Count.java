/*
 * Serializes an int and a flag as fields 2 and 3 inside one wrapped object. CREATOR, a
 * TypedParcelCreator given 29, handles reading.
 */
package payload;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Count extends ParcelableBase {
    public static final Parcelable.Creator<Count> CREATOR = new TypedParcelCreator(29);
    public final int value;
    public final boolean flag;

    public Count(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // The int gets a hand-written fixed header of size 4, and the value follows directly with
        // no patching.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.value);
        ParcelWriter.writeBoolean(parcel, 3, this.flag);
        ParcelWriter.finishHeader(start, parcel);
    }
}
