/*
 * Pairs a product id with a Purchase; the no-argument constructor leaves both fields null.
 */
package unnamed;

public class PurchaseResult
{
    private String productId;
    private Purchase result;

    public PurchaseResult(String productIdent, Purchase purchase)
    {
        productId = productIdent;
        result = purchase;
    }

    public PurchaseResult()
    {

    }

    public String getProductId()
    {
        return productId;
    }

    public Purchase getResult()
    {
        return result;
    }
}
