// Stand-in for a Play billing result callback: gets the result and the failure reason code.
package compat;

import billing.BillingResults;

public interface Callback {
    void onResult(BillingResults result, int reason);
}
