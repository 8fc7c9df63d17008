// Stand-in for the measurement upload backend: records the events uploaded for each app.
package backend;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MeasurementBackend {
    public static final Map<String, List<Pair<String, Bundle>>> uploads = new ConcurrentHashMap<>();

    private MeasurementBackend() {
    }

    public static void upload(String appId, List<Pair<String, Bundle>> events) {
        uploads.computeIfAbsent(appId, id -> new ArrayList<>()).addAll(events);
    }
}
