/*
 * Handles the end of a purchase flow. A failure is shown through updateUi using its own response
 * code. Otherwise the purchase goes through verifyPurchase, and the screen moves to the purchased
 * state (9902), which waits for OK.
 */
package com.hi.apps.studio.control.center.billing;

import android.util.Log;

import com.hi.apps.studio.control.center.billing.util.IabPurchaseListener;
import com.hi.apps.studio.control.center.billing.util.IabResult;
import com.hi.apps.studio.control.center.billing.util.Purchase;

class PurchaseFinishedListener implements IabPurchaseListener {

    final BillingActivity activity;

    PurchaseFinishedListener(BillingActivity activity) {
        this.activity = activity;
    }


	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.d("pop", "Purchase finished: " + result + ", purchase: "+ purchase);

        if (result.isFailure()) {
            activity.logError("Error purchasing: " + result);
            activity.updateUi(result);
            return;
        }
        else if (!activity.verifyPurchase(purchase)) {
            activity.logError("Error purchasing. Authenticity verification failed.");
            // This path closes any progress dialog and leaves the screen as it was.
            activity.toggleProgress(false);
            return;
        }
        else {
	        Log.d("pop", "Purchase successful.");
	        activity.updateUi(new IabResult(9902, null));
        }
    }
}
