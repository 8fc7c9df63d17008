// Stand-in for the Play services sign-in account: the signed-in user's ids, names, photo and granted scopes, carried as a SafeParcel.
package com.google.android.gms.auth.api.signin;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public final class GoogleSignInAccount extends ParcelableBase {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new ParcelableCreator(0);
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSecs;
    public final String obfuscatedIdentifier;
    public final List<Scope> scopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName, Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List<Scope> scopes, String givenName, String familyName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.scopes = scopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Writing starts at the id as field 2; the Play services class first writes its version
        // code as field 1.
        ParcelWriter.writeString(parcel, 2, this.id, false);
        ParcelWriter.writeString(parcel, 3, this.idToken, false);
        ParcelWriter.writeString(parcel, 4, this.email, false);
        ParcelWriter.writeString(parcel, 5, this.displayName, false);
        ParcelWriter.writeParcelable(parcel, 6, this.photoUrl, flags, false);
        ParcelWriter.writeString(parcel, 7, this.serverAuthCode, false);
        ParcelWriter.writeHeader(parcel, 8, 8);
        parcel.writeLong(this.expirationTimeSecs);
        ParcelWriter.writeString(parcel, 9, this.obfuscatedIdentifier, false);
        ParcelWriter.writeTypedList(parcel, 10, this.scopes, false);
        ParcelWriter.writeString(parcel, 11, this.givenName, false);
        ParcelWriter.writeString(parcel, 12, this.familyName, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
