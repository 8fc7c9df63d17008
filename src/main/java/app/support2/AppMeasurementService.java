package app.support2;

import java.util.ArrayList;
import java.util.List;

import analytics.EventReceiver;

/** The measurement service of an app component; receivers are told each event it logs. */
public final class AppMeasurementService {
    public final AppComponent config;
    public final List<EventReceiver> receivers = new ArrayList<>();

    public AppMeasurementService(AppComponent config) {
        this.config = config;
    }

    public TaskExecutor scheduler() {
        return this.config.executor;
    }
}
