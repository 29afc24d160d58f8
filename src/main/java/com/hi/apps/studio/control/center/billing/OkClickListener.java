/*
 * Confirms an upgrade by storing purchaseState 1, setting the app-wide pro flag and restarting the
 * app.
 */
package com.hi.apps.studio.control.center.billing;

import android.view.View;

import com.hi.apps.studio.control.center.ControlsApplication;

class OkClickListener implements View.OnClickListener{

    final BillingActivity activity;

    OkClickListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This must be set before savePurchaseState, which writes this field.
        activity.purchaseState = 1;

        // save the data. (Including isInstalled = true.)
        activity.savePurchaseState();

		ControlsApplication.isProKeyInstalled = true;

		activity.restartApp();
		return;
    }

}
