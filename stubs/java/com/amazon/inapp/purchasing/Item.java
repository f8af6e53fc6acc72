// Stand-in for the Amazon in-app purchasing item (only held by AmazonItemsHolder).
package com.amazon.inapp.purchasing;

public class Item {
}
