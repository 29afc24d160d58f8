/*
 * Entry point for panel selection requests; ToucherManager forwards notifyPanelSelected calls to
 * it.
 */
package com.hi.apps.studio.toucher.core;

public interface PanelSelectionListener {
	void onPanelSelected(int panelId);
}
