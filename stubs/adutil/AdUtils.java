// Stand-in for the ads SDK's launch helpers: starts activities and custom tabs as VIEW intents.
package adutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.ads.zzdrw;

public final class AdUtils {
    private AdUtils() {
    }

    public static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startLogged(Context context, Intent intent, zzdrw logger, String source) {
        start(context, intent);
        logger.launches++;
    }

    /** Opens the uri in a custom tab; 5 means the tab was launched. */
    public static int openCustomTab(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        addCustomTabExtras(context, intent);
        start(context, intent);
        return 5;
    }

    public static void addCustomTabExtras(Context context, Intent intent) {
        intent.putExtra("android.support.customtabs.extra.SESSION", (String) null);
    }
}
