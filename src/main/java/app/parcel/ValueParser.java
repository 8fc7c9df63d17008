/*
 * Maps four level strings to enum constants and writes a constant to a Parcel as its string alone.
 * fromString scans the constants in declaration order for an exact match.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import fido.parcel.TypedParcelCreator;

public enum ValueParser implements Parcelable {
    NONE("none"),
    INDIRECT("indirect"),
    DIRECT("direct"),
    ENTERPRISE("enterprise");

    public static final Parcelable.Creator<ValueParser> CREATOR = new TypedParcelCreator(25);
    public final String value;

    ValueParser(String value) {
        this.value = value;
    }

    /**
     * Unknown, differently cased or null input throws ValueException. For null the message reads
     * "Value null not supported".
     */
    public static ValueParser fromString(String value) throws ValueException {
        for (ValueParser parser : values()) {
            if (parser.value.equals(value)) {
                return parser;
            }
        }
        throw new ValueException("Value " + value + " not supported");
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
