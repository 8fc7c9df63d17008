// Stand-in for the Play services data holder: named columns over cursor windows with a status and metadata, carried as a SafeParcel.
package com.google.android.gms.common.data;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class DataHolder extends ParcelableBase {
    public static final Parcelable.Creator<DataHolder> CREATOR = new ParcelableCreator(10);
    public final int version;
    public final String[] b;
    public Bundle c;
    public final CursorWindow[] d;
    public final int statusCode;
    public final Bundle metadata;
    public int[] u;

    public DataHolder(int version, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.version = version;
        this.b = columns;
        this.d = windows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeStringArray(parcel, 1, this.b, false);
        ParcelWriter.writeTypedArray(parcel, 2, this.d, flags, false);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter.writeBundle(parcel, 4, this.metadata, false);
        ParcelWriter.writeHeader(parcel, 1000, 4);
        parcel.writeInt(this.version);
        // Nothing is closed here even when flags has 1 (PARCELABLE_WRITE_RETURN_VALUE); the Play
        // services class closes the holder after writing in that case.
        ParcelWriter.finishHeader(start, parcel);
    }
}
