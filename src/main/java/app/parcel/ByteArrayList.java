/*
 * Writes a two-dimensional byte array as one framed Parcel record, building field 1 by hand with
 * its own header instead of a single ParcelWriter helper. Attachment nests it as field 11.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayList extends ParcelableBase {
    public static final Parcelable.Creator<ByteArrayList> CREATOR = new TypedParcelCreator(12);
    public final byte[][] arrays;

    public ByteArrayList(byte[][] arrays) {
        this.arrays = arrays;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // A null outer array writes no field 1 at all, so the record then holds only its header.
        if (this.arrays != null) {
            int field = ParcelWriter.beginHeader(1, parcel);
            // The element count comes before the arrays, for example 3 followed by three byte
            // arrays. An empty outer array writes just 0.
            parcel.writeInt(this.arrays.length);
            for (byte[] array : this.arrays) {
                parcel.writeByteArray(array);
            }
            ParcelWriter.finishHeader(field, parcel);
        }
        ParcelWriter.finishHeader(start, parcel);
    }
}
