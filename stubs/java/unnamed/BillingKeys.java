// Stand-in for the RoboBilling library's licence policy type (the keys a store's answers are checked with).
package unnamed;

public interface BillingKeys {
    String getPublicKey();

    byte[] getSalt();
}
