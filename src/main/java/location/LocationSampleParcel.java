package location;

import parcelreader.ParcelReader;

import parcels.ParcelableBase;

import parcelwriter.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationSampleParcel extends ParcelableBase {
    public static final Parcelable.Creator<LocationSampleParcel> CREATOR = new SampleCreator();
    public final int source;
    public final int status;

    public LocationSampleParcel(int source, int status) {
        this.source = source;
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.source);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.status);
        ParcelWriter.finishHeader(start, parcel);
    }

    private static final class SampleCreator implements Parcelable.Creator<LocationSampleParcel> {
        @Override
        public LocationSampleParcel createFromParcel(Parcel parcel) {
            int source = 0;
            int status = 0;
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        source = ParcelReader.readInt(header, parcel);
                        break;
                    case 2:
                        status = ParcelReader.readInt(header, parcel);
                        break;
                    default:
                        ParcelReader.skipUnknownField(header, parcel);
                }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new LocationSampleParcel(source, status);
        }

        @Override
        public LocationSampleParcel[] newArray(int size) {
            return new LocationSampleParcel[size];
        }
    }
}
