/*
 * Parcelable item, built by creator type code 18, with a name, a Bundled payload, a text and a
 * time. Unlike the other parcelables it hands writing to TypedParcelCreator.writeItem, so its
 * field layout is set there.
 */
package app.support2;

import app.parcel2.TypedParcelCreator;

import parcels.ParcelableBase;

import android.os.Parcel;
import android.os.Parcelable;

public final class Item extends ParcelableBase {
    public static final Parcelable.Creator<Item> CREATOR = new TypedParcelCreator(18);
    public final String name;
    public final Bundled bundled;
    public final String text;
    public final long time;

    public Item(String name, Bundled bundled, String text, long time) {
        this.name = name;
        this.bundled = bundled;
        this.text = text;
        this.time = time;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        TypedParcelCreator.writeItem(this, parcel, flags);
    }
}
