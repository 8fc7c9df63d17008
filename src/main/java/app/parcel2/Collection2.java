/*
 * Writes two typed lists and two strings into one Parcel object. The lists go out through
 * writeTypedList as fields 1 and 3, and the strings as fields 2 and 4, all between a beginHeader
 * and the matching finishHeader.
 */
package app.parcel2;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.g_2;

import java.util.List;

public final class Collection2 extends ParcelableBase {
    public static final Parcelable.Creator<Collection2> CREATOR = new TypedParcelCreator(7);
    public final List<Pair> pairs;
    public final String firstText;
    public final List<g_2> entries;
    public final String secondText;

    /**
     * The lists are stored by reference, so later changes to the caller's list show up in what
     * gets written.
     */
    public Collection2(List<Pair> pairs, String firstText, List<g_2> entries, String secondText) {
        this.pairs = pairs;
        this.firstText = firstText;
        this.entries = entries;
        this.secondText = secondText;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeTypedList(parcel, 1, this.pairs, false);
        ParcelWriter.writeString(parcel, 2, this.firstText, false);
        ParcelWriter.writeTypedList(parcel, 3, this.entries, false);
        ParcelWriter.writeString(parcel, 4, this.secondText, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
