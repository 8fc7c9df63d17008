// Stand-in for the Play billing service: the user has paid for nothing, so it answers BILLING_UNAVAILABLE (3).
package billing;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzan;

public final class PlayBillingService implements zzan {
    @Override
    public void zzo(int apiVersion, String packageName, Bundle extras, CallbackBinder callback) {
        callback.send(3);
    }
}
