// Stand-in for a Play billing purchase update: its response code.
package purchases;

public final class PurchaseUpdate {
    public final int responseCode;

    public PurchaseUpdate(int responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "PurchaseUpdate(responseCode=" + this.responseCode + ")";
    }
}
