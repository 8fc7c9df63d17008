/*
 * A parcelable error with an int code, a message and a detail, written as a header-framed object
 * with ids 2 to 4. It also has a static lookup from an int to the matching ErrorArrayParcel
 * constant.
 */
package u2f;

import app.parcel.ParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class ErrorParcel extends ParcelableBase {
    public static final Parcelable.Creator<ErrorParcel> CREATOR = new ParcelCreator(17);
    public final int code;
    public final String message;
    public final String detail;

    public ErrorParcel(int code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }

    /**
     * Scans the constants in declaration order, so 5 gives TIMEOUT. Any code outside 0 to 5, such
     * as 6 or -1, throws an ErrorParseException that names the code.
     */
    public static ErrorArrayParcel fromCode(int code) throws ErrorParseException {
        for (ErrorArrayParcel error : ErrorArrayParcel.values()) {
            if (error.code == code) {
                return error;
            }
        }
        throw new ErrorParseException("Unknown error code " + code);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeString(parcel, 3, this.message, false);
        ParcelWriter.writeString(parcel, 4, this.detail, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
