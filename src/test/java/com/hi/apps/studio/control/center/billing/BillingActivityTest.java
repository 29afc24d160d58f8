/*
 * Drives the purchase screen, with IabHelper.answerPaid choosing whether the helper reports the
 * product as paid. That switch and ControlsApplication.isProKeyInstalled are both static. unpaid()
 * resets them after every test so one test's purchase cannot leak into the next.
 */
package com.hi.apps.studio.control.center.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hi.apps.studio.control.center.ControlsApplication;
import com.hi.apps.studio.control.center.billing.util.IabHelper;
import com.icontrol.style.os.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

	@After
	public void unpaid() {
		IabHelper.answerPaid(false);
		ControlsApplication.isProKeyInstalled = false;
	}

	private int stored(BillingActivity a) {
		// Reads the install marker stored under the key from R.string.billing_is_installed; 0 is
		// both the default and the unpaid value.
		return a.getSharedPreferences(a.getPackageName(), Context.MODE_PRIVATE).getInt(a.getString(R.string.billing_is_installed), 0);
	}

	@Test
	public void purchaseEndsUnpaid() {
		BillingActivity a = Robolectric.buildActivity(BillingActivity.class).setup().get();
		View buy = a.findViewById(R.id.product_buy_btn);
		assertEquals(View.VISIBLE, buy.getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.billing_pro_intro_ll).getVisibility());
		assertEquals(a.getString(R.string.product_actionbtn_buy), ((TextView) buy).getText().toString());
		// Unpaid, the click replaces the product name with the billing-unavailable text and hides
		// the buy button, leaving nothing unlocked or stored.
		buy.performClick();
		assertEquals(a.getString(R.string.product_billing_unavailable), ((TextView) a.findViewById(R.id.product_name_tv)).getText().toString());
		assertEquals(View.GONE, buy.getVisibility());
		assertFalse(ControlsApplication.isProKeyInstalled);
		assertEquals(0, stored(a));
	}

	@Test
	public void paidPurchaseOkUnlocksPro() {
		IabHelper.answerPaid(true);
		BillingActivity a = Robolectric.buildActivity(BillingActivity.class).setup().get();
		View buy = a.findViewById(R.id.product_buy_btn);
		assertEquals(a.getString(R.string.product_has_buy), ((TextView) a.findViewById(R.id.product_name_tv)).getText().toString());
		// Paid, the click sets the static flag, stores 1 and starts an activity inside this app's
		// package.
		buy.performClick();
		assertTrue(ControlsApplication.isProKeyInstalled);
		assertEquals(1, stored(a));
		assertEquals(a.getPackageName(), shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
	}
}
