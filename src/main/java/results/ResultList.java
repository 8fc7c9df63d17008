/*
 * Serializes a code and a list of CodedValue as fields 1 and 2 of a wrapped object, and
 * AccountResult nests it. The constructor takes the list first, but the code is written first.
 * writeTypedList lets Parcel write each element, so each CodedValue's own layout sits within field
 * 2.
 */
package results;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ResultList extends ParcelableBase {
    public static final Parcelable.Creator<ResultList> CREATOR = new ParcelableCreator(28);
    public final int code;
    public final List<CodedValue> values;

    public ResultList(List<CodedValue> values, int code) {
        this.code = code;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeTypedList(parcel, 2, this.values, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
