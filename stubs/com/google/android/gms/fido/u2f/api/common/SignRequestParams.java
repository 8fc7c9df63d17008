// Stand-in for the Play services FIDO U2F SignRequestParams: a sign request's parameters carried as a SafeParcel.
package com.google.android.gms.fido.u2f.api.common;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import u2f.ChannelListParcel;
import u2f.ErrorParcel;

import java.util.List;

/**
 * The constructor stores every argument as given, with no checks. The Play services class instead
 * rejects a null or empty registered key list and a display hint longer than 80 characters.
 */
public final class SignRequestParams extends ParcelableBase {
    public static final Parcelable.Creator<SignRequestParams> CREATOR = new app.parcel.ParcelCreator(23);
    public final Integer requestId;
    public final Double timeoutSeconds;
    public final Uri appId;
    public final byte[] defaultChallenge;
    public final List<ChannelListParcel> registeredKeys;
    public final ErrorParcel error;
    public final String displayHint;

    public SignRequestParams(Integer requestId, Double timeoutSeconds, Uri appId, byte[] defaultChallenge, List<ChannelListParcel> registeredKeys, ErrorParcel error, String displayHint) {
        this.requestId = requestId;
        this.timeoutSeconds = timeoutSeconds;
        this.appId = appId;
        this.defaultChallenge = defaultChallenge;
        this.registeredKeys = registeredKeys;
        this.error = error;
        this.displayHint = displayHint;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeIntegerObject(parcel, 2, this.requestId);
        ParcelWriter.writeDoubleObject(parcel, 3, this.timeoutSeconds);
        ParcelWriter.writeParcelable(parcel, 4, this.appId, flags, false);
        ParcelWriter.writeByteArray(parcel, 5, this.defaultChallenge, false);
        ParcelWriter.writeTypedList(parcel, 6, this.registeredKeys, false);
        ParcelWriter.writeParcelable(parcel, 7, this.error, flags, false);
        ParcelWriter.writeString(parcel, 8, this.displayHint, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
