package app.intent;

import parcelreader.ParcelReader;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(final int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.type) {
            default: {
                return new BinderParcel(parcel.readStrongBinder());
            }
            case 0: {
                final int end = ParcelReader.readHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipField(header, parcel);
                    }
                    else {
                        intent = (Intent)ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new IntentParcel(intent);
            }
        }
    }

    @Override
    public final Object[] newArray(final int size) {
        switch (type) {
            default: {
                return new BinderParcel[size];
            }
            case 0: {
                return new IntentParcel[size];
            }
        }
    }
}
