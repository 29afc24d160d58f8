/*
 * Builds the control-center group of five sub-panels, indexed 0 to 4, and decides which of them
 * are shown. createView opens the shared "control_center_settings" preferences, attaches a
 * CustomPanelAdapter to the inflated group and runs refreshPanels. refreshPanels creates each
 * missing sub-panel through PanelFactory, caches its view in panelViews and recomputes
 * panelVisibility from the "custom_panel" list or the orientation. After each refresh the adapter
 * is notified, and the summed height of the visible children goes to the callback when one is set.
 * Pause, resume and destroy calls are forwarded to every created sub-panel.
 */
package com.hi.apps.studio.control.center.panel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;

import com.icontrol.style.os.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomPanel extends PanelAdapterBase {

    CustomPanelGroup customPanelGroup;
    PanelAdapter panelAdapter;
    SharedPreferences prefs;
    SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new CustomPanelPrefListener(this);
    /**
     * Sub-panels in creation order; the lifecycle methods below walk this list.
     */
    ArrayList panels = new ArrayList();
    /**
     * Views keyed by boxed panel index; once an index is present here, refreshPanels never
     * rebuilds it.
     */
    HashMap panelViews = new HashMap();
    Context mContext;
    final int[] panelIndexes = {0, 1, 2, 3, 4};

    /**
     * Per-position visibility read by CustomPanelAdapter, reset to GONE at the start of each
     * refresh.
     */
    int[] panelVisibility = new int[]{
            View.GONE,
            View.GONE,
            View.GONE,
            View.GONE,
            View.GONE
    };

    @Override
    public View createView(int category, Context context) {
        mContext = context;
        prefs = mContext.getSharedPreferences("control_center_settings", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(prefsListener);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        customPanelGroup = (CustomPanelGroup) inflater.inflate(
                R.layout.control_center_custom_panel_group, null);
        panelAdapter = new CustomPanelAdapter(this);
        customPanelGroup.setAdapter(panelAdapter);
        // Must follow the prefs and adapter setup above, because refreshPanels reads prefs and
        // notifies panelAdapter.
        refreshPanels();
        return customPanelGroup;
    }

    void updateHeight() {
        int height = 0;
        for (int i = 0; i < customPanelGroup.getChildCount(); i++) {
            View child = customPanelGroup.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                // Only visible children count, each by its declared layout height.
                height += child.getLayoutParams().height;
            }
        }
        if (callback != null)
            callback.onHeightChanged(height);
    }

    void refreshPanels() {
        for (int i = 0; i < panelIndexes.length; i++) {
            panelVisibility[i] = View.GONE;
        }
        // With no saved value every panel is listed. Each entry must be an integer from 0 to 4,
        // since it indexes panelVisibility directly; for example "0,2" in portrait shows only
        // panels 0 and 2.
        String panelStrs = prefs.getString("custom_panel", "0,1,2,3,4");
        String[] panelStrings = panelStrs.split(",");

        // landscape shows every panel, portrait only the chosen ones
        if (Configuration.ORIENTATION_LANDSCAPE == mContext.getResources().getConfiguration().orientation) {
            for (int i = 0; i < panelVisibility.length; i++) {
                panelVisibility[i] = View.VISIBLE;
            }
        } else {
            for (int i = 0; i < panelStrings.length; i++) {
                int index = Integer.valueOf(panelStrings[i]);
                panelVisibility[index] = View.VISIBLE;
            }
        }
        for (int i = 0; i < panelIndexes.length; i++) {
            // A panel is created only on the first refresh for its index; later refreshes change
            // only visibility.
            if (panelViews.get(panelIndexes[i]) == null) {
                Panel panel = PanelFactory.createPanel(mContext, panelIndexes[i]);
                panels.add(panel);
                panelViews.put(panelIndexes[i], panel.createView(null));
            }
        }
        panelAdapter.notifyDataSetChanged();
        updateHeight();
    }

    @Override
    public void onDestroy() {
        prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
        for (Object panelObj : panels) {
            Panel panel = (Panel) panelObj;
            panel.onDestroy();
        }
        panels.clear();
        // With panelViews empty, a later refreshPanels would build fresh sub-panels.
        panelViews.clear();
    }

    @Override
    public void onPause() {
        for (Object panelObj : panels) {
            Panel panel = (Panel) panelObj;
            panel.onPause();
        }
    }

    @Override
    public void onResume() {
        for (Object panelObj : panels) {
            Panel panel = (Panel) panelObj;
            panel.onResume();
        }
    }
}
