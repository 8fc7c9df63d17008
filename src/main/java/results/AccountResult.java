/*
 * Serializes a code and a nested ResultList as fields 1 and 2 of one wrapped object.
 * writeParcelable lets the list write its own wrapper inside field 2, then patches field 2's size.
 * A null list omits field 2.
 */
package results;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountResult extends ParcelableBase {
    public static final Parcelable.Creator<AccountResult> CREATOR = new ParcelableCreator(27);
    public final int code;
    public final ResultList list;

    public AccountResult(int code, ResultList list) {
        this.code = code;
        this.list = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeParcelable(parcel, 2, this.list, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
