package com.hi.apps.studio.control.center.panel;

public interface PanelListener {
    /**
     * Receives the chosen item's position.
     */
    void onItemSelected(int itemPosition);
}
