/*
 * Runnable that carries one of three deferred screen or property updates, chosen by constructor.
 * It can update the engine's current screen for an owner, apply a user property through
 * EventLogger, or log a screen_view through ScreenTracker. first, second and third hold arguments
 * that depend on kind, and timestamp is passed on unchanged.
 */
package app.support2;

import android.os.Bundle;

public final class ScreenTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timestamp;
    public final Object target;

    public ScreenTask(ServiceBinder target, String first, String second, String third, long timestamp) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String owner = (String) this.second;
                ServiceBinder binder = (ServiceBinder) this.target;
                String name = (String) this.first;
                // A null name clears screenInfo only when no owner is set or the owner matches;
                // for example, with screenOwner "a", a clear from owner "b" changes nothing. A
                // non-null name always takes ownership and replaces screenInfo.
                if (name == null) {
                    Engine engine = binder.engine;
                    engine.getWorker().assertWorkerThread();
                    String current = engine.screenOwner;
                    if (current == null || current.equals(owner)) {
                        engine.screenOwner = owner;
                        engine.screenInfo = null;
                    }
                } else {
                    ScreenInfo screenInfo = new ScreenInfo((String) this.third, name, this.timestamp);
                    Engine engine = binder.engine;
                    engine.getWorker().assertWorkerThread();
                    String current = engine.screenOwner;
                    if (current != null) {
                        current.equals(owner);
                    }
                    engine.screenOwner = owner;
                    engine.screenInfo = screenInfo;
                }
                return;
            }
            case 1: {
                EventLogger eventLogger = (EventLogger) this.target;
                // The arguments are reordered: timestamp first, then the untyped value in third,
                // then the two strings.
                eventLogger.applyUserProperty(this.timestamp, this.third, (String) this.first, (String) this.second);
                return;
            }
            default: {
                ScreenTracker tracker = (ScreenTracker) this.target;
                Bundle bundle = (Bundle) this.first;
                // screen_name and screen_class are removed from the passed bundle itself before
                // buildEventParams, so the caller's bundle loses them.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                Utils utils = tracker.component.utils;
                AppComponent.requireInitialized(utils);
                // The built params, not the stripped bundle, go to logScreenView along with both
                // ScreenInfo values.
                Bundle params = utils.buildEventParams("screen_view", bundle, null, false);
                tracker.logScreenView((ScreenInfo) this.second, (ScreenInfo) this.third, this.timestamp, true, params);
                return;
            }
        }
    }

    public ScreenTask(EventLogger target, String first, String second, Object third, long timestamp) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        this.target = target;
    }

    public ScreenTask(ScreenTracker target, Bundle first, ScreenInfo second, ScreenInfo third, long timestamp) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        this.target = target;
    }
}
