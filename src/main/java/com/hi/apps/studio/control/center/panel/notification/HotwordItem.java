package com.hi.apps.studio.control.center.panel.notification;

import android.content.Context;

import com.hi.apps.studio.control.center.panel.shortcut.LinkClickListener;

/**
 * A hot search word; a tap opens its address. Both may be null while no words are cached.
 */
public class HotwordItem extends NotificationBaseItem {

	public HotwordItem(Context context, String title, String url) {
		super(context);
		mView.setTitle(title);
		mView.setValue(null);
		if (url != null)
			mView.setOnClickListener(new LinkClickListener(url));
	}
}
