// Stand-in for the Play services sign-in options: the requested scopes, account, flags and extensions, carried as a SafeParcel.
package com.google.android.gms.auth.api.signin;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import auth.parcel.ParcelableCreator;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import signin.VersionedBundle;

public final class GoogleSignInOptions extends ParcelableBase {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new ParcelableCreator(1);
    public final int version;
    public final List<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final Map<Integer, VersionedBundle> extensions;
    public final String logSessionId;

    public GoogleSignInOptions(int version, List<Scope> scopes, Account account, boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, Map<Integer, VersionedBundle> extensions, String logSessionId) {
        this.version = version;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    public static Map<Integer, VersionedBundle> x(List<VersionedBundle> list) {
        Map<Integer, VersionedBundle> map = new HashMap<>();
        if (list != null) {
            for (VersionedBundle extension : list) {
                map.put(extension.type, extension);
            }
        }
        return map;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeTypedList(parcel, 2, this.scopes, false);
        ParcelWriter.writeParcelable(parcel, 3, this.account, flags, false);
        ParcelWriter.writeBoolean(parcel, 4, this.idTokenRequested);
        ParcelWriter.writeBoolean(parcel, 5, this.serverAuthCodeRequested);
        ParcelWriter.writeBoolean(parcel, 6, this.forceCodeForRefreshToken);
        ParcelWriter.writeString(parcel, 7, this.serverClientId, false);
        ParcelWriter.writeString(parcel, 8, this.hostedDomain, false);
        // Extensions go out as the map's values, in HashMap order and one per type; the Play
        // services class writes the extension list it was built with.
        ParcelWriter.writeTypedList(parcel, 9, new ArrayList<>(this.extensions.values()), false);
        ParcelWriter.writeString(parcel, 10, this.logSessionId, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
