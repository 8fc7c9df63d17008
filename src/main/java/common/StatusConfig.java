/*
 * Carries a boolean, a name, two ints and a long across a Parcel as fields 1 to 5 inside one
 * object header.
 */
package common;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusConfig extends ParcelableBase {
    public static final Parcelable.Creator<StatusConfig> CREATOR = new ParcelableCreator(8);
    public final boolean enabled;
    public final String name;
    public final int code;
    public final int flags;
    public final long time;

    public StatusConfig(boolean enabled, String name, int code, int flags, long time) {
        this.enabled = enabled;
        this.name = name;
        this.code = code;
        this.flags = flags;
        this.time = time;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        // Each numeric field gets an explicit header giving its byte size before the raw value: 4
        // for each int, 8 for the long.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // This writes the stored field this.flags. The method's own flags parameter shadows the
        // name but is not written.
        parcel.writeInt(this.flags);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.time);
        ParcelWriter.finishHeader(start, parcel);
    }
}
