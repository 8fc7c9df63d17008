/*
 * Holds one key string and writes it to a Parcel as a single-field object under id 1.
 */
package authdata;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyHolder extends ParcelableBase {
    public static final Parcelable.Creator<KeyHolder> CREATOR = new ParcelableCreator(11);
    public final String key;

    public KeyHolder(String key) {
        this.key = key;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // flags is not used, because a single string needs none.
        ParcelWriter.writeString(parcel, 1, this.key, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
