/*
 * Wraps one enabled flag, written as field 1 of a framed Parcel record. CredentialBundle nests it
 * as its field 3.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Extension extends ParcelableBase {
    public static final Parcelable.Creator<Extension> CREATOR = new ParcelCreator(1);
    public final boolean enabled;

    public Extension(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // The whole record is this single boolean between beginHeader and finishHeader.
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        ParcelWriter.finishHeader(start, parcel);
    }
}
