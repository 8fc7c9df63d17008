/*
 * Writes Intent and Binder wrappers into an Android Parcel and reads them back through their
 * CREATORs under Robolectric. Each test writes first, then rewinds the parcel to position 0 before
 * reading, because reading starts at the current data position, which is left at the end after
 * writing. The second test builds an object header by hand that holds only field 9. Reading it
 * shows that an unrecognised field is skipped and the intent stays null.
 */
package app.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class IntentParcelTest {
    @Test
    public void anIntentIsReadBackWithActionDataAndExtras() {
        Intent intent = new Intent("app.ACTION", Uri.parse("content://app/item/7")).putExtra("count", 3);
        Parcel parcel = Parcel.obtain();
        new IntentParcel(intent).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        IntentParcel read = IntentParcel.CREATOR.createFromParcel(parcel);
        assertEquals("app.ACTION", read.intent.getAction());
        assertEquals(Uri.parse("content://app/item/7"), read.intent.getData());
        assertEquals(3, read.intent.getIntExtra("count", 0));
    }

    @Test
    public void unknownFieldsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        // beginHeader returns the start position, and finishHeader needs it to fill in the
        // header's size once field 9 has been written.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 9, "ignored", false);
        ParcelWriter.finishHeader(start, parcel);
        parcel.setDataPosition(0);
        assertNull(IntentParcel.CREATOR.createFromParcel(parcel).intent);
    }

    @Test
    public void aStrongBinderIsReadIntoABinderParcel() {
        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        new BinderParcel(binder).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertSame(binder, BinderParcel.CREATOR.createFromParcel(parcel).binder);
        // The integer passed to ParcelCreator picks the element type of newArray: 1 gives
        // BinderParcel arrays and 0 gives IntentParcel arrays.
        assertEquals(BinderParcel[].class, new ParcelCreator(1).newArray(2).getClass());
        assertEquals(IntentParcel[].class, new ParcelCreator(0).newArray(2).getClass());
    }
}
