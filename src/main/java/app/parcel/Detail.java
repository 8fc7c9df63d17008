/*
 * Carries five byte arrays, written as fields 2 to 6 of one framed Parcel record in constructor
 * order.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Detail extends ParcelableBase {
    public static final Parcelable.Creator<Detail> CREATOR = new ParcelCreator(4);
    public final byte[] firstBytes;
    public final byte[] secondBytes;
    public final byte[] thirdBytes;
    public final byte[] fourthBytes;
    public final byte[] fifthBytes;

    public Detail(byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes, byte[] fourthBytes, byte[] fifthBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
        this.thirdBytes = thirdBytes;
        this.fourthBytes = fourthBytes;
        this.fifthBytes = fifthBytes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This start value goes to finishHeader after the fifth array, so the header spans all
        // five fields.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Ids are literals: firstBytes is 2 and fifthBytes is 6, so a new array needs a fresh id
        // such as 7 rather than a reused one.
        ParcelWriter.writeByteArray(parcel, 2, this.firstBytes, false);
        ParcelWriter.writeByteArray(parcel, 3, this.secondBytes, false);
        ParcelWriter.writeByteArray(parcel, 4, this.thirdBytes, false);
        ParcelWriter.writeByteArray(parcel, 5, this.fourthBytes, false);
        ParcelWriter.writeByteArray(parcel, 6, this.fifthBytes, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
