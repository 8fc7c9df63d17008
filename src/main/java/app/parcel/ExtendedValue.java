/*
 * Gathers a challenge, timeout, relying-party id, allow list, request id, token binding, label,
 * extensions and a long value into one object. That object is written as a framed Parcel record.
 * writeToParcel writes nine fields under ids 2 to 10. It uses object writers for the boxed Double,
 * Integer and Long, and writeParcelable for the nested KeyValuePair and Attachment.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ExtendedValue extends ParcelableBase {
    public static final Parcelable.Creator<ExtendedValue> CREATOR = new TypedParcelCreator(17);
    public final byte[] challenge;
    public final Double timeoutSeconds;
    public final String relyingPartyId;
    public final List allowList;
    public final Integer requestId;
    public final KeyValuePair tokenBinding;
    public final String label;
    public final Attachment extensions;
    public final Long longValue;

    /**
     * Parameters are positional: first becomes relyingPartyId and second becomes label. Swapping
     * the two String arguments still compiles but stores each in the other field.
     */
    public ExtendedValue(byte[] bytes, Double number, String first, List chunkLists, Integer integer, KeyValuePair keyValuePair, String second, Attachment attachment, Long longValue) {
        this.challenge = bytes;
        this.timeoutSeconds = number;
        this.relyingPartyId = first;
        this.allowList = chunkLists;
        this.requestId = integer;
        this.tokenBinding = keyValuePair;
        this.label = second;
        this.extensions = attachment;
        this.longValue = longValue;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeByteArray(parcel, 2, this.challenge, false);
        ParcelWriter.writeDoubleObject(parcel, 3, this.timeoutSeconds);
        ParcelWriter.writeString(parcel, 4, this.relyingPartyId, false);
        ParcelWriter.writeTypedList(parcel, 5, this.allowList, false);
        ParcelWriter.writeIntegerObject(parcel, 6, this.requestId);
        ParcelWriter.writeParcelable(parcel, 7, this.tokenBinding, flags, false);
        ParcelWriter.writeString(parcel, 8, this.label, false);
        ParcelWriter.writeParcelable(parcel, 9, this.extensions, flags, false);
        // longValue is the last field, id 10, and goes through the Long object writer because it
        // is boxed.
        ParcelWriter.writeLongObject(parcel, 10, this.longValue);
        ParcelWriter.finishHeader(start, parcel);
    }
}
