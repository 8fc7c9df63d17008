/*
 * Holds a type string, an id byte array and a list of transports, and writes them as fields 2, 3
 * and 4 of one framed Parcel record.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ChunkList extends ParcelableBase {
    public static final Parcelable.Creator<ChunkList> CREATOR = new TypedParcelCreator(15);
    public final String type;
    public final byte[] id;
    /**
     * Raw List. writeTypedList receives it as is, so its element type is not checked here.
     */
    public final List transports;

    public ChunkList(String text, byte[] bytes, List transports) {
        this.type = text;
        this.id = bytes;
        this.transports = transports;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 2, this.type, false);
        ParcelWriter.writeByteArray(parcel, 3, this.id, false);
        // The list is written last, after the string and bytes, keeping ids ascending.
        ParcelWriter.writeTypedList(parcel, 4, this.transports, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
