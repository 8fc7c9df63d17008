/*
 * Writes an int code, a string and a typed list into one Parcel object. Write order follows field
 * ids, not declaration order: the list goes first as id 1, the code as id 2 and the text as id 4.
 */
package app.parcel2;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzek;

import java.util.List;

public final class Wrapper extends ParcelableBase {
    public static final Parcelable.Creator<Wrapper> CREATOR = new TypedParcelCreator(11);
    public final int code;
    public final String text;
    public final List<zzek> entries;

    public Wrapper(int code, String text, List<zzek> entries) {
        this.code = code;
        this.text = text;
        this.entries = entries;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeTypedList(parcel, 1, this.entries, false);
        // The size 4 matches the writeInt that follows; id 3 is not written.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeString(parcel, 4, this.text, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
