/*
 * Carries an id byte array and three strings across a Parcel. writeToParcel opens an object
 * header, writes each field under its own numeric id, then closes the header with the start
 * position that beginHeader returned.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProfileData extends ParcelableBase {
    public static final Parcelable.Creator<ProfileData> CREATOR = new TypedParcelCreator(20);
    public final byte[] id;
    public final String name;
    public final String icon;
    public final String displayName;

    /**
     * Argument order differs from field ids: first becomes name (id 3), second icon (id 4), third
     * displayName (id 5), and bytes becomes id (id 2).
     */
    public ProfileData(String first, String second, String third, byte[] bytes) {
        this.name = first;
        this.icon = second;
        this.displayName = third;
        this.id = bytes;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeByteArray(parcel, 2, this.id, false);
        ParcelWriter.writeString(parcel, 3, this.name, false);
        ParcelWriter.writeString(parcel, 4, this.icon, false);
        ParcelWriter.writeString(parcel, 5, this.displayName, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
