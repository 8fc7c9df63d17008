/*
 * Parcelable holding one optional string, written as field 1 inside an object header; CREATOR
 * reads field 1 back and skips any other field, so extra fields in the parcel do not stop the
 * read.
 */
package fido.parcel;

import parcelreader.ParcelReader;

import parcels.ParcelableBase;

import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultItem extends ParcelableBase {
    public static final Parcelable.Creator<ResultItem> CREATOR = new Parcelable.Creator<ResultItem>() {
        @Override
        public ResultItem createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            // value stays null when the parcel carries no field 1.
            String value = null;
            // Reads field after field until the object's end offset; each field starts with an int
            // header.
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The char cast keeps the header's low 16 bits, compared with 1, the field number
                // writeToParcel uses for value.
                if ((char) header == 1) {
                    value = ParcelReader.readString(header, parcel);
                } else {
                    ParcelReader.skipField(header, parcel);
                }
            }
            ParcelReader.checkEnd(end, parcel);
            return new ResultItem(value);
        }

        @Override
        public ResultItem[] newArray(int size) {
            return new ResultItem[size];
        }
    };
    public final String value;

    public ResultItem(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.value, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
