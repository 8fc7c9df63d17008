// Stand-in for the measurement client behind Firebase Analytics: zzk sets or, with a null value, removes a user property, kept in memory.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class zzdf {
    public final Map<String, Object> userProperties = new HashMap<>();

    public void zzk(String appId, String name, Object value, boolean internal) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("User property name must be set");
        }
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }
}
