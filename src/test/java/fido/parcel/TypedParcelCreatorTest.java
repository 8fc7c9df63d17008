/*
 * Exercises TypedParcelCreator, a creator chosen by an int type code, against the parcelable types
 * it reads. Static factories build nested sample values. The main test writes each sample, reads
 * it back with ParcelAssert.roundTrip and compares it field by field; the array index of each
 * sample must equal the type code its CREATOR carries, so the array's order is the type table.
 * Other tests build raw parcels with ParcelWriter to check that unknown field ids are skipped and
 * that length mismatches throw BadParcelableException. They also check that strings map to enum
 * constants and that unknown names fail.
 */
package fido.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static parcels.ParcelAssert.assertFieldsEqual;
import static parcels.ParcelAssert.creatorOf;
import static parcels.ParcelAssert.roundTrip;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.Attachment;
import app.parcel.BlobStringParcel;
import app.parcel.BoolParcel;
import app.parcel.BooleanHolder;
import app.parcel.BooleanWrapper;
import app.parcel.ByteArrayList;
import app.parcel.ChunkList;
import app.parcel.CompositeRecord;
import app.parcel.CredentialBundle;
import app.parcel.Detail;
import app.parcel.EncodingParser;
import app.parcel.Envelope;
import app.parcel.ExtendedValue;
import app.parcel.Extension;
import app.parcel.Extras;
import app.parcel.FlagHolder;
import app.parcel.FlagWrapper;
import app.parcel.FormatParser;
import app.parcel.IdNameParcel;
import app.parcel.ItemList;
import app.parcel.KeyValuePair;
import app.parcel.LongHolder;
import app.parcel.NameFlagParcel;
import app.parcel.NameParser;
import app.parcel.ParcelList;
import app.parcel.ProfileData;
import app.parcel.RecordBundle;
import app.parcel.SchemeParser;
import app.parcel.ShortSet;
import app.parcel.SizeParcel;
import app.parcel.SizedBlobParcel;
import app.parcel.StatusWithCode;
import app.parcel.StringParcel;
import app.parcel.StringParser;
import app.parcel.StringTriple;
import app.parcel.ValueParser;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;
import state.ParcelWrapper;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {
    /**
     * Every flag is true and every array non-empty, so a field the reader drops or leaves at its
     * default differs from the written one in assertFieldsEqual.
     */
    public static Attachment attachment() {
        ArrayList<SizedBlobParcel> blobs = new ArrayList<>(List.of(new SizedBlobParcel(9L, new byte[] {1}, new byte[] {2}, new byte[] {3})));
        return new Attachment(new StringParcel("s"), new ParcelList(blobs), new FlagHolder(true), new BooleanWrapper(true),
                new LongHolder(42L), new BooleanHolder(true), new BoolParcel(true), new SizeParcel("12"), new FlagWrapper(true),
                new ByteArrayList(new byte[][] {{1, 2}, {3}}));
    }

    public static ChunkList chunkList() {
        return new ChunkList("chunk", new byte[] {4, 5}, new ArrayList<>(List.of(Transport.USB, Transport.HYBRID)));
    }

    /**
     * Nests chunkList() and attachment(), so one CompositeRecord round trip also covers those
     * types inside it; extendedValue() below does the same.
     */
    public static CompositeRecord compositeRecord() {
        return new CompositeRecord(new StringTriple("a", "b", "c"), new ProfileData("id", "name", "icon", new byte[] {6}), new byte[] {7},
                new ArrayList<>(List.of(new StatusWithCode("ok", 3))), 1.5, new ArrayList<>(List.of(chunkList())),
                new NameFlagParcel("n", true, "m", "o"), 8, new KeyValuePair("k", "v"), "text", attachment());
    }

    public static ExtendedValue extendedValue() {
        return new ExtendedValue(new byte[] {1}, 2.5, "first", new ArrayList<>(List.of(chunkList())), 3, new KeyValuePair("k", "v"),
                "second", attachment(), 4L);
    }

    public static CredentialBundle credentialBundle() {
        // 300 does not fit in a byte and -5 is negative, so any narrowing or unsigned handling of
        // the shorts would change them on the way back.
        ItemList items = new ItemList(new ArrayList<>(List.of(new ShortSet(2, (short) 300, (short) -5))));
        return new CredentialBundle(items, new Extras(new byte[] {1}, new byte[] {2}), new Extension(true), new Envelope(new byte[] {3}, true));
    }

    /**
     * Builds a ParcelWrapper by reading back a string and then an int through its own CREATOR.
     * setDataPosition(0) rewinds the parcel, so the creator reads from the start rather than from
     * past the written data.
     */
    private static ParcelWrapper parcelWrapper() {
        Parcel parcel = Parcel.obtain();
        parcel.writeString("wrapped");
        parcel.writeInt(17);
        parcel.setDataPosition(0);
        return ParcelWrapper.CREATOR.createFromParcel(parcel);
    }

    /**
     * Returns the final element. For an empty array the index is -1, and the access throws
     * ArrayIndexOutOfBoundsException.
     */
    private static <T> T last(T[] values) {
        return values[values.length - 1];
    }

    @Test
    public void everyTypeIsReadBackThroughItsCreator() {
        // A raw Parcel embedded in PayloadBlock. assertFieldsEqual compares Parcels by their
        // marshalled bytes, so these contents must survive the round trip unchanged.
        Parcel payload = Parcel.obtain();
        payload.writeString("raw");
        payload.writeInt(5);
        EntryList entryList = new EntryList(3, "label", new ArrayList<>(List.of(new MapEntry(new ResultItem("value"), "key", 4))));
        TransportSet transportSet = new TransportSet(2, "set", new ArrayList<>(List.of(entryList)));
        // Position in this array is the type code, so inserting or reordering entries breaks the
        // type assertion. For example, index 4 is Transport.NFC, matching readString(4, ...)
        // returning Transport constants below, and index 23 is KeyValuePair, the type read in the
        // unknown-field test.
        Parcelable[] values = {
                new MapEntry(new ResultItem("value"), "key", 4), transportSet, entryList, new PayloadBlock(6, payload, transportSet),
                Transport.NFC, parcelWrapper(), last(FormatParser.values()), new BooleanWrapper(true), new LongHolder(-7L),
                new BooleanHolder(true), new FlagWrapper(true), new SizeParcel("1024"), new ByteArrayList(new byte[][] {{1}, {}, {2, 3}}),
                compositeRecord(),
                new RecordBundle("one", "two", new byte[] {9}, new BlobStringParcel(new byte[] {1}, new byte[] {2}, new byte[] {3}, new String[] {"x", "y"}),
                        new Detail(new byte[] {1}, new byte[] {2}, new byte[] {3}, new byte[] {4}, new byte[] {5}), new IdNameParcel(1, "name", 2),
                        credentialBundle(), "three"),
                chunkList(), new StatusWithCode("status", 7), extendedValue(), new StringTriple("a", "b", "c"), last(NameParser.values()),
                new ProfileData("id", "name", "icon", new byte[] {1}), last(StringParser.values()), last(EncodingParser.values()),
                new KeyValuePair("key", "value"), new FlagHolder(true), last(ValueParser.values()),
                new ItemList(new ArrayList<>(List.of(new ShortSet(1, (short) 2, (short) 3)))), last(SchemeParser.values()),
                new ShortSet(2, (short) 300, (short) -5), credentialBundle()};
        for (int type = 0; type < values.length; type++) {
            Parcelable.Creator<?> creator = creatorOf(values[type]);
            // The cast assumes every CREATOR here is a TypedParcelCreator whose type field holds
            // its code.
            assertEquals(type, ((TypedParcelCreator) creator).type);
            assertFieldsEqual("case " + type, values[type], roundTrip(values[type]));
            // An enum constant with a body has an anonymous subclass as its getClass(), so
            // getDeclaringClass() gives the enum type that newArray must produce as its component
            // type.
            assertEquals(values[type] instanceof Enum ? ((Enum<?>) values[type]).getDeclaringClass() : values[type].getClass(),
                    creator.newArray(1).getClass().getComponentType());
        }
    }

    @Test
    public void entryListIsBuiltFromAMap() {
        Map<String, ResultItem> map = new LinkedHashMap<>();
        map.put("a", new ResultItem("1"));
        map.put("b", new ResultItem("2"));
        // Exercises the map constructor, which turns each entry into a MapEntry. The LinkedHashMap
        // keeps insertion order, which is why index 1 holds key "b" and value "2".
        EntryList list = (EntryList) roundTrip(new EntryList("label", map));
        assertEquals("label", list.label);
        // The map constructor gives version 1, unlike the three-argument constructor used in the
        // first test with 3.
        assertEquals(1, list.version);
        assertEquals("b", ((MapEntry) list.items.get(1)).key);
        assertEquals("2", ((MapEntry) list.items.get(1)).value.value);
        // A null map gives null items rather than an empty list.
        assertNull(new EntryList("label", null).items);
    }

    @Test
    public void unknownFieldsAreSkippedAndTheEndIsChecked() {
        Parcel parcel = Parcel.obtain();
        // The returned start is handed to finishHeader to close the object. Field 40 is not one
        // KeyValuePair (type 23) reads, so the reader must skip it and still find field 2 as the
        // key.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 40, "unknown", false);
        ParcelWriter.writeString(parcel, 2, "known", false);
        ParcelWriter.finishHeader(start, parcel);
        parcel.setDataPosition(0);
        assertEquals("known", ((KeyValuePair) new TypedParcelCreator(23).createFromParcel(parcel)).key);

        Parcel overlong = Parcel.obtain();
        start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, overlong);
        // Field 1 declares 4 bytes and holds one int.
        ParcelWriter.writeHeader(overlong, 1, 4);
        overlong.writeInt(1);
        ParcelWriter.finishHeader(start, overlong);
        // An extra int follows the object, and the int at offset 4 is then overwritten with the
        // parcel's full size. The length the object records no longer matches where its fields
        // end, so the type 24 reader must throw instead of returning.
        overlong.writeInt(0);
        overlong.setDataPosition(4);
        overlong.writeInt(overlong.dataSize());
        overlong.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new TypedParcelCreator(24).createFromParcel(overlong));

        Parcel truncated = Parcel.obtain();
        start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, truncated);
        // Field 1 declares 8 bytes and holds a long, but the object length at offset 4 is cut to
        // 4, so the object ends before its field does.
        ParcelWriter.writeHeader(truncated, 1, 8);
        truncated.writeLong(1);
        ParcelWriter.finishHeader(start, truncated);
        truncated.setDataPosition(4);
        truncated.writeInt(4);
        truncated.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new TypedParcelCreator(8).createFromParcel(truncated));

        Parcel wrongSize = Parcel.obtain();
        start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, wrongSize);
        // Field 2 of type 28 (ShortSet) is written with 8 bytes, a size that field rejects. The
        // message ends with that size in hex and the field id, here 0x8 and 2.
        ParcelWriter.writeHeader(wrongSize, 2, 8);
        wrongSize.writeLong(1);
        ParcelWriter.finishHeader(start, wrongSize);
        wrongSize.setDataPosition(0);
        BadParcelableException e = assertThrows(BadParcelableException.class, () -> new TypedParcelCreator(28).createFromParcel(wrongSize));
        assertTrue(e.getMessage().endsWith("(0x8) for field 2"));
    }

    @Test
    public void enumValuesAreParsedAndUnknownOnesThrow() {
        assertSame(Transport.HYBRID, readString(4, "hybrid"));
        assertSame(Transport.USB, readString(4, "usb"));
        // These six codes are the enum entries of the type table in the first test. Each failure
        // wraps the parse error as a cause whose message quotes the rejected string.
        for (int type : new int[] {4, 6, 19, 22, 25, 27}) {
            RuntimeException e = assertThrows(RuntimeException.class, () -> readString(type, "bogus"));
            assertTrue(e.getCause().getMessage().contains("bogus"));
        }
        assertEquals("Transport bogus not supported", assertThrows(RuntimeException.class, () -> readString(4, "bogus")).getCause().getMessage());
        // A null string read as type 21 gives the StringParser constant whose value is empty.
        assertSame(Arrays.stream(StringParser.values()).filter(p -> p.value.isEmpty()).findFirst().get(), readString(21, null));
    }

    /**
     * Builds a parcel holding one string, rewinds it to the start, and reads it with the creator
     * for the given type code.
     */
    private static Object readString(int type, String value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(value);
        parcel.setDataPosition(0);
        return new TypedParcelCreator(type).createFromParcel(parcel);
    }
}
