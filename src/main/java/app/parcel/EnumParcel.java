/*
 * Maps the integer codes 0, 1 and 2 to constants and parcels a constant as its bare int code, with
 * no header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumParcel implements Parcelable {
    NONE(0),
    FIRST(1),
    SECOND(2);

    public static final Parcelable.Creator<EnumParcel> CREATOR = new ParcelCreator(10);
    public final int code;

    EnumParcel(int code) {
        this.code = code;
    }

    /**
     * Linear search over values(). fromInt(1) returns FIRST, while any code outside 0 to 2 throws
     * EnumParseException.
     */
    public static EnumParcel fromInt(int code) throws EnumParseException {
        for (EnumParcel value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        throw new EnumParseException("Unknown EnumParcel code " + code);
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
