/*
 * Receives the id of the sub-panel to activate. TouchPanel implements it and PanelMessageHandler
 * calls it.
 */
package com.hi.apps.studio.toucher.core;

public interface PanelListener {
	void onPanelSelected(int panelId);
}
