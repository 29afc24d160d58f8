/*
 * Maps a panel type constant to a new panel instance for the given context.
 */
package com.hi.apps.studio.control.center.panel;

import android.content.Context;

public class PanelFactory {

	public static final int TYPE_TOGGLE = 0;
	public static final int TYPE_BRIGHTNESS = 1;
	public static final int TYPE_MEDIA_PLAYER = 2;
	public static final int TYPE_NOTIFICATION = 3;
	public static final int TYPE_SHORTCUT = 4;

	public static Panel createPanel(Context context, int type) {
		Panel panel = null;
		switch (type) {
		case TYPE_TOGGLE:
			panel = new TogglePanel(context);
			break;
		case TYPE_BRIGHTNESS:
			panel = new BrightnessPanel(context);
			break;
		case TYPE_MEDIA_PLAYER:
			panel = new MusicPlayerPanel(context);
			break;
		case TYPE_SHORTCUT:
			panel = new ShortcutPanel(context);
			break;
		case TYPE_NOTIFICATION:
			panel = new NotificationPanel(context);
			break;
		}
		// A type outside 0 to 4 matches no case, so the caller gets null, for example for 5.
		return panel;
	}
}
