/*
 * Checks the shared ParcelCreator, whose integer creatorType picks both the Parcelable it reads
 * and the array type newArray builds. The main test lists one sample per type in index order,
 * round-trips each through a parcel and compares the copy field by field. The other tests read an
 * object with no fields to see the defaults the readers start from. They also feed unknown enum
 * codes and names to check that the creator throws.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static parcels.ParcelAssert.assertFieldsEqual;
import static parcels.ParcelAssert.creatorOf;
import static parcels.ParcelAssert.emptyObject;
import static parcels.ParcelAssert.roundTrip;

import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import fido.parcel.TypedParcelCreatorTest;

import java.util.ArrayList;
import java.util.List;

import location.FlaggedLocationParcel;
import location.LocationSampleParcel;
import location.RequestListParcel;
import location.TimedLocationParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import u2f.ChannelListParcel;
import u2f.ChannelParcel;
import u2f.ErrorArrayParcel;
import u2f.ErrorParcel;
import u2f.TransportListParcel;
import u2f.TransportParcel;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /**
     * Returns the final element and throws ArrayIndexOutOfBoundsException on an empty array; here
     * it takes the last constant of an enum's values().
     */
    private static <T> T last(T[] values) {
        return values[values.length - 1];
    }

    @Test
    public void everyTypeIsReadBackThroughItsCreator() {
        Uri uri = Uri.parse("https://example.test/app");
        ChannelListParcel channels = new ChannelListParcel(
                new TransportListParcel(2, new byte[] {1}, "key", new ArrayList<>(List.of(Transport.BLUETOOTH_LOW_ENERGY))), "challenge", "app");
        ErrorParcel error = new ErrorParcel(4, "bad", "detail");
        Location location = new Location("gps");
        location.setLatitude(48.2);
        location.setLongitude(16.3);
        LocationRequest request = new LocationRequest(100, 1000L, 500L, 20L, 60000L, 30L, 5, 2.5f, true, 40L, 1, 2, true, new WorkSource(), new zze());
        // Position in this array is the contract: entry 0 must use creator type 0, entry 1 type 1,
        // and so on through 29. Inserting a value therefore shifts every later index. Enum types
        // appear at 10, 14, 16 and 19.
        Parcelable[] values = {
                TypedParcelCreatorTest.attachment(), new Extension(true), new Extras(new byte[] {1}, new byte[] {2}), new Envelope(new byte[] {3}, true),
                new Detail(new byte[] {1}, new byte[] {2}, new byte[] {3}, new byte[] {4}, new byte[] {5}),
                new BlobStringParcel(new byte[] {1}, new byte[] {2}, new byte[] {3}, new String[] {"a", "b"}), new IdNameParcel(7, "name", 9),
                new NameFlagParcel("a", false, "b", "c"), new LinkUriParcel(TypedParcelCreatorTest.compositeRecord(), uri, new byte[] {1}),
                new TargetUriParcel(TypedParcelCreatorTest.extendedValue(), uri, new byte[] {2}), last(EnumParcel.values()),
                new SizedBlobParcel(11L, new byte[] {1}, new byte[] {2}, new byte[] {3}),
                new ParcelList(new ArrayList<>(List.of(new SizedBlobParcel(1L, new byte[] {1}, null, new byte[] {3})))), new BoolParcel(true),
                last(ModeParcel.values()), new StringParcel("text"), last(ErrorArrayParcel.values()), error,
                new TransportListParcel(3, new byte[] {4}, "handle", new ArrayList<>(List.of(Transport.USB, Transport.INTERNAL))),
                last(TransportParcel.values()), new ChannelParcel("version", "key", 3, new byte[] {5}),
                new RegisterRequestParams(1, 2.0, uri, new ArrayList<>(List.of(new ChannelParcel("v", "k", 1, new byte[] {1}))),
                        new ArrayList<>(List.of(channels)), error, "register"),
                channels, new SignRequestParams(3, 4.0, uri, new byte[] {6}, new ArrayList<>(List.of(channels)), error, "sign"),
                new TimedLocationParcel(123L, 4, true, new zze()),
                new LocationAvailability(1001, 2, 3, 99L, new LocationSampleParcel[] {new LocationSampleParcel(1, 2, 3L, 4L), new LocationSampleParcel(5, 6, 7L, 8L)}),
                new FlaggedLocationParcel(true, new zze()), request, new LocationResult(List.of(location)),
                new RequestListParcel(new ArrayList<>(List.of(request)), true, true)};
        // The cast fails with ClassCastException if a listed type uses a different creator class.
        for (int type = 0; type < values.length; type++) {
            Parcelable.Creator<?> creator = creatorOf(values[type]);
            assertEquals(type, ((ParcelCreator) creator).creatorType);
            // The label carries the index, so a failure report points straight at the entry in
            // values.
            assertFieldsEqual("case " + type, values[type], roundTrip(values[type]));
        }
        // Enum-backed and library types also get typed arrays: type 16 gives ErrorArrayParcel[]
        // and type 27 gives LocationRequest[].
        assertEquals(ErrorArrayParcel[].class, new ParcelCreator(16).newArray(1).getClass());
        assertEquals(LocationRequest[].class, new ParcelCreator(27).newArray(1).getClass());
    }

    @Test
    public void absentFieldsKeepTheReadersDefaults() {
        // The parcel from emptyObject has no fields, so each field keeps the value its reader
        // starts from.
        Parcel parcel = emptyObject();
        LocationRequest request = (LocationRequest) new ParcelCreator(27).createFromParcel(parcel);
        // For type 27 those start values are priority 102, interval 3600000 and an empty
        // WorkSource.
        assertEquals(102, request.priority);
        assertEquals(3600000L, request.interval);
        assertEquals(new WorkSource(), request.workSource);
        // Rewinding lets the same empty parcel be read again, this time as type 28, whose
        // locations must then equal LocationResult.b.
        parcel.setDataPosition(0);
        assertEquals(LocationResult.b, ((LocationResult) new ParcelCreator(28).createFromParcel(parcel)).locations);
    }

    @Test
    public void unknownCodesThrow() {
        // The enum types 10, 14 and 16 are fed an int code. -42 matches no constant, so
        // createFromParcel throws, and the message of the cause must contain the bad code.
        for (int type : new int[] {10, 14, 16}) {
            Parcel parcel = Parcel.obtain();
            parcel.writeInt(-42);
            parcel.setDataPosition(0);
            RuntimeException e = assertThrows(RuntimeException.class, () -> new ParcelCreator(type).createFromParcel(parcel));
            assertTrue(e.getCause().getMessage().contains("-42"));
        }
        // Type 19 is fed a string instead, and an unmatched name such as "bogus" must also end in
        // a RuntimeException.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("bogus");
        parcel.setDataPosition(0);
        assertThrows(RuntimeException.class, () -> new ParcelCreator(19).createFromParcel(parcel));
    }
}
