// Stand-in for the Play billing client's canned results: response code and debug message.
package billing;

public final class BillingResults {
    public static final BillingResults DISCONNECTED = new BillingResults(-1, "Service disconnected.");
    public static final BillingResults TIMED_OUT = new BillingResults(-3, "Timeout communicating with service.");
    public static final BillingResults ERROR = new BillingResults(6, "An internal error occurred.");
    public final int responseCode;
    public final String debugMessage;

    private BillingResults(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
