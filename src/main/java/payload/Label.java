/*
 * Serializes one text as field 2 inside a wrapped object; a null text omits the field and leaves
 * an empty object. CREATOR is a TypedParcelCreator given 25.
 */
package payload;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Label extends ParcelableBase {
    public static final Parcelable.Creator<Label> CREATOR = new TypedParcelCreator(25);
    public final String text;

    public Label(String text) {
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 2, this.text, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
