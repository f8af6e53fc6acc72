// Stand-in for the RoboBilling library's purchase, the detail a PurchaseResult carries.
package unnamed;

public class Purchase {
    private final String productId;
    private final PurchaseState state;

    public Purchase(String productId, PurchaseState state) {
        this.productId = productId;
        this.state = state;
    }

    public String getProductId() {
        return productId;
    }

    public PurchaseState getState() {
        return state;
    }
}
