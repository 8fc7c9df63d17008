/*
 * Holds one boolean flag, written as field 1 of a framed Parcel record. Attachment nests it as its
 * field 5, using the same header-then-field pattern as its boolean siblings.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanWrapper extends ParcelableBase {
    public static final Parcelable.Creator<BooleanWrapper> CREATOR = new TypedParcelCreator(7);
    public final boolean flag;

    public BooleanWrapper(boolean flag) {
        this.flag = flag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here is what finishHeader needs to close the one-field
        // record.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.flag);
        ParcelWriter.finishHeader(start, parcel);
    }
}
