// Stand-in for WorkManager's constraint-tracking worker: its lock (u), unmet-constraints flag (v) and result future (w).
package androidx.work.impl.workers;

import futures.PendingResult;

public final class ConstraintTrackingWorker {
    public final Object u = new Object();
    public volatile boolean v;
    public final PendingResult w = new PendingResult();
}
