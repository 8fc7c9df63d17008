// Stand-in for the Play services common list entry (g_2): an empty SafeParcel object that a Collection2 parcel lists.
package com.google.android.gms.common.internal;

import parcelreader.ParcelReader;

import parcels.ParcelableBase;

import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class g_2 extends ParcelableBase {
    public static final Parcelable.Creator<g_2> CREATOR = new EntryCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.finishHeader(start, parcel);
    }

    private static final class EntryCreator implements Parcelable.Creator<g_2> {
        @Override
        public g_2 createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel.readInt(), parcel);
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new g_2();
        }

        @Override
        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    }
}
