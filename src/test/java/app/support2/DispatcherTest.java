/*
 * Robolectric tests that build Dispatcher either from a kind number or from its KIND_ constants,
 * and check that each kind maps to its own behaviour. The behaviours covered are boxed flag
 * values, preference summaries, result conversion, view-model creation, Base64 list encoding,
 * component creation, adapter status, purchase logging and a WebView setting. The static fields
 * zzql.zzg and WebViewGlue.provider.value are global state, so the tests that change them reset
 * them before finishing.
 */
package app.support2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.preference.ListPreference;

import app.ads.AdapterStub;
import app.fragment.ViewModelImpl;
import app.webkit.WebViewGlue;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.zzql;
import com.google.android.gms.internal.play_billing.zzlk;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import common.ComponentContainer;
import components.Qualified;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import purchases.PurchaseUpdate;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    /**
     * The Robolectric application, used as the Context for the preference, the WebView and the
     * component container.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void getValueGivesEachKindsFlagInItsBoxedType() {
        // zzql.zzg is global; the assertions at the end show that FlagRegistry.ARRAY_VALUES
        // returns its current value each time rather than a value captured earlier.
        zzql.zzg = true;
        // Index i holds the class expected from new Dispatcher(i).getValue(): for example, kind 2
        // must box to Long and kind 7 to Boolean, covering kinds 0 to 13.
        Class<?>[] types = {Integer.class, Integer.class, Long.class, Long.class, Long.class, Integer.class, Long.class,
            Boolean.class, Boolean.class, Boolean.class, Boolean.class, Long.class, Integer.class, Boolean.class};
        for (int kind = 0; kind < types.length; kind++) {
            assertEquals("kind " + kind, types[kind], new Dispatcher(kind).getValue().getClass());
        }
        // KIND_29 lies outside the 0 to 13 loop range, so it is checked on its own.
        assertEquals(Boolean.class, Dispatcher.KIND_29.getValue().getClass());
        assertEquals(true, FlagRegistry.ARRAY_VALUES.get(null));
        // Leaves the flag false after the test and shows that the registry sees the change without
        // being rebuilt.
        zzql.zzg = false;
        assertEquals(false, FlagRegistry.ARRAY_VALUES.get(null));
    }

    @Test
    public void summaryConversionViewModelsAndListEncoding() throws Exception {
        // KIND_0 serves several unrelated interface methods, and each call below checks one of
        // them.
        Dispatcher dispatcher = Dispatcher.KIND_0;
        ListPreference colour = new ListPreference(app);
        // With no entries and no value set, the summary falls back to "Not set".
        assertEquals("Not set", dispatcher.provideSummary(colour));
        colour.setEntries(new CharSequence[] {"Red", "Blue"});
        colour.setEntryValues(new CharSequence[] {"r", "b"});
        // The summary is the entry at the same index as the matching entry value, so value "b" at
        // index 1 gives "Blue".
        colour.setValue("b");
        assertEquals("Blue", dispatcher.provideSummary(colour));
        assertEquals("converted", dispatcher.apply(new zzlk("converted")));
        assertNull(dispatcher.d(() -> Status.RESULT_SUCCESS));
        // Both creation paths, with and without CreationExtras, must produce an instance whose
        // stateAutomaticallySaved flag is set.
        assertTrue(((ViewModelImpl) dispatcher.b(ViewModelImpl.class)).stateAutomaticallySaved);
        assertTrue(((ViewModelImpl) dispatcher.f(ViewModelImpl.class, CreationExtras.Empty.INSTANCE)).stateAutomaticallySaved);
        List<String> list = List.of("x", "y");
        // The Base64 text decodes to Java serialization bytes, so reading them with
        // ObjectInputStream must give back an equal list.
        byte[] bytes = Base64.decode(dispatcher.encodeListToBase64(list), Base64.DEFAULT);
        assertEquals(list, new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject());
    }

    @Test
    public void connectorAdapterMapAndPurchaseLog() {
        Dispatcher dispatcher = Dispatcher.KIND_1;
        // The container resolves Context through a Qualified key of (Annotation, Context), so
        // create receives the application, and the connector must keep that exact instance.
        ComponentContainer container = new ComponentContainer(Map.of(new Qualified<>(Annotation.class, Context.class), app));
        assertSame(app, ((AnalyticsConnectorRegistrar.Connector) dispatcher.create(container)).context);
        // The status map holds exactly one entry, keyed by a class-name string and holding an
        // AdapterStub.
        Map<?, ?> statuses = dispatcher.getAdapterStatusMap();
        assertEquals(1, statuses.size());
        assertTrue(statuses.get("com.google.android.gms.ads.MobileAds") instanceof AdapterStub);
        // run is called only for its effects; the test requires just that it does not throw.
        dispatcher.run();
        // The handler fails on this update, and the failure is logged under IN_APP_PURCHASE
        // instead of being thrown.
        dispatcher.onPurchaseUpdated(new PurchaseUpdate(1));
        assertTrue(ShadowLog.getLogsForTag("IN_APP_PURCHASE").get(0).msg.startsWith("onPurchaseUpdated handler error"));
    }

    @Test
    public void applyBooleanSettingNeedsTheWebViewFeatureThenSetsItThroughTheBoundary() {
        WebSettings settings = new WebView(app).getSettings();
        // Without a boundary provider the call must throw UnsupportedOperationException; fail()
        // catches a normal return.
        try {
            Dispatcher.applyBooleanSetting(settings, true);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        List<Object> calls = new ArrayList<>();
        // The fake converter returns an InvocationHandler for the given settings, so each proxied
        // call records the settings object and "method=arg"; exactly one call,
        // setSafeBrowsingEnabled(true), is expected.
        WebViewGlue.provider.value = (WebkitToCompatConverterBoundaryInterface) webSettings -> (proxy, method, args) -> {
            calls.add(webSettings);
            calls.add(method.getName() + "=" + args[0]);
            return null;
        };
        try {
            Dispatcher.applyBooleanSetting(settings, true);
            assertEquals(List.of(settings, "setSafeBrowsingEnabled=true"), calls);
        } finally {
            WebViewGlue.provider.value = null;
        }
    }
}
