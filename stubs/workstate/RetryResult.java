// Stand-in for WorkManager's retry result: the work is to run again later.
package workstate;

import workresult.WorkOutcome;

public final class RetryResult extends WorkOutcome {
    public RetryResult() {
        super(false, null);
    }
}
