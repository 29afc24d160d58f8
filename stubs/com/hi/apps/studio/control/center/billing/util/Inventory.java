// Stand-in for Inventory of Google's in-app billing v3 sample helper (Google Play billing client).
// Holds a purchase only after a test's own IabHelper.answerPaid(true).
package com.hi.apps.studio.control.center.billing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	public SkuDetails getSkuDetails(String sku) {
		return null;
	}

	public boolean isEmpty() {
		return purchases.isEmpty();
	}

	public String toString() {
		return "Inventory:" + purchases.keySet();
	}
}
