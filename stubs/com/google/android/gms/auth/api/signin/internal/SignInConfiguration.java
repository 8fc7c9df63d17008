// Stand-in for the Play services sign-in configuration: the caller's package name and its sign-in options, carried as a SafeParcel.
package com.google.android.gms.auth.api.signin.internal;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInConfiguration extends ParcelableBase {
    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new ParcelableCreator(4);
    public final String packageName;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String packageName, GoogleSignInOptions options) {
        this.packageName = packageName;
        this.options = options;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 2, this.packageName, false);
        ParcelWriter.writeParcelable(parcel, 5, this.options, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
