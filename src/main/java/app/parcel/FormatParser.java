/*
 * Maps the format names packed, fido-u2f, android-key and none to constants and parcels a constant
 * as its name string.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import fido.parcel.TypedParcelCreator;

public enum FormatParser implements Parcelable {
    PACKED("packed"),
    FIDO_U2F("fido-u2f"),
    ANDROID_KEY("android-key"),
    NONE("none");

    public static final Parcelable.Creator<FormatParser> CREATOR = new TypedParcelCreator(6);
    public final String value;

    FormatParser(String value) {
        this.value = value;
    }

    /**
     * Case-sensitive scan of values(). "fido-u2f" returns FIDO_U2F, while "fido_u2f" or null
     * throws FormatException.
     */
    public static FormatParser fromString(String value) throws FormatException {
        for (FormatParser parser : values()) {
            if (parser.value.equals(value)) {
                return parser;
            }
        }
        throw new FormatException("Format " + value + " not supported");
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
