/*
 * Pairs a collection of product SKU strings with a map of Amazon in-app purchasing Item objects
 * keyed by string, and returns both unchanged through getters.
 */
package unnamed;

import com.amazon.inapp.purchasing.Item;

import java.util.Collection;
import java.util.Map;

public class AmazonItemsHolder
{
    private Map<String, Item> items;
    private Collection<String> skus;

    public AmazonItemsHolder(Collection<String> skus, Map<String, Item> items)
    {
        this.skus = skus;
        this.items = items;
    }

    public Collection<String> getSkus()
    {
        return skus;
    }

    public Map<String, Item> getItems()
    {
        return items;
    }

}
