/*
 * Presents five shortcut buttons and routes every click through one onClick: home, lock screen and
 * recent apps run an ActionFactory action at once, while favorites and settings ask ToucherManager
 * for panel index 2 or 3. createView inflates the layout and bindButtons makes this panel each
 * button's listener, so createView must run before onPause or onResume touch rootView.
 */
package com.hi.apps.studio.toucher.panel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.hi.apps.studio.control.center.panel.Panel;
import com.hi.apps.studio.toucher.action.ActionFactory;
import com.hi.apps.studio.toucher.core.ToucherManager;
import com.icontrol.style.os.R;

public class HomePanel extends Panel implements View.OnClickListener{
	
	Button homeButton;
	Button settingsButton;
	Button favoritesButton;
	Button recentlyButton;
	Button lockScreenButton;
	View rootView;


	public HomePanel(Context context) {
		super(context);
	}

	void bindButtons(View root) {
		homeButton = root.findViewById(R.id.shortcutHome);
		homeButton.setOnClickListener(this);
		settingsButton = root.findViewById(R.id.shortcutSettings);
		settingsButton.setOnClickListener(this);
		favoritesButton = root.findViewById(R.id.shortcutFavorites);
		favoritesButton.setOnClickListener(this);
		recentlyButton = root.findViewById(R.id.shortcutRecently);
		recentlyButton.setOnClickListener(this);
		lockScreenButton = root.findViewById(R.id.shortcutLockScreen);
		lockScreenButton.setOnClickListener(this);
	}

	@Override
	public View createView(Bundle savedInstanceState) {
		rootView = LayoutInflater.from(mContext).inflate(R.layout.toucher_home, null);
		bindButtons(rootView);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Codes 4, 5 and 1 match the defaultTokens entries FavoritesPanel keeps for the same
		// tools, so a favorite tool slot and its shortcut run the same action.
		switch (v.getId()) {
			case R.id.shortcutLockScreen:
				ActionFactory.createAction(4).execute(mContext);
				break;
			case R.id.shortcutFavorites:
				ToucherManager.getInstance().notifyPanelSelected(2);
				break;
			case R.id.shortcutRecently:
				ActionFactory.createAction(5).execute(mContext);
				break;
			case R.id.shortcutSettings:
				ToucherManager.getInstance().notifyPanelSelected(3);
				break;
			case R.id.shortcutHome:
				ActionFactory.createAction(1).execute(mContext);
				break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		rootView.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		rootView.setVisibility(View.VISIBLE);
	}

}
