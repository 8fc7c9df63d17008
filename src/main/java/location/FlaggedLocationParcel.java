/*
 * Parcelable pair of a bypass flag and a zze client identity, written as fields 1 and 2 inside an
 * object header; CREATOR is a ParcelCreator built with 26.
 */
package location;

import app.parcel.ParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zze;

public final class FlaggedLocationParcel extends ParcelableBase {
    public static final Parcelable.Creator<FlaggedLocationParcel> CREATOR = new ParcelCreator(26);
    public final boolean bypass;
    public final zze clientIdentity;

    public FlaggedLocationParcel(boolean bypass, zze clientIdentity) {
        this.bypass = bypass;
        this.clientIdentity = clientIdentity;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start, from opening the object header, goes back to finishHeader after both fields so
        // the header closes around them.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.bypass);
        ParcelWriter.writeParcelable(parcel, 2, this.clientIdentity, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
