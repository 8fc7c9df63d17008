/*
 * Combines a CompositeRecord, a Uri and a byte array into one framed Parcel record, writing them
 * as fields 2, 3 and 4.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class LinkUriParcel extends ParcelableBase {
    public static final Parcelable.Creator<LinkUriParcel> CREATOR = new ParcelCreator(8);
    public final CompositeRecord record;
    public final Uri uri;
    public final byte[] bytes;

    public LinkUriParcel(CompositeRecord record, Uri uri, byte[] bytes) {
        this.record = record;
        this.uri = uri;
        this.bytes = bytes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeParcelable(parcel, 2, this.record, flags, false);
        // Uri is a platform Parcelable, so it goes through the same writeParcelable call as the
        // nested record, with flags passed on.
        ParcelWriter.writeParcelable(parcel, 3, this.uri, flags, false);
        ParcelWriter.writeByteArray(parcel, 4, this.bytes, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
