// Stand-in for the Play services location client identity (zze): an empty SafeParcel object a location request carries.
package com.google.android.gms.internal.location;

import parcelreader.ParcelReader;

import parcels.ParcelableBase;

import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class zze extends ParcelableBase {
    public static final Parcelable.Creator<zze> CREATOR = new IdentityCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.finishHeader(start, parcel);
    }

    private static final class IdentityCreator implements Parcelable.Creator<zze> {
        @Override
        public zze createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel.readInt(), parcel);
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new zze();
        }

        @Override
        public zze[] newArray(int size) {
            return new zze[size];
        }
    }
}
