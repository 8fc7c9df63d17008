// Stand-in for the billing purchases-updated listener: keeps the outcome and purchases of the last update.
package handlers;

import billing.BillingResults;

import java.util.List;

public final class PurchaseUpdateHandler {
    public BillingResults outcome;
    public List<?> purchases;

    public void onUpdated(BillingResults outcome, List<?> purchases) {
        this.outcome = outcome;
        this.purchases = purchases;
    }
}
