package com.hi.apps.studio.control.center.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of SingleChoice: one view and one value per option.
 */
public abstract class ChoiceAdapter extends ViewAdapter {

	public abstract Object getItem(int position);

	public abstract View createView(int position, ViewGroup parent);

	@Override
	public View getView(int position, ViewGroup parent) {
		// No convertView is offered, so every call builds a new view.
		return createView(position, parent);
	}
}
