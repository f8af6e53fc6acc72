// Stand-in for the RoboBilling library's record of one known product and its state.
package unnamed;

public class BillingItem {
    public PurchaseState state;
    public String productId;

    public BillingItem(String productId, PurchaseState state) {
        this.productId = productId;
        this.state = state;
    }
}
