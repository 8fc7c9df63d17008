/*
 * Carries a name, five booleans and an IBinder across a Parcel inside one object header.
 * writeToParcel writes each value as a numbered field in declaration order. The numbers run from 1
 * to 6 and then jump to 8, so 7 is never used.
 */
package common;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AuthCredentialParams extends ParcelableBase {
    public static final Parcelable.Creator<AuthCredentialParams> CREATOR = new ParcelableCreator(7);
    public final String name;
    public final boolean first;
    public final boolean second;
    public final IBinder binder;
    public final boolean third;
    public final boolean fourth;
    public final boolean fifth;

    public AuthCredentialParams(String name, boolean first, boolean second, IBinder binder, boolean third, boolean fourth, boolean fifth) {
        this.name = name;
        this.first = first;
        this.second = second;
        this.binder = binder;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position from beginHeader goes to finishHeader after the last field, which
        // closes the object.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeBoolean(parcel, 2, this.first);
        ParcelWriter.writeBoolean(parcel, 3, this.second);
        ParcelWriter.writeStrongBinder(parcel, 4, this.binder, false);
        ParcelWriter.writeBoolean(parcel, 5, this.third);
        ParcelWriter.writeBoolean(parcel, 6, this.fourth);
        // fifth goes out as field 8, not 7, so the number 7 never appears in this object's parcel.
        ParcelWriter.writeBoolean(parcel, 8, this.fifth);
        ParcelWriter.finishHeader(start, parcel);
    }
}
