/*
 * A long press on any slot, filled or empty, opens ShowAppActivity with the slot number under
 * item_position, as a tap on an empty slot does, then dismisses the Toucher.
 */
package com.hi.apps.studio.toucher.panel;

import android.content.Intent;
import android.view.View;

import com.hi.apps.studio.control.center.ShowAppActivity;
import com.hi.apps.studio.toucher.core.ToucherManager;

final class FavoriteLongClickListener implements View.OnLongClickListener {

	int mPosition = -1;
	final FavoritesPanel panel;

	public FavoriteLongClickListener(final FavoritesPanel panel, int position) {
		this.panel = panel;
		mPosition = position;
	}

	@Override
	public boolean onLongClick(View v) {
		Intent intent = new Intent(panel.mContext, ShowAppActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("item_position", mPosition);
		panel.mContext.startActivity(intent);
		// 隐藏Toucher.
		ToucherManager.getInstance().dismiss();
		// Returning true consumes the press, so the click listener does not also fire.
		return true;
	}

}
