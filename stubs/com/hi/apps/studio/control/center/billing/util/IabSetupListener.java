// Stand-in for IabHelper.OnIabSetupFinishedListener of Google's in-app billing v3 sample helper.
package com.hi.apps.studio.control.center.billing.util;

public interface IabSetupListener {
	void onIabSetupFinished(IabResult result);
}
