// Stand-in for the ads SDK initializer when it cannot start: it holds the initialization callback.
package ads;

import com.google.android.gms.internal.ads.zzblu;

public final class FailingInitializer {
    public final zzblu callback;

    public FailingInitializer(zzblu callback) {
        this.callback = callback;
    }
}
