package com.hi.apps.studio.control.center.panel.toggle;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Tile without a state: a click performs its action.
 */
public abstract class ActionToggle extends Toggle {

	public ActionToggle(Context context) {
		super(context);
	}

	public abstract Drawable getToggleDrawable(boolean checked);

	public abstract void performAction();

	@Override
	public void click() {
		performAction();
	}

	@Override
	public Drawable getDrawable() {
		return getToggleDrawable(false);
	}
}
