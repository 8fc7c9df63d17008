// Stand-in for a billing result listener: keeps the outcome and the result it was answered with.
package listeners;

import billing.BillingResults;
import continuations.ResultSink;

import java.util.List;

public final class ResultListener {
    public final ResultSink continuation = new ResultSink();
    public BillingResults outcome;
    public Object result;

    public void onListResult(BillingResults outcome, List<?> result) {
        this.outcome = outcome;
        this.result = result;
    }

    public void onItemResult(BillingResults outcome, Object result) {
        this.outcome = outcome;
        this.result = result;
    }

    public void onStatus(BillingResults outcome) {
        this.outcome = outcome;
    }

    public void onComplete(BillingResults outcome) {
        this.outcome = outcome;
    }
}
