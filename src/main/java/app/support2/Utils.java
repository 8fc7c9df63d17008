package app.support2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;

public final class Utils extends ComponentBase {
    public Utils(AppComponent component) {
        super(component);
    }

    public boolean matches(String packageName, String tag) {
        return packageName.equals(tag);
    }

    /** The installed Play services version, 0 without it. */
    public long getServiceVersion() {
        try {
            return this.component.context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** 1 when the app may register triggers: it holds the ad services attribution permission. */
    public long checkEligibility() {
        int granted = this.component.context.checkSelfPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION");
        return granted == PackageManager.PERMISSION_GRANTED ? 1L : 0L;
    }

    /** Puts the screen's _sn, _sc and _si; without overwrite, a bundle that names a screen class keeps its own. */
    public static void addScreenParams(ScreenInfo screen, Bundle bundle, boolean overwrite) {
        if (screen == null || (!overwrite && bundle.containsKey("_sc"))) {
            return;
        }
        bundle.putString("_sn", screen.screenName);
        bundle.putString("_sc", screen.screenClass);
        bundle.putLong("_si", screen.screenId);
    }

    /** A copy of the params without null values; with keys given, only those keys. */
    public Bundle buildEventParams(String name, Bundle params, List<String> keys, boolean custom) {
        Bundle result = new Bundle(params);
        for (String key : params.keySet()) {
            if (params.get(key) == null || (keys != null && !keys.contains(key))) {
                result.remove(key);
            }
        }
        return result;
    }
}
