/*
 * Base class for tiles whose state is an int. A click runs the subclass's onClick and then sends
 * the label of the resulting state to ControlCenterManager. The description and drawable are both
 * derived from getState.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.hi.apps.studio.control.center.service.ControlCenterManager;

public abstract class StateToggle extends Toggle {
	
	protected int mState;

	public StateToggle(Context context) {
		super(context);
	}

	public abstract String getStateLabel(int state);

	@Override
	public void click() {
		onClick();
		ControlCenterManager.getInstance().setText(getStateLabel(getState()));
	}

	public abstract String getStateDescription(int state);

	@Override
	public String getDescription() {
		return getStateDescription(getState());
	}

	@Override
	public Drawable getDrawable() {
		return getStateDrawable(getState());
	}

	public abstract int getState();

	public abstract Drawable getStateDrawable(int state);

	public abstract void onClick();

	/**
	 * Every state change notifies the registered observers so that attached views redraw.
	 */
	public void setState(int state) {
		mState = state;
		notifyDataSetChanged();
	}
}
