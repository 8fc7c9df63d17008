/*
 * Static registry of measurement flags: each flag is built through flag, which also appends it to
 * all, so all lists them in declaration order.
 */
package app.support2;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    /**
     * This must stay declared before the flag fields: static initializers run in text order, and a
     * flag call before all is set would hit a null list.
     */
    public static final List<Flag> all = new ArrayList<>();
    public static final Flag engagementInterval = flag("measurement.engagement_interval", 3600000L, ConstantProvider.TYPE_1);
    /**
     * The defaults are in milliseconds where the name says millis: 60000 is one minute, 5000 is
     * five seconds.
     */
    public static final Flag reconnectDelay = flag("measurement.service_reconnect_millis", 60000L, ConstantProvider.TYPE_2);
    public static final Flag UPLOAD_DELAY = flag("measurement.upload_delay_millis", 5000L, ConstantProvider.TYPE_3);
    public static final Flag UPLOAD_LATENCY = flag("measurement.sgtm.upload_min_latency_millis", 500L, ConstantProvider.TYPE_7);
    public static final Flag TRIGGER_URI_MAX_AGE = flag("measurement.trigger_uri_max_age_millis", 2592000000L, ConstantProvider.TYPE_9);
    public static final Flag SGTM_UPLOAD = flag("measurement.sgtm.upload_enabled", false, ConstantProvider.TYPE_13);
    public static final Flag ARRAY_VALUES = flag("measurement.array_values_enabled", false, Dispatcher.KIND_9);

    private FlagRegistry() {
    }

    private static Flag flag(String name, Object defaultValue, Listener supplier) {
        Flag flag = new Flag(name, defaultValue, supplier);
        all.add(flag);
        return flag;
    }
}
