/*
 * Carries a token string, an int version and a long time across a Parcel as fields 1 to 3 in one
 * object header.
 */
package common;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimedToken extends ParcelableBase {
    public static final Parcelable.Creator<TimedToken> CREATOR = new ParcelableCreator(6);
    public final String token;
    public final int version;
    public final long time;

    /**
     * The constructor takes version and time before token, even though token is written first, as
     * field 1.
     */
    public TimedToken(int version, long time, String token) {
        this.token = token;
        this.version = version;
        this.time = time;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.token, false);
        // The header sizes 4 and 8 match the byte widths of an int and a long.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.time);
        ParcelWriter.finishHeader(start, parcel);
    }
}
