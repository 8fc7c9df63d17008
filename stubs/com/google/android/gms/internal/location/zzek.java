// Stand-in for the Play services location list entry (zzek): an empty SafeParcel object that a Wrapper parcel lists.
package com.google.android.gms.internal.location;

import parcelreader.ParcelReader;

import parcels.ParcelableBase;

import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzek extends ParcelableBase {
    public static final Parcelable.Creator<zzek> CREATOR = new EntryCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.finishHeader(start, parcel);
    }

    private static final class EntryCreator implements Parcelable.Creator<zzek> {
        @Override
        public zzek createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel.readInt(), parcel);
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new zzek();
        }

        @Override
        public zzek[] newArray(int size) {
            return new zzek[size];
        }
    }
}
