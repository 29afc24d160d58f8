/*
 * Turns panel-selection calls into handler messages, so the PanelListener runs later rather than
 * inside the caller.
 */
package com.hi.apps.studio.toucher.core;

import android.os.Handler;

/**
 * 通知活动面板的改变
 *
 */
public class PanelSwitcher implements PanelSelectionListener {
	Handler mHandler;
	PanelListener listener;

	public PanelSwitcher(PanelListener listener) {
		mHandler = new PanelMessageHandler(this);
		this.listener = listener;
	}

	@Override
	public void onPanelSelected(int panelId) {
		// Pending selections are dropped first, so when several ids arrive quickly only the latest
		// is delivered.
		mHandler.removeMessages(1);
		mHandler.obtainMessage(1, Integer.valueOf(panelId)).sendToTarget();
	}

}
