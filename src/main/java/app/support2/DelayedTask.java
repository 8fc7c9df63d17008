/*
 * Subclasses supply run; schedule can be called again at any time and only the latest delay
 * stands.
 */
package app.support2;

import android.os.Handler;
import android.os.Looper;

/** Waits on the main looper, then runs on the host's worker. */
public abstract class DelayedTask implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poster;

    public DelayedTask(Host host) {
        // The same poster instance is both posted and removed, which is what lets removeCallbacks
        // find a pending post.
        this.poster = () -> host.getExecutor().execute(this);
    }

    public final void schedule(long delayMillis) {
        cancel();
        this.handler.postDelayed(this.poster, delayMillis);
    }

    public final void cancel() {
        this.handler.removeCallbacks(this.poster);
    }
}
