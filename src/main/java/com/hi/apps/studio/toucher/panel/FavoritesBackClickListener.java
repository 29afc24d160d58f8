/*
 * Click handler for the favorites panel's back view; it asks the shared ToucherManager to select
 * panel index 1.
 */
package com.hi.apps.studio.toucher.panel;

import android.view.View;

import com.hi.apps.studio.toucher.core.ToucherManager;

final class FavoritesBackClickListener implements View.OnClickListener {

	final FavoritesPanel panel;

	FavoritesBackClickListener(final FavoritesPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		ToucherManager.getInstance().notifyPanelSelected(1);
	}

}
