/*
 * Broadcast receiver that turns broadcasts into control-center changes. It shows or hides the
 * arrow indicator and turns its touch effect on or off, tints or clears the disguise view,
 * reapplies the disguise settings, collapses the center when the screen turns off, and refreshes
 * its windows on screen on or user present. It also sets the panel background alpha and brings
 * back the disguise view. Each branch reads at most one extra from the intent and writes straight
 * into the shared ControlsCenter. Only the arrow-effect branch checks disguiseView for null, so
 * the other branches expect the center's views to exist when a broadcast arrives.
 */
package com.hi.apps.studio.control.center.ui;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.hi.apps.studio.control.center.utils.DebugLog;
import com.icontrol.style.os.R;

class ControlCenterReceiver extends BroadcastReceiver {

	final ControlsCenter center;

	ControlCenterReceiver(ControlsCenter controlsCenter) {
		center = controlsCenter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		DebugLog.logDebug("Control center receive action: " + action, false);
		if ("com.easyandroid.hi.action.ARROW_INDICATOR_ENABLED".equals(action)) {
			boolean indicatorVisible = intent.getBooleanExtra(
					"arrow_enabled", false);
			// The new value is also saved under settings_arrow_enabled, and commit() writes it at
			// once, on the receiver's thread.
			center.disguiseView.setIndicatorVisible(indicatorVisible);
			center.prefs.edit().putBoolean("settings_arrow_enabled",
					indicatorVisible).commit();
		} else if ("com.easyandroid.hi.action.TOUCHABLE_AT_SETTING"
				.equals(action)) {
			boolean atSetting = intent.getBooleanExtra("atSetting",
					false);
			// While at the setting screen the disguise view takes the ctrl_disguise_bg color;
			// otherwise it becomes fully transparent.
			center.disguiseView.setBackgroundColor(atSetting ? center.mContext
					.getResources().getColor(R.color.ctrl_disguise_bg)
					: Color.TRANSPARENT);

		} else if ("com.easyandroid.hi.action.TOUCHABLE_SETTINGS"
				.equals(action)) {
			center.applyDisguiseIntent(intent);
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			center.onCollapsed();
		} else if (Intent.ACTION_SCREEN_ON.equals(action)){
			center.refreshWindows();
		} else if ("com.easyandroid.hi.action.USER_PRESENT".equals(action)) {
			center.refreshWindows();
		}else if ("com.easyandroid.hi.action.ARROW_EFFECT_ENABLED"
				.equals(action)) {
			boolean touchEffectVisible = intent.getBooleanExtra(
					"arrow_effect_enabled", false);
			if (center.disguiseView != null) {
				center.disguiseView.setTouchEnabled(touchEffectVisible);
			}
		} else if("com.easyandroid.hi.action.THEME_SETTINGS".equals(action)){
			// A missing alpha extra falls back to 166 on the drawable's 0 to 255 scale, which is
			// about 65 percent opacity.
			int alphaValue = intent.getIntExtra("alpha", 166);
			center.controlCenterView.getBackground().setAlpha(alphaValue);
		} else if ("com.hi.apps.studio.control.center".equals(action)) {
			// This "show" broadcast comes from the PendingIntent posted by
			// DisguiseLongClickListener; it makes the disguise view visible again and cancels the
			// notification that listener posted with the same id, 101.
			if (intent.getBooleanExtra("show", false)) {
				// remove notification
				NotificationManager nm = (NotificationManager) center.mContext
						.getSystemService(Context.NOTIFICATION_SERVICE);
				center.disguiseView.setVisibility(View.VISIBLE);
				nm.cancel(101);
			}
		}

	}
}
