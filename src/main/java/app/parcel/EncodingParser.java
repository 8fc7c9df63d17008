/*
 * Maps the names base64, base64url and hex to constants and parcels a constant as just its name
 * string.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import fido.parcel.TypedParcelCreator;

public enum EncodingParser implements Parcelable {
    BASE64("base64"),
    BASE64URL("base64url"),
    HEX("hex");

    public static final Parcelable.Creator<EncodingParser> CREATOR = new TypedParcelCreator(22);
    public final String value;

    EncodingParser(String value) {
        this.value = value;
    }

    /**
     * Scans values() with a case-sensitive equals. "hex" returns HEX, while "HEX" or null matches
     * nothing and throws EncodingException.
     */
    public static EncodingParser fromString(String value) throws EncodingException {
        for (EncodingParser parser : values()) {
            if (parser.value.equals(value)) {
                return parser;
            }
        }
        throw new EncodingException("Encoding " + value + " not supported");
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
