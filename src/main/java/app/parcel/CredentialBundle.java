/*
 * Bundles an item list, extras, an extension and an envelope, and writes each as a nested
 * parcelable under field ids 1 to 4 of one framed Parcel record. Flags are passed on to every
 * nested write.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import fido.parcel.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class CredentialBundle extends ParcelableBase {
    public static final Parcelable.Creator<CredentialBundle> CREATOR = new TypedParcelCreator(29);
    public final ItemList itemList;
    public final Extras extras;
    public final Extension extension;
    public final Envelope envelope;

    public CredentialBundle(ItemList itemList, Extras extras, Extension extension, Envelope envelope) {
        this.itemList = itemList;
        this.extras = extras;
        this.extension = extension;
        this.envelope = envelope;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Ids here start at 1, unlike Attachment and CompositeRecord, whose first field is id 2.
        ParcelWriter.writeParcelable(parcel, 1, this.itemList, flags, false);
        ParcelWriter.writeParcelable(parcel, 2, this.extras, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, this.extension, flags, false);
        ParcelWriter.writeParcelable(parcel, 4, this.envelope, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
