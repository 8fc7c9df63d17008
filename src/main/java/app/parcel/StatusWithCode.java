/*
 * Writes a status string and an optional integer code into a Parcel as fields 2 and 3 of one
 * object.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusWithCode extends ParcelableBase {
    public static final Parcelable.Creator<StatusWithCode> CREATOR = new TypedParcelCreator(16);
    public final String status;
    public final Integer code;

    public StatusWithCode(String text, Integer code) {
        this.status = text;
        this.code = code;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 2, this.status, false);
        // code is a boxed Integer that may be null. Writing it through writeHeader plus writeInt
        // would unbox it and throw NullPointerException on null.
        ParcelWriter.writeIntegerObject(parcel, 3, this.code);
        ParcelWriter.finishHeader(start, parcel);
    }
}
