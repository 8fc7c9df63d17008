/*
 * Parcelable list of Request objects, built by creator type code 22 and written as one object
 * whose field 1 is that list.
 */
package app.support2;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class BatchResult extends ParcelableBase {
    public static final Parcelable.Creator<BatchResult> CREATOR = new TypedParcelCreator(22);
    public final List<Request> requests;

    public BatchResult(List<Request> requests) {
        this.requests = requests;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start that beginHeader returns is handed back to finishHeader, so the list write
        // must stay between the two calls or it falls outside the object.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeTypedList(parcel, 1, this.requests, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
