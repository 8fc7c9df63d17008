/*
 * Token holds a text, a time and an int, and writes them to a Parcel as one object under ids 1, 2
 * and 3.
 */
package app.support2;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Token extends ParcelableBase {
    public static final Parcelable.Creator<Token> CREATOR = new TypedParcelCreator(19);
    public final String text;
    public final long time;
    public final int value;

    public Token(String text, long time, int value) {
        this.text = text;
        this.time = time;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, this.text, false);
        // The long gets a header for id 2 with size 8 just before its value, and the int gets a
        // header for id 3 with size 4. Each header must stay directly ahead of the value it
        // describes.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.time);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.value);
        ParcelWriter.finishHeader(start, parcel);
    }
}
