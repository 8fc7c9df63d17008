// Stand-in for the Play billing client's connection: the bound service (none until set) and failure reports.
package billing;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzan;

import compat.Callback;

public final class BillingConnection {
    public final Object lock = new Object();
    public final Context context;
    public final String version;
    public final String clientId;
    public zzan service;

    public BillingConnection(Context context, String version, String clientId) {
        this.context = context;
        this.version = version;
        this.clientId = clientId;
    }

    public void reportFailure(Callback callback, BillingResults result, int reason, Exception e) {
        Log.w("BillingClient", "Billing call failed, reason " + reason, e);
        callback.onResult(result, reason);
    }
}
