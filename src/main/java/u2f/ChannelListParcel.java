/*
 * A parcelable holding a transport list, a challenge and an app id, written as one header-framed
 * object with field ids 2, 3 and 4. The list is written as a nested parcelable with the same
 * flags.
 */
package u2f;

import app.parcel.ParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelListParcel extends ParcelableBase {
    public static final Parcelable.Creator<ChannelListParcel> CREATOR = new ParcelCreator(22);
    public final TransportListParcel transportList;
    public final String challenge;
    public final String appId;

    public ChannelListParcel(TransportListParcel transportList, String challenge, String appId) {
        this.transportList = transportList;
        this.challenge = challenge;
        this.appId = appId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishHeader closes the object at the position returned here, so every field write must
        // come between these two calls.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeParcelable(parcel, 2, this.transportList, flags, false);
        ParcelWriter.writeString(parcel, 3, this.challenge, false);
        ParcelWriter.writeString(parcel, 4, this.appId, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
