// Stand-in for the Firebase Auth response record (zzair) a provider account nests: an empty SafeParcel object.
package com.google.android.gms.internal.firebase_auth_api;

import parcelreader.ParcelReader;

import parcels.ParcelableBase;

import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzair extends ParcelableBase {
    public static final Parcelable.Creator<zzair> CREATOR = new EmptyCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.finishHeader(start, parcel);
    }

    private static final class EmptyCreator implements Parcelable.Creator<zzair> {
        @Override
        public zzair createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel.readInt(), parcel);
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new zzair();
        }

        @Override
        public zzair[] newArray(int size) {
            return new zzair[size];
        }
    }
}
