/*
 * Maps the names platform and cross-platform to constants and parcels a constant as its name
 * string.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import fido.parcel.TypedParcelCreator;

public enum NameParser implements Parcelable {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    public static final Parcelable.Creator<NameParser> CREATOR = new TypedParcelCreator(19);
    public final String value;

    NameParser(String value) {
        this.value = value;
    }

    /**
     * Case-sensitive scan. "cross-platform" returns CROSS_PLATFORM, while "crossplatform" or null
     * throws DecodeException.
     */
    public static NameParser fromString(String value) throws DecodeException {
        for (NameParser parser : values()) {
            if (parser.value.equals(value)) {
                return parser;
            }
        }
        throw new DecodeException("Name " + value + " not supported");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.value);
    }
}
