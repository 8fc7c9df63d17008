// Stand-in for the Firebase Auth token data record (zzait) extended token data nests: an empty SafeParcel object.
package com.google.android.gms.internal.firebase_auth_api;

import parcelreader.ParcelReader;

import parcels.ParcelableBase;

import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzait extends ParcelableBase {
    public static final Parcelable.Creator<zzait> CREATOR = new EmptyCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.finishHeader(start, parcel);
    }

    private static final class EmptyCreator implements Parcelable.Creator<zzait> {
        @Override
        public zzait createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel.readInt(), parcel);
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new zzait();
        }

        @Override
        public zzait[] newArray(int size) {
            return new zzait[size];
        }
    }
}
