/*
 * Receives the inventory query that SetupFinishedListener started, dismisses the query dialog, and
 * turns the outcome into a screen state through updateUi. A failed query passes its own result on,
 * so updateUi can show the query-error branch that keeps the buy button.
 */
package com.hi.apps.studio.control.center.billing;

import android.util.Log;

import com.hi.apps.studio.control.center.billing.util.IabInventoryListener;
import com.hi.apps.studio.control.center.billing.util.IabResult;
import com.hi.apps.studio.control.center.billing.util.Inventory;
import com.hi.apps.studio.control.center.billing.util.Purchase;
import com.hi.apps.studio.control.center.billing.util.SkuDetails;

class InventoryFinishedListener implements IabInventoryListener {
	
	final BillingActivity activity;
	
	InventoryFinishedListener(BillingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onQueryInventoryFinished(IabResult result,Inventory inventory) {
	    Log.d("pop", "Query inventory finished.");
	    
	    if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

	    if (result.isFailure())
	    {
	        activity.logError("Failed to query inventory: " + result);
	        activity.updateUi(result);
	        return;
	    }
	    else {
	        Log.d("pop", "Query inventory was successful.");

	        // Do we have the premium upgrade?
			Purchase premiumPurchase = inventory.getPurchase("control.center.pro.key");
			SkuDetails sd = inventory.getSkuDetails("control.center.pro.key");
			Log.d("pop", "---------------------------------premiumPurchase:"+premiumPurchase);
			Log.d("pop", "---------------------------------sd:"+sd);
			Log.d("pop", "---------------------------------inventory:"+inventory);
			// The choice rests only on whether the inventory is empty: empty gives the buy state
			// (9901), anything else the owned state (9900). The looked-up purchase and details are
			// only logged.
			if(inventory.isEmpty()) {
                activity.updateUi(new IabResult(9901, null));
            } else {
                activity.updateUi(new IabResult(9900, null));
            }

	        Log.d("pop", "Initial inventory query finished; enabling main UI.");
	    }
	}

}
