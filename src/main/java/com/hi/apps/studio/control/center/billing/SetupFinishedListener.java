/*
 * Continues billing startup once IabHelper setup ends. It dismisses the setup dialog and reports a
 * failed setup through updateUi. Otherwise it opens a new dialog and starts the asynchronous
 * inventory query, whose result goes to InventoryFinishedListener.
 */
package com.hi.apps.studio.control.center.billing;

import android.util.Log;

import com.hi.apps.studio.control.center.billing.util.IabResult;
import com.hi.apps.studio.control.center.billing.util.IabSetupListener;

class SetupFinishedListener implements IabSetupListener {

    final BillingActivity activity;

    SetupFinishedListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        Log.d("pop", "Setup finished.");

        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            activity.updateUi(result);
            activity.logError("Problem setting up in-app billing: " + result);
            return;
        }

        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        Log.d("pop", "Setup successful. Querying inventory.");
        // InventoryFinishedListener dismisses this dialog when the query returns.
        activity.showProgress(null, "Querying inventory...");
        activity.iabHelper.queryInventoryAsync(activity.inventoryListener);
    }
}
