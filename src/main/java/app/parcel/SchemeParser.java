/*
 * Maps the two supported scheme strings to enum constants and back. fromString scans the constants
 * for an exact match, and writeToParcel writes only the constant's string.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import fido.parcel.TypedParcelCreator;

public enum SchemeParser implements Parcelable {
    HTTPS("https"),
    ANDROID("android");

    public static final Parcelable.Creator<SchemeParser> CREATOR = new TypedParcelCreator(27);
    public final String value;

    SchemeParser(String value) {
        this.value = value;
    }

    /**
     * Matching is case-sensitive, so "HTTPS" throws. A null argument matches nothing, so it throws
     * with the message "Scheme null not supported".
     */
    public static SchemeParser fromString(String value) throws SchemeException {
        for (SchemeParser parser : values()) {
            if (parser.value.equals(value)) {
                return parser;
            }
        }
        throw new SchemeException("Scheme " + value + " not supported");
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
