// Stand-in for the Play services sign-in account record: an email, the signed-in account and an id, carried as a SafeParcel.
package com.google.android.gms.auth.api.signin;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInAccount extends ParcelableBase {
    public static final Parcelable.Creator<SignInAccount> CREATOR = new ParcelableCreator(2);
    public final String email;
    public final GoogleSignInAccount account;
    public final String id;

    public SignInAccount(String email, GoogleSignInAccount account, String id) {
        this.email = email;
        this.account = account;
        this.id = id;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 4, this.email, false);
        ParcelWriter.writeParcelable(parcel, 7, this.account, flags, false);
        ParcelWriter.writeString(parcel, 8, this.id, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
