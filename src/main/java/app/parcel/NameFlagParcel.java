/*
 * Holds three names and an optional Boolean flag, written as fields 2 to 5 of one framed Parcel
 * record. CompositeRecord nests it as its selection.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class NameFlagParcel extends ParcelableBase {
    public static final Parcelable.Creator<NameFlagParcel> CREATOR = new ParcelCreator(7);
    public final String name;
    public final Boolean flag;
    public final String secondName;
    public final String thirdName;

    public NameFlagParcel(String name, Boolean flag, String secondName, String thirdName) {
        this.name = name;
        this.flag = flag;
        this.secondName = secondName;
        this.thirdName = thirdName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        // The flag is a boxed Boolean, so it goes through writeBooleanObject rather than the
        // writeBoolean used for primitive flags elsewhere.
        ParcelWriter.writeBooleanObject(parcel, 3, this.flag);
        ParcelWriter.writeString(parcel, 4, this.secondName, false);
        ParcelWriter.writeString(parcel, 5, this.thirdName, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
