/*
 * Static helpers: configureOptions returns the options unchanged, and sendBroadcast sends the
 * intent with no receiver permission and the given options bundle.
 */
package compat;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ApiCompat {
    private ApiCompat() {
    }

    public static BroadcastOptions configureOptions(BroadcastOptions options) {
        return options;
    }

    public static void sendBroadcast(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
