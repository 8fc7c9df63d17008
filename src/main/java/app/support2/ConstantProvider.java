/*
 * Holds a mix of static helpers and a value source keyed by kind. Fourteen shared instances,
 * TYPE_0 to TYPE_13, each return one configuration value from getValue(), picked by kind. The
 * static launch helpers turn overlay data into an Intent and start it either as an activity or as
 * a custom tab, reporting the outcome to an optional callback and listener. The remaining instance
 * methods serve as a preference summary, a list-to-Base64 serializer, a billing disconnect logger
 * and a signature lookup.
 */
package app.support2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzdrw;
import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzph;
import com.google.android.gms.internal.measurement.zzpq;
import com.google.android.gms.internal.measurement.zzqc;
import com.google.android.gms.internal.measurement.zzql;
import com.google.android.gms.internal.measurement.zzqo;
import com.google.android.gms.internal.measurement.zzra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;

import adlog.Logger;
import adutil.AdUtils;
import bytes.ExposedByteArrayOutputStream;
import callbacks.ServiceHook;
import config.AdConfig;
import app.prefs.SummaryProvider;
import launch.LaunchCallback;
import launch.LaunchListener;
import launch.OverlayData;
import purchases.PurchaseUpdate;
import stream.BoundedStream;

public class ConstantProvider implements Listener, ServiceHook, SummaryProvider {
    public static ConstantProvider primary;
    public static ConstantProvider secondary;
    public static final ConstantProvider TYPE_0;
    public static final ConstantProvider TYPE_1;
    public static final ConstantProvider TYPE_2;
    public static final ConstantProvider TYPE_3;
    public static final ConstantProvider TYPE_4;
    public static final ConstantProvider TYPE_5;
    public static final ConstantProvider TYPE_6;
    public static final ConstantProvider TYPE_7;
    public static final ConstantProvider TYPE_8;
    public static final ConstantProvider TYPE_9;
    public static final ConstantProvider TYPE_10;
    public static final ConstantProvider TYPE_11;
    public static final ConstantProvider TYPE_12;
    public static final ConstantProvider TYPE_13;
    public final int kind;

    public ConstantProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Clamps the requested capacity to between 4096 bytes and 1 MiB: 100 gives 4096, 10000 stays
     * 10000, and 2000000 gives 1048576.
     */
    public static BoundedStream createBuffer(int size) {
        ExposedByteArrayOutputStream store = new ExposedByteArrayOutputStream();
        return new BoundedStream(store, Math.min(1048576, Math.max(4096, size)));
    }

    /**
     * openInCustomTab picks the path. When it is false, the intent is started as an activity and
     * the method returns true once it starts. When it is true, only the intent's data URI is
     * opened as a custom tab, and the method returns whether the returned code is 5.
     * ActivityNotFoundException is caught on both paths; any other exception reaches the caller.
     */
    public static final boolean launchIntent(Context context, Intent intent, LaunchCallback callback, LaunchListener listener, boolean openInCustomTab, zzdrw intentLogger, String source) {
        boolean launched = false;
        if (!openInCustomTab) {
            try {
                Logger.verbose("Launching an intent: " + intent.toURI());
                zzbcc loggingFlag = zzbcl.zzmU;
                // A config flag chooses the start variant that also passes intentLogger and
                // source.
                if (((Boolean) AdConfig.instance.flags.zza(loggingFlag)).booleanValue()) {
                    AdUtils.startLogged(context, intent, intentLogger, source);
                } else {
                    AdUtils.start(context, intent);
                }
                // The callback hears only of a successful start; the listener hears of both
                // outcomes through onLaunch.
                if (callback != null) {
                    callback.onLaunched();
                }
                if (listener != null) {
                    listener.onLaunch(true);
                }
                return true;
            } catch (ActivityNotFoundException e) {
                Logger.warn(e.getMessage());
                if (listener != null) {
                    listener.onLaunch(false);
                }
                return false;
            }
        }
        Uri data = intent.getData();
        int result;
        try {
            result = AdUtils.openCustomTab(context, data);
            if (callback != null) {
                callback.onLaunched();
            }
        } catch (ActivityNotFoundException e) {
            result = 6;
            Logger.warn(e.getMessage());
        }
        if (listener != null) {
            listener.onResult(result);
        }
        // only result code 5 counts as launched
        if (result == 5) {
            launched = true;
        }
        return launched;
    }

