// Stand-in for WorkManager's synchronous worker: doWork() gives the outcome that its future (f) receives.
package androidx.work;

import futures.PendingResult;
import workresult.WorkOutcome;

public abstract class Worker {
    public final PendingResult f = new PendingResult();

    public abstract WorkOutcome doWork();
}
