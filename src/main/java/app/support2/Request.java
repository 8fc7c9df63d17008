/*
 * Parcelable request, built by creator type code 20, carrying two times, a byte array, two texts,
 * a Bundle and an int. It is written as one object with field ids 1 to 7 in declaration order, and
 * BatchResult writes a list of these as its field 1.
 */
package app.support2;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class Request extends ParcelableBase {
    public static final Parcelable.Creator<Request> CREATOR = new TypedParcelCreator(20);
    public final long firstTime;
    public final byte[] bytes;
    public final String firstText;
    public final Bundle bundle;
    public final int value;
    public final long secondTime;
    public final String secondText;

    public Request(long firstTime, byte[] bytes, String firstText, Bundle bundle, int value, long secondTime, String secondText) {
        this.firstTime = firstTime;
        this.bytes = bytes;
        this.firstText = firstText;
        this.bundle = bundle;
        this.value = value;
        this.secondTime = secondTime;
        this.secondText = secondText;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Primitive fields get a hand-written header with their byte width, 8 for the longs and 4
        // for the int; object fields go through helpers that take the field id themselves.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.firstTime);
        ParcelWriter.writeByteArray(parcel, 2, this.bytes, false);
        ParcelWriter.writeString(parcel, 3, this.firstText, false);
        ParcelWriter.writeBundle(parcel, 4, this.bundle, false);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.value);
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.secondTime);
        ParcelWriter.writeString(parcel, 7, this.secondText, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
