// Stand-in for the RoboBilling library's purchase state.
package unnamed;

public enum PurchaseState {
    PURCHASED,
    CANCELED,
    REFUNDED,
    EXPIRED
}
