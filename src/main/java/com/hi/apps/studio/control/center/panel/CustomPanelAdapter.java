/*
 * Feeds CustomPanel's cached views and visibilities to the group, one item per entry of
 * panelIndexes, so position, type and panel index coincide.
 */
package com.hi.apps.studio.control.center.panel;

import android.view.View;
import android.view.ViewGroup;

final class CustomPanelAdapter extends PanelAdapter {

    final CustomPanel owner;

    CustomPanelAdapter(CustomPanel panel) {
        owner = panel;
    }

    @Override
    public View getView(int i, ViewGroup viewgroup) {
        // Null until refreshPanels has created the view for this index.
        return (View) owner.panelViews.get(Integer.valueOf(owner.panelIndexes[i]));
    }

    @Override
    public PanelVisibility getPanelState(int i) {
        // A new object on each call, copied from the owner's array.
        PanelVisibility panelVisibility = new PanelVisibility();
        panelVisibility.visibility =  owner.panelVisibility[i];
        return panelVisibility;
    }

    @Override
    public int getCount() {
        return owner.panelIndexes.length;
    }

    @Override
    public int getType(int i) {
        return owner.panelIndexes[i];
    }
}
