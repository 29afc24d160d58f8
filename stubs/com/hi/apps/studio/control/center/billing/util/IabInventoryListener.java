// Stand-in for IabHelper.QueryInventoryFinishedListener of Google's in-app billing v3 sample helper.
package com.hi.apps.studio.control.center.billing.util;

public interface IabInventoryListener {
	void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
