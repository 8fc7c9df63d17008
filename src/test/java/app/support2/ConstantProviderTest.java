/*
 * Checks ConstantProvider's numbered kinds and static helpers under Robolectric: flag values read
 * from static fields, buffer sizing, launching intents and overlays, and TYPE_0's summary,
 * serialisation, logging and signature helpers. The static flag fields outlive a single test, so
 * tests that set them depend on resetFlags to put fixed values back afterwards. Launch outcomes
 * are observed through the heard list. The callback and the listener both append to it, so its
 * order is the order of notifications.
 */
package app.support2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Base64;

import androidx.preference.EditTextPreference;

import com.google.android.gms.internal.ads.zzdrw;
import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzph;
import com.google.android.gms.internal.measurement.zzpq;
import com.google.android.gms.internal.measurement.zzqc;
import com.google.android.gms.internal.measurement.zzql;
import com.google.android.gms.internal.measurement.zzqo;
import com.google.android.gms.internal.measurement.zzra;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import launch.LaunchCallback;
import launch.LaunchListener;
import launch.OverlayData;
import purchases.PurchaseUpdate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConstantProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects callback and listener notifications in arrival order; the launch test compares the
     * whole sequence.
     */
    private final List<Object> heard = new ArrayList<>();
    private final LaunchCallback callback = () -> heard.add("launched");
    private final LaunchListener listener = new LaunchListener() {
        @Override
        public void onLaunch(boolean launched) {
            heard.add(launched);
        }

        @Override
        public void onResult(int result) {
            heard.add(result);
        }
    };

    /**
     * Runs after every test and writes fixed values into the static flags, so values set by one
     * test cannot leak into the next.
     */
    @After
    public void resetFlags() {
        zzoy.zzu = 0;
        zzoy.zzae = 3600000L;
        zzoy.zzar = 0;
        zzpq.zzd = 500L;
        zzpb.zza = 0;
        zzql.zzi = 0;
        zzph.zzb = 0;
        zzqo.zza = 0;
        zzqc.zza = false;
    }

    @Test
    public void getValueGivesEachKindsFlagInItsBoxedTypeAndFlagsReadThem() {
        // Each field gets a distinct value so a kind reading the wrong field fails.
        zzoy.zzu = 10;
        zzoy.zzae = 11;
        zzoy.zzar = 14;
        zzpq.zzd = 17;
        zzpb.zza = 18;
        zzql.zzi = 20;
        zzph.zzb = 21;
        zzqo.zza = 22;
        zzqc.zza = true;
        // Entry i is the value expected from ConstantProvider(i). The boxed type matters because
        // assertEquals treats Integer 10 and Long 10 as unequal, and entries 5 and 6 are narrowed
        // to int.
        Object[] expected = {10, 11L, zzoy.zzac, zzoy.zzD, 14, (int) zzoy.zzw, (int) zzoy.zzB, 17L, 18, zzra.zza, 20L, 21L, 22L, true};
        for (int kind = 0; kind < expected.length; kind++) {
            assertEquals("kind " + kind, expected[kind], new ConstantProvider(kind).getValue());
        }
        // With a null argument, engagementInterval returns the value set in zzoy.zzae and
        // SGTM_UPLOAD the one in zzqc.zza.
        assertEquals(11L, FlagRegistry.engagementInterval.get(null));
        assertEquals(true, FlagRegistry.SGTM_UPLOAD.get(null));
        // A non-null argument comes back in place of the flag value: 5 rather than 11.
        assertEquals(5L, FlagRegistry.engagementInterval.get(5L));
    }

    @Test
    public void createBufferClampsItsSizeTo4096Through1048576() {
        // 100 is raised to 4096, 2000000 is cut to 1048576, and 50000 passes through unchanged.
        assertEquals(4096, ConstantProvider.createBuffer(100).limit);
        assertEquals(1048576, ConstantProvider.createBuffer(2000000).limit);
        assertEquals(50000, ConstantProvider.createBuffer(50000).limit);
    }

    @Test
    public void launchIntentStartsTheIntentOrACustomTabAndFailsWithoutAnActivity() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/a"));
        // With the flag false the intent starts as given; with it true, the started intent carries
        // the custom tabs session extra.
        assertTrue(ConstantProvider.launchIntent(app, intent, callback, listener, false, new zzdrw(), "test"));
        assertEquals(Uri.parse("https://example.com/a"), shadowOf(app).getNextStartedActivity().getData());
        assertTrue(ConstantProvider.launchIntent(app, intent, callback, listener, true, new zzdrw(), "test"));
        assertTrue(shadowOf(app).getNextStartedActivity().hasExtra("android.support.customtabs.extra.SESSION"));
        // checkActivities(true) makes the shadow reject intents that no activity resolves, so both
        // launches below fail.
        shadowOf(app).checkActivities(true);
        assertFalse(ConstantProvider.launchIntent(app, intent, callback, listener, false, new zzdrw(), "test"));
        assertFalse(ConstantProvider.launchIntent(app, intent, callback, listener, true, new zzdrw(), "test"));
        // A plain launch reports launched then true, and a custom tab launched then 5. Failures
        // skip launched and report false or 6.
        assertEquals(List.of("launched", true, "launched", 5, false, 6), heard);
    }

    @Test
    public void launchOverlayBuildsAViewIntentFromItsParts() {
        OverlayData data = new OverlayData();
        data.url = "https://example.com/b";
        data.mimeType = "text/html";
        data.packageName = "com.example";
        data.componentName = "com.example/com.example.web.Main";
        // flags is a decimal string turned into intent flags, and componentName is split at the
        // slash into package and class.
        data.flags = "4";
        assertTrue(ConstantProvider.launchOverlay(app, data, callback, listener, new zzdrw(), "test"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/b"), started.getData());
        assertEquals("text/html", started.getType());
        assertEquals("com.example.web.Main", started.getComponent().getClassName());
        // Masking with 4 checks only the requested bit.
        assertEquals(4, started.getFlags() & 4);
    }

    @Test
    public void launchOverlayRefusesNoDataAnEmptyUrlAndAComponentWithoutSlash() {
        OverlayData empty = new OverlayData();
        empty.url = "";
        OverlayData noSlash = new OverlayData();
        noSlash.url = "https://example.com";
        noSlash.componentName = "com.example.Main";
        // A null data object, an empty url and a componentName without a slash are each refused,
        // so no activity starts and no notification is heard.
        for (OverlayData data : new OverlayData[] {null, empty, noSlash}) {
            assertFalse(ConstantProvider.launchOverlay(app, data, callback, listener, new zzdrw(), "test"));
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void summarySerialisationDisconnectLogAndSignatures() throws Exception {
        ConstantProvider provider = ConstantProvider.TYPE_0;
        EditTextPreference name = new EditTextPreference(app);
        // A preference with no text summarises as Not set; once text is set, the summary is that
        // text.
        assertEquals("Not set", provider.provideSummary(name));
        name.setText("Ada");
        assertEquals("Ada", provider.provideSummary(name));

        List<Object> list = new ArrayList<>(List.of("a", 1L));
        // serialize returns Base64 of Java object serialisation, so decoding and reading it back
        // gives an equal list.
        byte[] bytes = Base64.decode(provider.serialize(list), Base64.DEFAULT);
        assertEquals(list, new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject());

        // onDisconnected logs under IN_APP_PURCHASE, ending the message with the update's
        // toString.
        provider.onDisconnected(new PurchaseUpdate(6));
        assertTrue(ShadowLog.getLogsForTag("IN_APP_PURCHASE").get(0).msg.endsWith("PurchaseUpdate(responseCode=6)"));

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.signed";
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        // Installs a package whose signatures getSignatures must return with equal contents.
        shadowOf(app.getPackageManager()).installPackage(info);
        assertArrayEquals(info.signatures, provider.getSignatures(app.getPackageManager(), "com.example.signed"));
    }
}
