package com.hi.apps.studio.control.center.panel;

public interface PanelListener {
    /**
     * Receives the panel content's new height.
     */
    void onHeightChanged(int height);
}
