/*
 * Turns a message whose what is 1 into a call to panel.updatePlayState() on the handler's thread;
 * it ignores every other what value.
 */
package com.hi.apps.studio.control.center.panel;

import android.os.Handler;
import android.os.Message;

class ControlHandler extends Handler
{
	final MusicPlayerPanel panel;
		
	ControlHandler(MusicPlayerPanel panel)
	{
		this.panel = panel;
	}
	
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                panel.updatePlayState();
                break;
        }
    }
}
