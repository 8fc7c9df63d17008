// Stand-in for a billing purchases callback: keeps the outcome and purchases it was given.
package purchases;

import billing.BillingResults;

import java.util.List;

public final class PurchasesCallback {
    public BillingResults outcome;
    public List<?> purchases;

    public void onPurchases(BillingResults outcome, List<?> purchases) {
        this.outcome = outcome;
        this.purchases = purchases;
    }
}
