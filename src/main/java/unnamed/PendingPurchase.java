/*
 * Pairs a product id with the Android PendingIntent supplied for it; both are fixed at
 * construction and returned through getters.
 */
package unnamed;

import android.app.PendingIntent;

public class PendingPurchase
{
    private String productId;
    private PendingIntent pendingIntent;

    public PendingPurchase(String productIdent, PendingIntent pendingIntentItem)
    {
        productId = productIdent;
        pendingIntent = pendingIntentItem;
    }

    public String getProductId()
    {
        return productId;
    }

    public PendingIntent getPendingIntent()
    {
        return pendingIntent;
    }
}
