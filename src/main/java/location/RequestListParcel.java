/*
 * Writes a list of location requests and two flags to a Parcel as one field-numbered object.
 * writeToParcel opens the object with beginHeader and OBJECT_HEADER, writes the list as field 1
 * and the flags as fields 2 and 3, and then closes it.
 */
package location;

import app.parcel.ParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class RequestListParcel extends ParcelableBase {
    public static final Parcelable.Creator<RequestListParcel> CREATOR = new ParcelCreator(29);
    public final List<LocationRequest> requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public RequestListParcel(List<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeTypedList(parcel, 1, this.requests, false);
        ParcelWriter.writeBoolean(parcel, 2, this.alwaysShow);
        ParcelWriter.writeBoolean(parcel, 3, this.needBle);
        // Must run after every field, using the position that beginHeader returned.
        ParcelWriter.finishHeader(start, parcel);
    }
}
