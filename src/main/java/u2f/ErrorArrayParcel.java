/*
 * Six result codes, 0 to 5, each parcelled as its int code alone, with describeContents reporting
 * no special contents.
 */
package u2f;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public enum ErrorArrayParcel implements Parcelable {
    OK(0),
    OTHER_ERROR(1),
    BAD_REQUEST(2),
    CONFIGURATION_UNSUPPORTED(3),
    DEVICE_INELIGIBLE(4),
    TIMEOUT(5);

    public static final Parcelable.Creator<ErrorArrayParcel> CREATOR = new ParcelCreator(16);
    public final int code;

    ErrorArrayParcel(int code) {
        this.code = code;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.code);
    }
}
