/*
 * Long-click handler that hides the disguise view, vibrates for 50 milliseconds and posts an
 * ongoing notification with id 101. Tapping the notification broadcasts the action with show=true.
 * ControlCenterReceiver handles that broadcast by making the view visible again and cancelling
 * notification 101, so the action string, the extra and the id must match on both sides.
 */
package com.hi.apps.studio.control.center.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.icontrol.style.os.R;

class DisguiseLongClickListener implements View.OnLongClickListener {

	final DisguiseView disguiseView;

	DisguiseLongClickListener(DisguiseView disguiseView) {
		this.disguiseView = disguiseView;
	}

	@Override
	public boolean onLongClick(View v) {
		disguiseView.setVisibility(View.GONE);

		Vibrator vibrator = (Vibrator) disguiseView.mContext
				.getSystemService(Context.VIBRATOR_SERVICE);
		Notification notification = new Notification();
		notification.icon = R.drawable.controls_center_arrow_upward;
		notification.tickerText = disguiseView.mContext
				.getString(R.string.control_center_here);
		vibrator.vibrate(50);
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		Intent intent = new Intent("com.hi.apps.studio.control.center");
		intent.putExtra("show", true);
		PendingIntent pi = PendingIntent.getBroadcast(disguiseView.mContext, 0,
				intent, 0);

		notification.setLatestEventInfo(
				disguiseView.mContext,
				disguiseView.mContext.getString(R.string.control_center_here),
				disguiseView.mContext
						.getString(R.string.control_conter_click_here_back_mianscreen),
				pi);

		disguiseView.notificationManager.notify(101, notification);

		// Returning true consumes the long press, so no ordinary click, and so no expand, follows
		// it.
		return true;
	}

}
