package com.hi.apps.studio.control.center.panel.toggle;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.hi.apps.studio.control.center.service.ControlCenterManager;

/**
 * Tile with a checked and an unchecked state; a click applies the flipped state and shows its
 * message.
 */
public abstract class OnOffToggle extends Toggle {

	private boolean mChecked;

	public OnOffToggle(Context context) {
		super(context);
	}

	public abstract Drawable getToggleDrawable(boolean checked);

	public abstract String getToggleText(boolean checked);

	public abstract void applyChecked(boolean checked);

	public abstract String getStateMessage(boolean checked);

	public boolean isChecked() {
		return mChecked;
	}

	/**
	 * Every change notifies observers, which refreshes the bound view.
	 */
	public void setChecked(boolean checked) {
		// setChecked notifies observers on every call, even when the value is unchanged, so
		// callers may re-post the current state.
		mChecked = checked;
		notifyDataSetChanged();
	}

	@Override
	public void click() {
		// The state flips here before applyChecked runs, so the tile redraws at once even if the
		// system reports the change later.
		boolean checked = !isChecked();
		setChecked(checked);
		applyChecked(checked);
		ControlCenterManager.getInstance().setText(getStateMessage(checked));
	}

	@Override
	public String getDescription() {
		return getToggleText(isChecked());
	}

	@Override
	public Drawable getDrawable() {
		return getToggleDrawable(isChecked());
	}
}
