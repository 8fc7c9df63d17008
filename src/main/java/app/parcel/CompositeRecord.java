/*
 * Gathers the parts of a larger request into one object written as a framed Parcel record. These
 * parts include the relying party, user, challenge, parameter and exclude lists, timeout and
 * extensions. The constructor assigns its arguments to fields in order under different names.
 * writeToParcel writes eleven fields under ids 2 to 12 and picks the writer by type. Nested
 * records use writeParcelable, the bytes writeByteArray and the two lists writeTypedList. The
 * boxed numbers use the object writers and the attestation text uses writeString.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class CompositeRecord extends ParcelableBase {
    public static final Parcelable.Creator<CompositeRecord> CREATOR = new TypedParcelCreator(13);
    public final StringTriple relyingParty;
    public final ProfileData user;
    public final byte[] challenge;
    public final List parameters;
    public final Double timeoutSeconds;
    public final List excludeList;
    public final NameFlagParcel selection;
    public final Integer requestId;
    public final KeyValuePair tokenBinding;
    public final String attestation;
    public final Attachment extensions;

    /**
     * Parameter names differ from field names: statusList becomes parameters, chunkLists becomes
     * excludeList and text becomes attestation.
     */
    public CompositeRecord(StringTriple stringTriple, ProfileData profileData, byte[] bytes, List statusList, Double number, List chunkLists, NameFlagParcel nameFlagParcel, Integer integer, KeyValuePair keyValuePair, String text, Attachment attachment) {
        this.relyingParty = stringTriple;
        this.user = profileData;
        this.challenge = bytes;
        this.parameters = statusList;
        this.timeoutSeconds = number;
        this.excludeList = chunkLists;
        this.selection = nameFlagParcel;
        this.requestId = integer;
        this.tokenBinding = keyValuePair;
        this.attestation = text;
        this.extensions = attachment;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeParcelable(parcel, 2, this.relyingParty, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, this.user, flags, false);
        ParcelWriter.writeByteArray(parcel, 4, this.challenge, false);
        ParcelWriter.writeTypedList(parcel, 5, this.parameters, false);
        // timeoutSeconds and requestId are boxed, so they go through the object variants of the
        // writers rather than primitive writes.
        ParcelWriter.writeDoubleObject(parcel, 6, this.timeoutSeconds);
        ParcelWriter.writeTypedList(parcel, 7, this.excludeList, false);
        ParcelWriter.writeParcelable(parcel, 8, this.selection, flags, false);
        ParcelWriter.writeIntegerObject(parcel, 9, this.requestId);
        ParcelWriter.writeParcelable(parcel, 10, this.tokenBinding, flags, false);
        // The attestation string is field 11, just before the nested Attachment extensions at id
        // 12.
        ParcelWriter.writeString(parcel, 11, this.attestation, false);
        ParcelWriter.writeParcelable(parcel, 12, this.extensions, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
