/*
 * Bundles three strings, a raw id byte array and four nested parcelable objects into one Parcel
 * entry. writeToParcel writes the fields under ids 1 through 8 in order, between a beginHeader
 * call and a finishHeader call that receives beginHeader's returned position. Nested objects go
 * through writeParcelable, so each one receives the same flags this method was given.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordBundle extends ParcelableBase {
    public static final Parcelable.Creator<RecordBundle> CREATOR = new TypedParcelCreator(14);
    public final String id;
    public final String type;
    public final byte[] rawId;
    public final BlobStringParcel blobString;
    public final Detail detail;
    public final IdNameParcel idName;
    public final CredentialBundle credentialBundle;
    public final String attachment;

    /**
     * Arguments map by position, not by name: first is id, second is type, and third is
     * attachment, which is written last as id 8.
     */
    public RecordBundle(String first, String second, byte[] bytes, BlobStringParcel blobStringParcel, Detail detail, IdNameParcel idNameParcel, CredentialBundle credentialBundle, String third) {
        this.id = first;
        this.type = second;
        this.rawId = bytes;
        this.blobString = blobStringParcel;
        this.detail = detail;
        this.idName = idNameParcel;
        this.credentialBundle = credentialBundle;
        this.attachment = third;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.id, false);
        ParcelWriter.writeString(parcel, 2, this.type, false);
        ParcelWriter.writeByteArray(parcel, 3, this.rawId, false);
        ParcelWriter.writeParcelable(parcel, 4, this.blobString, flags, false);
        ParcelWriter.writeParcelable(parcel, 5, this.detail, flags, false);
        ParcelWriter.writeParcelable(parcel, 6, this.idName, flags, false);
        ParcelWriter.writeParcelable(parcel, 7, this.credentialBundle, flags, false);
        ParcelWriter.writeString(parcel, 8, this.attachment, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
