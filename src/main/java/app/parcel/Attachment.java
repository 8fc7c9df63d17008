/*
 * Groups ten optional parcelable parts into one object and writes them to a Parcel as a single
 * framed record. The constructor only stores references. writeToParcel opens an object header,
 * writes each part under its own field id from 2 to 11 in declaration order, then closes the
 * header with the position that beginHeader returned. No part is written under field id 1.
 */
package app.parcel;

import parcels.ParcelableBase;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class Attachment extends ParcelableBase {
    public static final Parcelable.Creator<Attachment> CREATOR = new ParcelCreator(0);
    public final StringParcel stringParcel;
    public final ParcelList parcelList;
    public final FlagHolder flagHolder;
    public final BooleanWrapper booleanWrapper;
    public final LongHolder longHolder;
    public final BooleanHolder booleanHolder;
    public final BoolParcel boolParcel;
    public final SizeParcel sizeParcel;
    public final FlagWrapper flagWrapper;
    public final ByteArrayList byteArrayList;

    public Attachment(StringParcel stringParcel, ParcelList parcelList, FlagHolder flagHolder, BooleanWrapper booleanWrapper, LongHolder longHolder, BooleanHolder booleanHolder, BoolParcel boolParcel, SizeParcel sizeParcel, FlagWrapper flagWrapper, ByteArrayList byteArrayList) {
        this.stringParcel = stringParcel;
        this.parcelList = parcelList;
        this.flagHolder = flagHolder;
        this.booleanWrapper = booleanWrapper;
        this.longHolder = longHolder;
        this.booleanHolder = booleanHolder;
        this.boolParcel = boolParcel;
        this.sizeParcel = sizeParcel;
        this.flagWrapper = flagWrapper;
        this.byteArrayList = byteArrayList;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start holds the position returned by beginHeader, and finishHeader must receive it after
        // the last field, so any new field belongs between these two calls.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        // Field ids are fixed literals per part, for example the flag wrapper is always id 10, so
        // changing or reusing an id changes the written layout.
        ParcelWriter.writeParcelable(parcel, 2, this.stringParcel, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, this.parcelList, flags, false);
        ParcelWriter.writeParcelable(parcel, 4, this.flagHolder, flags, false);
        ParcelWriter.writeParcelable(parcel, 5, this.booleanWrapper, flags, false);
        ParcelWriter.writeParcelable(parcel, 6, this.longHolder, flags, false);
        ParcelWriter.writeParcelable(parcel, 7, this.booleanHolder, flags, false);
        ParcelWriter.writeParcelable(parcel, 8, this.boolParcel, flags, false);
        ParcelWriter.writeParcelable(parcel, 9, this.sizeParcel, flags, false);
        ParcelWriter.writeParcelable(parcel, 10, this.flagWrapper, flags, false);
        ParcelWriter.writeParcelable(parcel, 11, this.byteArrayList, flags, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
