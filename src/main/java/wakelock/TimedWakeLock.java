/*
 * Counts holds over one partial wake lock. acquire raises the count, holds the lock and posts a
 * delayed ActionRunnable on the main looper. releaseNow lets the lock go once the count falls to
 * zero.
 */
package wakelock;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import app.intent.ActionRunnable;

/** A counted wake lock; each acquire is force-released after its timeout. */
public final class TimedWakeLock {
    public final Object lock = new Object();
    public final String tag;
    public int holdCount;
    private final PowerManager.WakeLock wakeLock;

    public TimedWakeLock(Context context, String tag) {
        this.tag = tag;
        this.wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        // With reference counting off, a single release() drops the lock however many acquires
        // came before, so holdCount decides when that happens.
        this.wakeLock.setReferenceCounted(false);
    }

    public void acquire(long timeoutMillis) {
        synchronized (lock) {
            holdCount++;
            wakeLock.acquire();
        }
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 21), timeoutMillis);
    }

    public boolean isHeld() {
        return holdCount > 0;
    }

    public void release() {
        releaseNow();
    }

    public void releaseNow() {
        synchronized (lock) {
            // At zero, an extra release does nothing, so the count never goes negative.
            if (holdCount > 0 && --holdCount == 0) {
                wakeLock.release();
            }
        }
    }
}
