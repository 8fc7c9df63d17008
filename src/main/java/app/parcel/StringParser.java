/*
 * Maps four preference strings to enum constants. fromString returns the first constant whose
 * string equals the input exactly, and writeToParcel writes just that string.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import fido.parcel.TypedParcelCreator;

public enum StringParser implements Parcelable {
    UNSPECIFIED(""),
    REQUIRED("required"),
    PREFERRED("preferred"),
    DISCOURAGED("discouraged");

    public static final Parcelable.Creator<StringParser> CREATOR = new TypedParcelCreator(21);
    public final String value;

    StringParser(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive, so "Required" throws ParseFailure. A null input equals
     * no constant and also throws.
     */
    public static StringParser fromString(String value) throws ParseFailure {
        for (StringParser parser : values()) {
            if (parser.value.equals(value)) {
                return parser;
            }
        }
        throw new ParseFailure("String " + value + " not supported");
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
