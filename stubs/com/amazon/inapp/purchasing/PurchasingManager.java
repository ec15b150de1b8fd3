// Stand-in for the Amazon Appstore SDK: no store is reached, so no page follows.
package com.amazon.inapp.purchasing;

public class PurchasingManager {
	public static void initiatePurchaseUpdatesRequest(Offset offset){
	}
}
