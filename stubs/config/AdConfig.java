// Stand-in for the ads SDK's flag registry: reads each flag's current value.
package config;

import com.google.android.gms.internal.ads.zzbcc;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        public boolean ready;

        public boolean zze() {
            return ready;
        }

        public Object zza(zzbcc flag) {
            return flag.value;
        }
    }
}
