/*
 * Builds the control panel view: an inflated layout whose container holds three sub-panels with
 * ids 1 to 3, created once and kept in panelMap. createView registers a PanelSwitcher with
 * ToucherManager, so selection requests arrive here through a handler. It must run before onResume
 * or onPanelSelected, which rely on the map. onResume shows the root view and selects panel 1, and
 * each selection pauses the previous sub-panel and resumes the chosen one. Clicking the root view
 * dismisses the toucher.
 */
package com.hi.apps.studio.toucher.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hi.apps.studio.control.center.panel.PanelAdapterBase;
import com.hi.apps.studio.control.center.panel.Panel;
import com.hi.apps.studio.toucher.panel.DevicePanel;
import com.hi.apps.studio.toucher.panel.FavoritesPanel;
import com.hi.apps.studio.toucher.panel.HomePanel;
import com.icontrol.style.os.R;

import java.util.HashMap;

public class TouchPanel extends PanelAdapterBase implements PanelListener {

	final int[] panelTypes = new int[] { 1, 2, 3 };
	HashMap panelMap = new HashMap();
	Panel currentPanel;
	ViewGroup mContainer;
	Context mContext;
	View panelView;

	@Override
	public View createView(int orientation, Context context) {
		ToucherManager.getInstance().setPanelListener(
				new PanelSwitcher(this));
		mContext = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		panelView = inflater.inflate(R.layout.toucher_panel, null);
		mContainer = panelView.findViewById(R.id.container);
		initViews();
		panelView.setOnClickListener(new PanelDismissListener(this));
		return panelView;
	}

	void initViews() {
		for (int i = 0; i < panelTypes.length; i++) {
			Panel panel = createPanel(panelTypes[i]);
			panelMap.put(panelTypes[i], panel);
			// Each sub-panel is paused right after creation, so only the one selected later is
			// resumed.
			View view = panel.createView(new Bundle());
			panel.onPause();
			if (view != null)
				mContainer.addView(view);
		}
	}

	@Override
	public void onDestroy() {
		ToucherManager.getInstance().clearPanelListener();
		// Each sub-panel releases what it registered or opened.
		for (Object panel : panelMap.values())
			((Panel) panel).onDestroy();
	}

	@Override
	public void onPause() {

		if (panelView != null)
			panelView.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		if (panelView != null)
			panelView.setVisibility(View.VISIBLE);

		onPanelSelected(1);
	}

	/**
	 * Unknown ids return null; initViews only passes the ids listed in panelTypes.
	 */
	Panel createPanel(int id) {
		Panel panel = null;
		switch (id) {
			case 1:
				panel = new HomePanel(mContext);
				break;
			case 2:
				panel = new FavoritesPanel(mContext);
				break;
			case 3:
				panel = new DevicePanel(mContext);
				break;
		}
		return panel;
	}

	@Override
	public void onPanelSelected(int id) {
		if (currentPanel != null)
			currentPanel.onPause();
		// Ids outside 1 to 3 map to null, so the resume call below needs a known id.
		currentPanel = (Panel) panelMap.get(id);
		currentPanel.onResume();
	}

}
