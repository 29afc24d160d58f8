// Stand-in for IabHelper.OnIabPurchaseFinishedListener of Google's in-app billing v3 sample helper.
package com.hi.apps.studio.control.center.billing.util;

public interface IabPurchaseListener {
	void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
