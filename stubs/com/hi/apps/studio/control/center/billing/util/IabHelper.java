// Stand-in for IabHelper of Google's in-app billing v3 sample helper, the client of Google Play's
// billing service, which is not rebuilt. Setup succeeds, the inventory holds no purchase and a
// purchase flow ends unpaid (response 3, billing unavailable). Only a test's own call to
// answerPaid(true) makes it answer paid.
package com.hi.apps.studio.control.center.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
	static boolean paid = false;

	public boolean setupDone = false;

	public static void answerPaid(boolean isPaid) {
		paid = isPaid;
	}

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(IabSetupListener listener) {
		setupDone = true;
		listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
	}

	/**
	 * Answers at once on the caller's thread; the real helper queries on a worker thread.
	 */
	public void queryInventoryAsync(IabInventoryListener listener) {
		Inventory inventory = new Inventory();
		if (paid) {
			inventory.purchases.put("control.center.pro.key", new Purchase("control.center.pro.key", ""));
		}
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory);
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, IabPurchaseListener listener, String extraData) {
		if (paid) {
			listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(sku, extraData));
		} else {
			listener.onIabPurchaseFinished(new IabResult(3, "Billing Unavailable"), null);
		}
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		setupDone = false;
	}
}
