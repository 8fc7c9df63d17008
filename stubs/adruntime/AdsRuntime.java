// Stand-in for the ads SDK runtime: its clock and the error reporter that keeps what it was sent.
package adruntime;

import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.List;

public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();

    public final DefaultClock clock = (DefaultClock) DefaultClock.getInstance();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public final List<String> reported = new ArrayList<>();

        public void zzw(Throwable error, String where) {
            reported.add(where + ": " + error);
        }
    }
}
