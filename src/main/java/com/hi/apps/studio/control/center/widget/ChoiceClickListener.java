package com.hi.apps.studio.control.center.widget;

import android.view.View;

/**
 * Selects its option when the option's view is tapped.
 */
class ChoiceClickListener implements View.OnClickListener {

	/**
	 * The choice this listener reports to; one listener is made per option view.
	 */
	final SingleChoice choice;
	/**
	 * Position of this option, handed unchanged to selectItem on every tap.
	 */
	final int index;

	ChoiceClickListener(SingleChoice choice, int index) {
		this.choice = choice;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		choice.selectItem(index);
	}
}
