/*
 * Logging levels mapped onto android.util.Log priorities, all under the tag FA; errors and
 * warnings are the same Level objects as error and warn, not copies. Every Level method ends in
 * one Log.println call at that level's priority.
 */
package app.support2;

import android.util.Log;

public final class DiagnosticsHub extends ComponentBase {
    public final Level error = new Level(Log.ERROR);
    public final Level errors = this.error;
    public final Level warn = new Level(Log.WARN);
    public final Level warnings = this.warn;
    public final Level info = new Level(Log.INFO);
    public final Level debug = new Level(Log.DEBUG);
    public final Level verbose = new Level(Log.VERBOSE);

    public DiagnosticsHub(AppComponent component) {
        super(component);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(this.priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            // For value "screen_view" and message "Logging event" the line is "Logging event:
            // screen_view"; a null value prints as null.
            log(message + ": " + value);
        }

        public void logWithValue(Object value, String message) {
            logValue(value, message);
        }

        public void log(Object value, String message) {
            logValue(value, message);
        }

        public void logError(Object value, String message) {
            logValue(value, message);
        }

        public void logValues(Object first, String message, Object second) {
            // Two values are joined by a comma: message "m" with 1 and 2 gives "m: 1, 2".
            log(message + ": " + first + ", " + second);
        }
    }
}
