// Stand-in for WorkManager's worker result: success carries output, a failure none.
package workresult;

public class WorkOutcome {
    public final boolean success;
    public final Object output;

    public WorkOutcome(boolean success, Object output) {
        this.success = success;
        this.output = output;
    }
}
