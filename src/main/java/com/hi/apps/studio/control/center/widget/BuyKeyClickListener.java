/*
 * Handles the buy button of BuyProKeyLinearPager: it launches the billing intent from the stored
 * context, then closes the control center panel through ControlCenterManager.
 */
package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hi.apps.studio.control.center.service.ControlCenterManager;
import com.hi.apps.studio.control.center.utils.ControlCenterUtils;

/**
 * The buy button of the pro-key page: opens the purchase screen and closes the panel.
 */
class BuyKeyClickListener implements View.OnClickListener {

	final BuyProKeyLinearPager pager;
	final Context context;

	BuyKeyClickListener(BuyProKeyLinearPager pager, Context context) {
		this.pager = pager;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent = ControlCenterUtils.createBillingIntent(context);
		// The flag is always added, so this works from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		// This runs only after startActivity returns without throwing.
		ControlCenterManager.getInstance().dismiss();
	}
}
