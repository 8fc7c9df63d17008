/*
 * Maps codes 0, 1 and 2 to DEFAULT, SILENT and INTERACTIVE and parcels a constant as its bare int
 * code.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public enum ModeParcel implements Parcelable {
    DEFAULT(0),
    SILENT(1),
    INTERACTIVE(2);

    public static final Parcelable.Creator<ModeParcel> CREATOR = new ParcelCreator(14);
    public final int code;

    ModeParcel(int code) {
        this.code = code;
    }

    /**
     * Linear scan of values(). fromInt(2) returns INTERACTIVE, while fromInt(-1) throws
     * ModeParseException.
     */
    public static ModeParcel fromInt(int code) throws ModeParseException {
        for (ModeParcel mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        throw new ModeParseException("Unknown ModeParcel code " + code);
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
