/*
 * Serializes a text, a byte array and an int as fields 2, 3 and 4 of one wrapped object. The text
 * and the bytes are length-patched entries that are dropped when null, while the int always gets a
 * fixed 4-byte header. Envelope writes these into its array field.
 */
package payload;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Payload extends ParcelableBase {
    public static final Parcelable.Creator<Payload> CREATOR = new TypedParcelCreator(26);
    public final String text;
    public final byte[] bytes;
    public final int value;

    public Payload(String text, byte[] bytes, int value) {
        this.text = text;
        this.bytes = bytes;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 2, this.text, false);
        ParcelWriter.writeByteArray(parcel, 3, this.bytes, false);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.value);
        ParcelWriter.finishHeader(start, parcel);
    }
}
