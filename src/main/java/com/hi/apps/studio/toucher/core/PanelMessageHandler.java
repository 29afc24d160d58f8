/*
 * Handler that takes messages with what 1 and a boxed panel id, and passes the id to the
 * switcher's PanelListener on the thread of the handler's looper. Messages with any other what are
 * ignored.
 */
package com.hi.apps.studio.toucher.core;

import android.os.Handler;
import android.os.Message;

final class PanelMessageHandler extends Handler{

	final PanelSwitcher switcher;

	PanelMessageHandler(PanelSwitcher switcher){
		super();
		this.switcher=switcher;
	}

	@Override
	public void handleMessage(Message msg){
		switch(msg.what){
			case 1:
				final int panelId=(Integer)msg.obj;
				switcher.listener.onPanelSelected(panelId);
				break;
		}
	}
}
