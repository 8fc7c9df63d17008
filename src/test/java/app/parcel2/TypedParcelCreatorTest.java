/*
 * Checks TypedParcelCreator, which maps a kind number to the Parcelable it builds and to the array
 * type newArray returns. One sample per kind is listed in index order and round-tripped through a
 * parcel. The samples include null fields and nested lists so those paths are covered. The reader
 * defaults for three kinds are then checked against an empty object. Finally, Status2's field 5 is
 * written by hand at sizes 0, 4 and 8 to pin down how that optional float is read.
 */
package app.parcel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static parcels.ParcelAssert.assertFieldsEqual;
import static parcels.ParcelAssert.creatorOf;
import static parcels.ParcelAssert.emptyObject;
import static parcels.ParcelAssert.roundTrip;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import app.support2.Batch;
import app.support2.BatchResult;
import app.support2.Bundled;
import app.support2.Detail;
import app.support2.Holder;
import app.support2.Item;
import app.support2.Range;
import app.support2.Settings;
import app.support2.Status2;
import app.support2.Token;

import binder.BinderPair;
import binder.BinderTriple;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.g_2;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzek;

import java.util.List;

import location.LocationSampleParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import payload.Count;
import payload.Envelope;
import payload.Label;
import payload.Payload;
import payload.Text;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {
    /**
     * Builds a two-entry Bundle whose count depends on the string, so bundle("b") holds key b and
     * count 1. Bundles made from different strings differ in both entries.
     */
    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("key", value);
        bundle.putInt("count", value.length());
        return bundle;
    }

    @Test
    public void everyKindIsReadBackThroughItsCreator() {
        Binder binder = new Binder();
        Flags flags = new Flags(true, false, true, false, true, true);
        Status2 record = new Status2(7, "name", 8L, 9L, null, "value", "text", 1.5);
        Item item = new Item("item", new Bundled(bundle("b")), "text", 12L);
        app.support2.Request request = new app.support2.Request(1L, new byte[] {1, 2}, "first", bundle("r"), 3, 4L, "second");
        Settings settings = new Settings("a", "b", "c", "d", 6L, 7L, "e", false, true, 11L, "f", 14L, 15, false, true, false, 22L,
                List.of("x", "y"), "g", "h", "i", true, 29L, 30, "j", 32, 34L, "k", "l", 37L, 38);
        // Position in this array is the kind: entry 0 needs a creator with type 0, and so on
        // through 29 for Count. Inserting a value shifts every later kind.
        Parcelable[] values = {
                new Result(new Status(13, "failed"), flags), flags, new LocationSampleParcel(2, 3, 4L, 5L),
                new Group(List.of(new Quad(1, 2, 3, 4)), 5), new Quad(5, 6, 7, 8),
                new Request(1L, true, new WorkSource(), "a", new int[] {1, 2}, true, "b", 2L, "c"), new Pair(1, 2),
                new Collection2(List.of(new Pair(3, 4)), "a", List.of(new g_2()), "b"),
                new Schedule(1L, 2, 3, 4L, true, 5, new WorkSource(), new zze()),
                new Sensor(new float[] {1f, 2.5f}, 3f, 4f, 5L, (byte) -6, 7f, 8f), new Timeout(9L, true),
                new Wrapper(1, "w", List.of(new zzek(), new zzek())), new BinderPair(true, binder), new BinderTriple(true, binder, null),
                new Range(1, 2L, 3L), new Detail("a", "b", record, 1L, true, "c", item, 2L, item, 3L, null),
                new Holder(bundle("h")), new Bundled(bundle("d")), item, new Token("t", 1L, 2), request,
                new Batch(List.of(1, 2)), new BatchResult(List.of(request, request)), record, settings, new Label("l"),
                new Payload("p", new byte[] {1}, 2), new Envelope(1L, new Payload[] {new Payload("q", null, 3)}, 4, true),
                new Text("t"), new Count(5, true)};
        for (int kind = 0; kind < values.length; kind++) {
            // The cast fails with ClassCastException if a listed class uses a different creator
            // class.
            TypedParcelCreator creator = (TypedParcelCreator) creatorOf(values[kind]);
            assertEquals(kind, creator.type);
            assertFieldsEqual("kind " + kind, values[kind], roundTrip(values[kind]));
            // Comparing the component type checks that each kind builds arrays of exactly its own
            // class, not of a supertype.
            assertEquals(values[kind].getClass(), creator.newArray(1).getClass().getComponentType());
        }
        // A kind outside the listed range, here -1, still yields an array, of Count, the same
        // class as kind 29.
        assertEquals(Count[].class, new TypedParcelCreator(-1).newArray(0).getClass());
    }

    @Test
    public void anEmptyObjectGivesTheDefaults() {
        // Read from an empty object, kind 2 has the start values 1, 1, -1 and -1 rather than
        // zeros.
        LocationSampleParcel sample = (LocationSampleParcel) new TypedParcelCreator(2).createFromParcel(emptyObject());
        assertFieldsEqual("sample", new LocationSampleParcel(1, 1, -1L, -1L), sample);
        // Kind 8 defaults to Long.MAX_VALUE for both longs, 102 for the third value, false, an
        // empty WorkSource and a null last field.
        Schedule schedule = (Schedule) new TypedParcelCreator(8).createFromParcel(emptyObject());
        assertFieldsEqual("schedule", new Schedule(Long.MAX_VALUE, 0, 102, Long.MAX_VALUE, false, 0, new WorkSource(), null), schedule);
        // Settings defaults are not uniform, so each one is listed. Positions 8 and 14 default to
        // true, position 10 to Integer.MIN_VALUE widened to long, and position 24 to 100. Several
        // strings default to "" rather than null.
        Settings settings = (Settings) new TypedParcelCreator(24).createFromParcel(emptyObject());
        assertFieldsEqual("settings", new Settings(null, null, null, null, 0L, 0L, null, true, false, -2147483648L, null, 0L, 0, true, false,
                null, 0L, null, "", "", null, false, 0L, 100, "", 0, 0L, null, "", 0L, 0), settings);
    }

    @Test
    public void status2Field5IsReadByItsSize() {
        // beginObject returns the start position that finishObject needs to fill in the object's
        // length. writeHeader then declares field 5 with a payload of 0 bytes.
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 5, 0);
        ParcelWriter.finishObject(start, parcel);
        parcel.setDataPosition(0);
        // A zero-size field 5 reads as null rather than 0f, which is why floatValue is a boxed
        // Float.
        assertNull(((Status2) Status2.CREATOR.createFromParcel(parcel)).floatValue);

        parcel = Parcel.obtain();
        start = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeFloat(2.5f);
        ParcelWriter.finishObject(start, parcel);
        parcel.setDataPosition(0);
        // A size of 4 carries exactly one float, read back as 2.5.
        assertEquals(Float.valueOf(2.5f), ((Status2) Status2.CREATOR.createFromParcel(parcel)).floatValue);

        Parcel wide = Parcel.obtain();
        start = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, wide);
        ParcelWriter.writeHeader(wide, 5, 8);
        wide.writeLong(1L);
        ParcelWriter.finishObject(start, wide);
        wide.setDataPosition(0);
        // A size of 8 is refused rather than truncated, and the message of the
        // BadParcelableException names both the expected and the actual size.
        BadParcelableException e = assertThrows(BadParcelableException.class, () -> Status2.CREATOR.createFromParcel(wide));
        assertTrue(e.getMessage().contains("Expected size 4 got 8"));
    }
}
