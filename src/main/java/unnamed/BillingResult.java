/*
 * Holds a product id paired with a net.robotmedia.billing.h value, both set once in the
 * constructor and read back through getters.
 */
package unnamed;

public class BillingResult
{
    private String productId;
    private net.robotmedia.billing.h itemCode;

    public BillingResult(String productIdent, net.robotmedia.billing.h code)
    {
        productId = productIdent;
        itemCode = code;
    }

    public String getProductId()
    {
        return productId;
    }

    public net.robotmedia.billing.h getBillingItem()
    {
        return itemCode;
    }
}
