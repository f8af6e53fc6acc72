// Stand-in for the billing library's purchase information (only named by BillingListener; the stand-in never makes one).
package unnamed;

public class PurchaseInfo {
}
