/*
 * Writes a float array, four floats, a long and a byte into one Parcel object. The array uses
 * writeFloatArray as field 1. Each scalar follows a header giving its byte size, with ids running
 * from 4 to 9.
 */
package app.parcel2;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Sensor extends ParcelableBase {
    public static final Parcelable.Creator<Sensor> CREATOR = new TypedParcelCreator(9);
    public final float[] values;
    public final float firstValue;
    public final float secondValue;
    public final long time;
    public final byte kind;
    public final float thirdValue;
    public final float fourthValue;

    public Sensor(float[] values, float firstValue, float secondValue, long time, byte kind, float thirdValue, float fourthValue) {
        this.values = values;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.time = time;
        this.kind = kind;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeFloatArray(parcel, 1, this.values, false);
        // Ids jump from 1 to 4; nothing is written under 2 or 3.
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeFloat(this.firstValue);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeFloat(this.secondValue);
        // Only the long time takes a size-8 header; the floats and the widened byte take 4.
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.time);
        ParcelWriter.writeHeader(parcel, 7, 4);
        // kind is a byte widened to int with its sign kept, so a kind of -1 is written as the int
        // -1, filling all four bytes.
        parcel.writeInt(this.kind);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeFloat(this.thirdValue);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeFloat(this.fourthValue);
        ParcelWriter.finishHeader(start, parcel);
    }
}
