/*
 * Tests for ParcelableCreator, whose type field selects which Parcelable it reads from a parcel.
 * In the main test, the object at index i of values must have a creator reporting type i and must
 * survive a write and read with equal fields. The other tests read an object with no fields to see
 * which defaults remain, check that an EmptyResult skips a field it does not know and stops at the
 * object's end, and check that type -1 reads a CodedValue.
 */
package auth.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static parcels.ParcelAssert.assertFieldsEqual;
import static parcels.ParcelAssert.creatorOf;
import static parcels.ParcelAssert.emptyObject;
import static parcels.ParcelAssert.roundTrip;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import authdata.AuthSessionInfo;
import authdata.ContactInfo;
import authdata.EmailPair;
import authdata.EmptyResult;
import authdata.ExtendedTokenData;
import authdata.KeyHolder;
import authdata.PasswordCredential;
import authdata.ProfileInfo;
import authdata.ProviderAccount;
import authdata.ThreeStringHolder;
import authdata.ToggleConfig;
import authdata.TokenWrapper;
import authdata.UserIdHolder;
import authdata.ValuePair;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.firebase_auth_api.zzair;
import com.google.android.gms.internal.firebase_auth_api.zzait;

import common.AuthCredentialParams;
import common.BinderAuthInfo;
import common.PendingResultInfo;
import common.StatusConfig;
import common.TimedToken;

import extras.ExtrasBundle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parcelreader.ParcelReader;
import parcelwriter.ParcelWriter;

import results.AccountResult;
import results.CodedValue;
import results.ResultList;

import signin.VersionedBundle;

@RunWith(RobolectricTestRunner.class)
public class ParcelableCreatorTest {
    /**
     * Builds a one-int Bundle so that nested bundles have content to compare.
     */
    private static Bundle bundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    @Test
    public void everyKindIsReadBackThroughItsCreator() {
        // The array index is the creator type: the account is 0, TimedToken is 6, StatusConfig is
        // 8, EmptyResult is 21 and CodedValue is 29, which matches the types used in the tests
        // below.
        GoogleSignInAccount account = new GoogleSignInAccount("id", "token", "a@example.test", "Ann", Uri.parse("https://example.test/a.png"), "code",
                99L, "obfuscated", List.of(new Scope("email"), new Scope("profile")), "Ann", "Lee");
        // The list passed through GoogleSignInOptions.x holds two VersionedBundle values, so the
        // round trip also covers a nested list of parcelables.
        GoogleSignInOptions options = new GoogleSignInOptions(3, List.of(new Scope("openid")), new Account("a@example.test", "com.example"), true, false, true,
                "client", "example.test", GoogleSignInOptions.x(List.of(new VersionedBundle(1, 7, bundle("k", 1)), new VersionedBundle(1, 9, bundle("j", 2)))), "log");
        // A DataHolder with no cursor windows; c is set to a bundle mapping each name to its
        // position and u to an empty array, so both compare equal after the round trip.
        DataHolder holder = new DataHolder(1, new String[] {"name", "count"}, new CursorWindow[0], 0, bundle("next", 5));
        holder.c = new Bundle();
        holder.c.putInt("name", 0);
        holder.c.putInt("count", 1);
        holder.u = new int[0];
        // The wrapped parcel holds a two-byte array and is rewound to position 0 before it is
        // wrapped.
        Parcel wrapped = Parcel.obtain();
        wrapped.writeByteArray(new byte[] {4, 2});
        wrapped.setDataPosition(0);
        Parcelable[] values = {
                account, options, new SignInAccount("a@example.test", account, "id"), new VersionedBundle(1, 2, bundle("x", 3)),
                new SignInConfiguration("app.pkg", options),
                new PendingResultInfo(1, 6, PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("go"), PendingIntent.FLAG_IMMUTABLE), "msg"),
                new TimedToken(2, 300L, "token"), new AuthCredentialParams("n", true, false, new Binder(), true, false, true),
                new StatusConfig(true, "s", 3, 4, 5L), new BinderAuthInfo("b", new Binder(), true, false), holder, new KeyHolder("key"),
                new ValuePair("a", "b"), new ThreeStringHolder("a", "b", "c"), new ContactInfo("1", "2", "4", "6", true),
                new AuthSessionInfo(30L, "1", "2", "4"), new TokenWrapper("t"), new ProviderAccount("1", "2", 3L, new zzair()),
                new EmailPair("a@example.test", "x"), new ToggleConfig("2", "3", true, false),
                new ProfileInfo("1", "2", "3", "4", true, "6", false, "8", 9, "10", "11"), new EmptyResult(),
                new ExtendedTokenData("1", "2", "3", new zzait(), "5", "6", "7"), new PasswordCredential("1", "2", "3", "4", true),
                new UserIdHolder("uid"), new ExtrasBundle(bundle("e", 8)), new ParcelImpl(wrapped),
                new AccountResult(1, new ResultList(List.of(new CodedValue(1, "v", 2)), 3)), new ResultList(List.of(new CodedValue(4, "w", 5)), 6),
                new CodedValue(7, "z", 8)};
        // For each index, the creator must report that index as its type, and the object read back
        // must match field by field; the message names the kind that fails.
        for (int kind = 0; kind < values.length; kind++) {
            assertEquals(kind, ((ParcelableCreator) creatorOf(values[kind])).type);
            assertFieldsEqual("kind " + kind, values[kind], roundTrip(values[kind]));
        }
    }

    @Test
    public void absentFieldsKeepTheReadersDefaults() {
        // Reading an object with no fields leaves SignInAccount's strings empty and its account
        // null, while TimedToken and StatusConfig times stay at -1.
        SignInAccount account = (SignInAccount) new ParcelableCreator(2).createFromParcel(emptyObject());
        assertEquals("", account.email);
        assertNull(account.account);
        assertEquals("", account.id);
        assertEquals(-1L, ((TimedToken) new ParcelableCreator(6).createFromParcel(emptyObject())).time);
        assertEquals(-1L, ((StatusConfig) new ParcelableCreator(8).createFromParcel(emptyObject())).time);
    }

    @Test
    public void anEmptyResultSkipsUnknownFieldsAndStopsAtItsEnd() {
        Parcel parcel = Parcel.obtain();
        // Writes a header, then a string at field id 3 that EmptyResult does not read, then closes
        // the header so that its length covers that field.
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 3, "ignored", false);
        ParcelWriter.finishHeader(start, parcel);
        int end = parcel.dataPosition();
        // The int written after the object must be left unread: the reader stops at end, before
        // 77.
        parcel.writeInt(77);
        parcel.setDataPosition(0);
        assertEquals(EmptyResult.class, new ParcelableCreator(21).createFromParcel(parcel).getClass());
        assertEquals(end, parcel.dataPosition());
    }

    @Test
    public void aNegativeKindReadsACodedValue() {
        Parcel parcel = Parcel.obtain();
        // A CodedValue written by its own writeToParcel is read back by type -1, and newArray for
        // that type also gives CodedValue[].
        new CodedValue(1, "v", 2).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("v", ((CodedValue) new ParcelableCreator(-1).createFromParcel(parcel)).value);
        assertEquals(CodedValue[].class, new ParcelableCreator(-1).newArray(1).getClass());
    }
}
