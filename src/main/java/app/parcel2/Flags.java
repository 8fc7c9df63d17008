/*
 * Holds six booleans and writes them into a Parcel object as fields 1 through 6, in declaration
 * order, each through writeBoolean.
 */
package app.parcel2;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Flags extends ParcelableBase {
    public static final Parcelable.Creator<Flags> CREATOR = new TypedParcelCreator(1);
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final boolean fourth;
    public final boolean fifth;
    public final boolean sixth;

    /**
     * Argument order is field order: the first argument is written as id 1 and the sixth as id 6,
     * so swapping two arguments silently swaps their ids.
     */
    public Flags(boolean first, boolean second, boolean third, boolean fourth, boolean fifth, boolean sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the position that finishHeader later needs to close this object.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.first);
        ParcelWriter.writeBoolean(parcel, 2, this.second);
        ParcelWriter.writeBoolean(parcel, 3, this.third);
        ParcelWriter.writeBoolean(parcel, 4, this.fourth);
        ParcelWriter.writeBoolean(parcel, 5, this.fifth);
        ParcelWriter.writeBoolean(parcel, 6, this.sixth);
        ParcelWriter.finishHeader(start, parcel);
    }
}
