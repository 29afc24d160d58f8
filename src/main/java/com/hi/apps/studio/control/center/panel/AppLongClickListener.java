package com.hi.apps.studio.control.center.panel;

import android.content.Intent;
import android.view.View;

import com.hi.apps.studio.control.center.ShowAppActivity;
import com.hi.apps.studio.control.center.service.ControlCenterManager;

/**
 * A long press on a changeable shortcut opens the picker for its slot, with the remove button.
 */
final class AppLongClickListener implements View.OnLongClickListener {

	final ShortcutPagerAdapter adapter;
	int mPosition;

	AppLongClickListener(ShortcutPagerAdapter owner, int position) {
		adapter = owner;
		mPosition = position;
	}

	@Override
	public boolean onLongClick(View v) {
		Intent intent = new Intent(adapter.owner.mContext, ShowAppActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("item_position", mPosition);
		adapter.owner.mContext.startActivity(intent);
		ControlCenterManager.getInstance().dismiss();
		return true;
	}
}
