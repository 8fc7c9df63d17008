/*
 * Four transports, each keyed by a short string that is also its parcelled form, with a lookup
 * from that string back to the constant.
 */
package u2f;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public enum TransportParcel implements Parcelable {
    BLUETOOTH_CLASSIC("bt"),
    BLUETOOTH_LOW_ENERGY("ble"),
    NFC("nfc"),
    USB("usb");

    public static final Parcelable.Creator<TransportParcel> CREATOR = new ParcelCreator(19);
    public final String value;

    TransportParcel(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive, so "nfc" gives NFC while "NFC" throws. A null value
     * also throws, because equals(null) is false for every constant.
     */
    public static TransportParcel fromString(String value) throws TransportParseException {
        for (TransportParcel transport : values()) {
            if (transport.value.equals(value)) {
                return transport;
            }
        }
        throw new TransportParseException("Unknown transport " + value);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.value);
    }
}
