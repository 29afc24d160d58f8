/*
 * Starts the purchase flow for control.center.pro.key with request code 10001 and reports to the
 * activity's shared purchase listener.
 */
package com.hi.apps.studio.control.center.billing;

import android.view.View;

class BuyClickListener implements View.OnClickListener{
	
	final BillingActivity activity;
    
	BuyClickListener(BillingActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.iabHelper.launchPurchaseFlow(activity, "control.center.pro.key", 10001, activity.purchaseListener, "");
	}

}
