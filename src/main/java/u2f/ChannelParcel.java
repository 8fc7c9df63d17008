/*
 * A parcelable with a name, a label, an int version and byte data. Its fields are written by field
 * id rather than in constructor order: version 1, name 2, data 3, label 4.
 */
package u2f;

import app.parcel.ParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelParcel extends ParcelableBase {
    public static final Parcelable.Creator<ChannelParcel> CREATOR = new ParcelCreator(20);
    public final String name;
    public final String label;
    public final int version;
    public final byte[] data;

    public ChannelParcel(String name, String label, int version, byte[] data) {
        this.name = name;
        this.label = label;
        this.version = version;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // The int is framed by hand: a header with id 1 and length 4, followed by the value
        // itself.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeByteArray(parcel, 3, this.data, false);
        ParcelWriter.writeString(parcel, 4, this.label, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