    /**
     * Returns false without launching when data is null, when it has neither an intent nor a URL,
     * or when its component name lacks a slash. A prebuilt intent in data is launched as is.
     * Otherwise a VIEW intent is built from the URL and the optional MIME type, package, component
     * and flags.
     */
    public static final boolean launchOverlay(Context context, OverlayData data, LaunchCallback callback, LaunchListener listener, zzdrw intentLogger, String source) {
        if (data == null) {
            Logger.warn("No intent data for launcher overlay.");
            return false;
        }
        zzbcl.zza(context);
        Intent intent = data.intent;
        if (intent != null) {
            return launchIntent(context, intent, callback, listener, data.openInCustomTab, intentLogger, source);
        }
        intent = new Intent();
        String url = data.url;
        if (TextUtils.isEmpty(url)) {
            Logger.warn("Open GMSG did not contain a URL.");
            return false;
        }
        int flagBits = 0;
        String mimeType = data.mimeType;
        if (!TextUtils.isEmpty(mimeType)) {
            // setDataAndType is used because setting data and type in separate calls clears
            // whichever was set first.
            intent.setDataAndType(Uri.parse(url), mimeType);
        } else {
            intent.setData(Uri.parse(url));
        }
        intent.setAction("android.intent.action.VIEW");
        String packageName = data.packageName;
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        String componentName = data.componentName;
        if (!TextUtils.isEmpty(componentName)) {
            // Splits at the first slash only, so "a.b/a.b.Main" gives package "a.b" and class
            // "a.b.Main", while text with no slash is rejected.
            String[] split = componentName.split("/", 2);
            if (split.length < 2) {
                Logger.warn("Could not parse component name from open GMSG: ".concat(String.valueOf(componentName)));
                return false;
            }
            intent.setClassName(split[0], split[1]);
        }
        String flags = data.flags;
        if (!TextUtils.isEmpty(flags)) {
            try {
                // Flags are read as a decimal integer; on a parse failure flagBits stays 0 and
                // addFlags(0) changes nothing.
                flagBits = Integer.parseInt(flags);
            } catch (NumberFormatException e) {
                Logger.warn("Could not parse intent flags.");
            }
            intent.addFlags(flagBits);
        }
        zzbcc optOutFlag = zzbcl.zzeD;
        AdConfig adConfig = AdConfig.instance;
        // The first config flag wins: it adds FLAG_ACTIVITY_NEW_TASK and the custom-tab opt-out
        // extra, and the extras tied to the second flag are then not added.
        if (((Boolean) adConfig.flags.zza(optOutFlag)).booleanValue()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else {
            zzbcc extrasFlag = zzbcl.zzeC;
            if (((Boolean) adConfig.flags.zza(extrasFlag)).booleanValue()) {
                AdUtils.addCustomTabExtras(context, intent);
            }
        }
        return launchIntent(context, intent, callback, listener, data.openInCustomTab, intentLogger, source);
    }

    /**
     * Shows the preference text, or the not_set string when the text is null or empty; the
     * preference must be an EditTextPreference, or the cast throws.
     */
    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        editTextPreference.getClass();
        return TextUtils.isEmpty(editTextPreference.getText()) ? editTextPreference.getContext().getString(R.string.not_set) : editTextPreference.getText();
    }

    /**
     * The list and its elements must be serializable; an IOException surfaces as a
     * RuntimeException. Base64.DEFAULT inserts line breaks.
     */
    public String serialize(List list) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(list);
            // ObjectOutputStream buffers block data, so flush() is needed before toByteArray()
            // sees all written bytes.
            objectOutputStream.flush();
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only logs the update at error level under the IN_APP_PURCHASE tag; nothing is retried.
     */
    public void onDisconnected(PurchaseUpdate update) {
        Log.e("IN_APP_PURCHASE", "onBillingServiceDisconnected handler error: " + update);
    }

    /**
     * A NameNotFoundException for an unknown package goes straight to the caller.
     */
    public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        // Without GET_SIGNATURES the signatures field is not filled.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Returns a value chosen by kind. Kinds 0, 4, 5, 6 and 8 cast their reading to int and return
     * an Integer. Kinds 1 to 3 and 7 to 12 return a Long. Kind 13, or any other value, returns a
     * Boolean.
     */
    @Override
    public Object getValue() {
        switch (this.kind) {
            case 0: {
                List all = FlagRegistry.all;
                return Integer.valueOf((int) zzoy.zzu());
            }
            case 1: {
                List all = FlagRegistry.all;
                return Long.valueOf(zzoy.zzae());
            }
            case 2: {
                List all = FlagRegistry.all;
                return Long.valueOf(zzoy.zzac());
            }
            case 3: {
                List all = FlagRegistry.all;
                return Long.valueOf(zzoy.zzD());
            }
            case 4: {
                List all = FlagRegistry.all;
                return Integer.valueOf((int) zzoy.zzar());
            }
            case 5: {
                List all = FlagRegistry.all;
                return Integer.valueOf((int) zzoy.zzw());
            }
            case 6: {
                List all = FlagRegistry.all;
                return Integer.valueOf((int) zzoy.zzB());
            }
            case 7: {
                List all = FlagRegistry.all;
                return Long.valueOf(zzpq.zzd());
            }
            case 8: {
                List all = FlagRegistry.all;
                return Integer.valueOf((int) zzpb.zza());
            }
            case 9: {
                List all = FlagRegistry.all;
                return Long.valueOf(zzra.zza());
            }
            case 10: {
                List all = FlagRegistry.all;
                return Long.valueOf(zzql.zzi());
            }
            case 11: {
                List all = FlagRegistry.all;
                return Long.valueOf(zzph.zzb());
            }
            case 12: {
                List all = FlagRegistry.all;
                return Long.valueOf(zzqo.zza());
            }
            default:
                return new Boolean(zzqc.zza());
        }
    }

    static {
        // Creates one instance per kind from 0 to 13; kind 13 reaches the Boolean default branch
        // of getValue().
        TYPE_0 = new ConstantProvider(0);
        TYPE_1 = new ConstantProvider(1);
        TYPE_2 = new ConstantProvider(2);
        TYPE_3 = new ConstantProvider(3);
        TYPE_4 = new ConstantProvider(4);
        TYPE_5 = new ConstantProvider(5);
        TYPE_6 = new ConstantProvider(6);
        TYPE_7 = new ConstantProvider(7);
        TYPE_8 = new ConstantProvider(8);
        TYPE_9 = new ConstantProvider(9);
        TYPE_10 = new ConstantProvider(10);
        TYPE_11 = new ConstantProvider(11);
        TYPE_12 = new ConstantProvider(12);
        TYPE_13 = new ConstantProvider(13);
    }
}
