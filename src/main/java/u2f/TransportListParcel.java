/*
 * A parcelable holding a version, raw bytes, a protocol string and a list of transports. It is
 * written as one header-framed object with field ids 1 to 4 in constructor order.
 */
package u2f;

import app.parcel.ParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import java.util.List;

public final class TransportListParcel extends ParcelableBase {
    public static final Parcelable.Creator<TransportListParcel> CREATOR = new ParcelCreator(18);
    public final int version;
    public final byte[] bytes;
    public final String protocol;
    public final List<Transport> transports;

    public TransportListParcel(int version, byte[] bytes, String protocol, List<Transport> transports) {
        this.version = version;
        this.bytes = bytes;
        this.protocol = protocol;
        this.transports = transports;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Only the int needs a hand-written header, with id 1 and length 4, before its value; the
        // other three fields go through ParcelWriter helpers.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeByteArray(parcel, 2, this.bytes, false);
        ParcelWriter.writeString(parcel, 3, this.protocol, false);
        ParcelWriter.writeTypedList(parcel, 4, this.transports, false);
        // Closes the object using the start position from beginHeader, so every field write must
        // precede this call.
        ParcelWriter.finishHeader(start, parcel);
    }
}
