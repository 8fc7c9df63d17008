/*
 * Status2 carries an int id, a name, a primitive time, and optional Long, Float, String and Double
 * values plus a text. It hands its whole serialization to TypedParcelCreator.writeRecord.
 */
package app.support2;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status2 extends ParcelableBase {
    public static final Parcelable.Creator<Status2> CREATOR = new TypedParcelCreator(23);
    public final int id;
    public final String name;
    public final long time;
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String text;
    public final Double doubleValue;

    public Status2(int id, String name, long time, Long longValue, Float floatValue, String stringValue, String text, Double doubleValue) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.text = text;
        this.doubleValue = doubleValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // No field ids or order are listed here: writeRecord decides from this object what goes
        // into the parcel. The flags argument is not passed on.
        TypedParcelCreator.writeRecord(this, parcel);
    }
}
