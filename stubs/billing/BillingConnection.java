// Stand-in for the Play billing client's connection: the bound service (none until set) and failure reports.
package billing;

import android.content.Context;
import android.util.Log;

import java.util.Collections;

import com.google.android.gms.internal.play_billing.zzan;

import compat.Callback;
import listeners.ResultListener;

public final class BillingConnection {
    public final Object lock = new Object();
    public final Context context;
    public final String version;
    public final String clientId;
    public zzan service;
    public final BroadcastManager broadcastManager = new BroadcastManager();

    public BillingConnection(Context context, String version, String clientId) {
        this.context = context;
        this.version = version;
        this.clientId = clientId;
    }

    public void logBillingFailure(int reason, int operation, BillingResults result) {
        Log.w("BillingClient", "Billing operation " + operation + " failed, reason " + reason + ": " + result.debugMessage);
    }

    public void completeWithError(ResultListener listener, BillingResults result, int reason, Exception e) {
        logBillingFailure(reason, 2, result);
        listener.onListResult(result, Collections.emptyList());
    }

    public void finishWithError(ResultListener listener, BillingResults result, int reason, Exception e) {
        logBillingFailure(reason, 4, result);
        listener.onItemResult(result, null);
    }

    public void respondWithError(ResultListener listener, BillingResults result, int reason, Exception e) {
        logBillingFailure(reason, 12, result);
        listener.onStatus(result);
    }

    public static final class BroadcastManager {
        public Object listener;
    }

    public void reportFailure(Callback callback, BillingResults result, int reason, Exception e) {
        Log.w("BillingClient", "Billing call failed, reason " + reason, e);
        callback.onResult(result, reason);
    }
}
