/*
 * Shared helpers for parcel tests: finding a value's CREATOR by reflection, building an empty
 * object parcel, a write-then-read round trip, and a deep field comparison. roundTrip uses
 * creatorOf and also asserts that the reader consumed every written byte. assertFieldsEqual then
 * walks both objects, recursing into containers and public fields, and builds a path such as "case
 * 3.items[0].key" so a failure names the differing field.
 */
package parcels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

public final class ParcelAssert {
    private ParcelAssert() {
    }

    public static Parcelable.Creator<?> creatorOf(Parcelable value) {
        // For enum constants the lookup uses the enum type rather than the constant's own class.
        // getField sees only public fields, so a missing or non-public CREATOR surfaces as an
        // AssertionError.
        Class<?> type = value instanceof Enum ? ((Enum<?>) value).getDeclaringClass() : value.getClass();
        try {
            return (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Begins and immediately finishes an object header with no fields, then rewinds, leaving a
     * header-only object ready to be read from the start.
     */
    public static Parcel emptyObject() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter.finishHeader(ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel), parcel);
        parcel.setDataPosition(0);
        return parcel;
    }

    /** Writes the value, reads it back through its CREATOR and checks that the reader stopped at the end. */
    public static Object roundTrip(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object read = creatorOf(value).createFromParcel(parcel);
        // If the creator stops short of the last written byte, the position differs from dataSize
        // and this assertion fails.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        return read;
    }

    /** Compares every public instance field, following nested parcelables, lists and arrays. */
    public static void assertFieldsEqual(String path, Object expected, Object actual) {
        // Compared with equals: null, enums, strings, boxed primitives, Status, Scope, and any
        // android.* class except Location, Parcel and Bundle, which have their own branches.
        // Because && binds tighter than ||, those three exclusions apply only to the android.*
        // test.
        if (expected == null || expected instanceof Enum || expected instanceof String || expected instanceof Number
                || expected instanceof Boolean || expected instanceof Character || expected instanceof Status || expected instanceof Scope
                || expected.getClass().getName().startsWith("android.")
                && !(expected instanceof Location) && !(expected instanceof Parcel) && !(expected instanceof Bundle)) {
            assertEquals(path, expected, actual);
        } else if (expected instanceof Location) {
            Location location = (Location) expected;
            Location other = (Location) actual;
            assertEquals(path, location.getProvider(), other.getProvider());
            // A delta of 0 demands exactly equal coordinates.
            assertEquals(path, location.getLatitude(), other.getLatitude(), 0);
            assertEquals(path, location.getLongitude(), other.getLongitude(), 0);
        } else if (expected instanceof Parcel) {
            // Parcels are compared by their marshalled bytes, not by identity.
            assertArrayEquals(path, ((Parcel) expected).marshall(), ((Parcel) actual).marshall());
        } else if (expected instanceof Bundle) {
            Bundle bundle = (Bundle) expected;
            // Key sets must match first. Each value is then compared recursively, with the key
            // appended to the path.
            assertEquals(path, bundle.keySet(), ((Bundle) actual).keySet());
            for (String key : bundle.keySet()) {
                assertFieldsEqual(path + "." + key, bundle.get(key), ((Bundle) actual).get(key));
            }
        } else if (expected instanceof int[]) {
            assertArrayEquals(path, (int[]) expected, (int[]) actual);
        } else if (expected instanceof float[]) {
            // A delta of 0 demands exactly equal floats.
            assertArrayEquals(path, (float[]) expected, (float[]) actual, 0);
        } else if (expected instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) expected;
            // Key sets must match, and then each value is compared recursively by key, with the
            // key shown in brackets in the path.
            assertEquals(path, map.keySet(), ((Map<?, ?>) actual).keySet());
            for (Object key : map.keySet()) {
                assertFieldsEqual(path + "[" + key + "]", map.get(key), ((Map<?, ?>) actual).get(key));
            }
        } else if (expected instanceof byte[]) {
            assertArrayEquals(path, (byte[]) expected, (byte[]) actual);
        } else if (expected instanceof Object[]) {
            Object[] items = (Object[]) expected;
            assertEquals(path, items.length, ((Object[]) actual).length);
            for (int i = 0; i < items.length; i++) {
                assertFieldsEqual(path + "[" + i + "]", items[i], ((Object[]) actual)[i]);
            }
        } else if (expected instanceof List) {
            List<?> items = (List<?>) expected;
            assertEquals(path, items.size(), ((List<?>) actual).size());
            for (int i = 0; i < items.size(); i++) {
                assertFieldsEqual(path + "[" + i + "]", items.get(i), ((List<?>) actual).get(i));
            }
        } else {
            // Any other object must be non-null and of exactly the same class. Then each public
            // non-static field that getFields returns, inherited ones included, is compared
            // recursively; non-public fields are never compared.
            assertNotNull(path, actual);
            assertEquals(path, expected.getClass(), actual.getClass());
            for (Field field : expected.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        assertFieldsEqual(path + "." + field.getName(), field.get(expected), field.get(actual));
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }
}
