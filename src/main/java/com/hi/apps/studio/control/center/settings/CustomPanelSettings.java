/*
 * Lets the user choose which panel sections are shown: a date line plus five sections with ids 0
 * to 4 (toggle, brightness, music, phone state and shortcut). Each of the five has a view that
 * shows a selected indicator and a CustomPanelItem model held in itemModels under the same id. A
 * click flips both the view's indicator and the model's checked flag. onClick then rebuilds a
 * comma list of the checked ids and stores it under "custom_panel". The date line is stored on its
 * own as the "show_date" int, 1 for shown and 0 for hidden. onCreate must open the preferences and
 * create the views before it builds the models, restores them from preferences and applies them.
 */
package com.hi.apps.studio.control.center.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.hi.apps.studio.control.center.widget.CustomPanelItemView;
import com.icontrol.style.os.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CustomPanelSettings extends Activity implements View.OnClickListener {
	Context mContext;
	CustomPanelItem toggleModel;
	CustomPanelItem brightnessModel;
	CustomPanelItem musicModel;
	CustomPanelItem phoneStateModel;
	CustomPanelItem shortcutModel;
	CustomPanelItemView dateItem;
	CustomPanelItemView toggleItem;
	CustomPanelItemView brightnessItem;
	CustomPanelItemView musicItem;
	CustomPanelItemView phoneStateItem;
	CustomPanelItemView shortcutItem;
	Button backButton;
	SharedPreferences prefs;
	/**
	 * Raw map from an Integer id to its CustomPanelItem; the order of ids in the stored list
	 * follows this map's iteration order.
	 */
	Map itemModels;

	/**
	 * Linear search that stops at the first match; an empty array gives false.
	 */
	private boolean containsValue(final int src[], int target) {
		boolean result = false;

		for (int i = 0; i < src.length; i++) {
			int item = src[i];
			if (target == item) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * The ids given to each CustomPanelItem equal its map key and the ids restoreItemStates
	 * checks, and onClick fetches models by these same keys.
	 */
	private void initItemModels() {
		itemModels = new HashMap();
		toggleModel = new CustomPanelItem(this, 0, mContext
				.getResources().getString(R.string.custom_panel_toggle));
		brightnessModel = new CustomPanelItem(this, 1,
				mContext.getResources()
						.getString(R.string.custom_panel_brightness));
		musicModel = new CustomPanelItem(this, 2, mContext
				.getResources().getString(R.string.custom_panel_music));
		phoneStateModel = new CustomPanelItem(this, 3,
				mContext.getResources()
						.getString(R.string.custom_panel_phonestate));
		shortcutModel = new CustomPanelItem(this, 4,
				mContext.getResources()
						.getString(R.string.custom_panel_shortcut));
		itemModels.put(0, toggleModel);
		itemModels.put(1, brightnessModel);
		itemModels.put(2, musicModel);
		itemModels.put(3, phoneStateModel);
		itemModels.put(4, shortcutModel);
	}

	/**
	 * The default "0,1,2,3,4" marks all five sections selected. For example "1,3" shows the
	 * indicator for brightness and phone state, hides it for the other three and sets the models
	 * to match.
	 */
	private void restoreItemStates() {
		String idsString = prefs.getString("custom_panel",
				"0,1,2,3,4");
		// A missing key counts as shown.
		int showDate = prefs.getInt("show_date", 1);
		if (showDate == 1) {
			dateItem.setIndicatorImage(R.drawable.hi_settings_item_selected);
			dateItem.setIndicatorVisibility(View.VISIBLE);
		} else {
			dateItem.setIndicatorVisibility(View.INVISIBLE);
		}
		int[] selectedIds = null;
		// An empty stored list skips all five sections, so their views and models keep their
		// initial state; any entry that is not an integer makes parseInt throw.
		if (!idsString.equals("")) {
			String[] strIds = idsString.split(",");
			selectedIds = new int[strIds.length];
			for (int i = 0; i < strIds.length; i++) {
				selectedIds[i] = Integer.parseInt(strIds[i]);
			}
			if (containsValue(selectedIds, 0)) {
				toggleItem.setIndicatorImage(R.drawable.hi_settings_item_selected);
				toggleItem.setIndicatorVisibility(View.VISIBLE);
				toggleModel.setChecked(true);
			} else {
				toggleItem.setIndicatorVisibility(View.INVISIBLE);
				toggleModel.setChecked(false);
			}
			if (containsValue(selectedIds, 1)) {
				brightnessItem
						.setIndicatorImage(R.drawable.hi_settings_item_selected);
				brightnessItem.setIndicatorVisibility(View.VISIBLE);
				brightnessModel.setChecked(true);
			} else {
				brightnessItem.setIndicatorVisibility(View.INVISIBLE);
				brightnessModel.setChecked(false);
			}
			if (containsValue(selectedIds, 2)) {
				musicItem.setIndicatorImage(R.drawable.hi_settings_item_selected);
				musicItem.setIndicatorVisibility(View.VISIBLE);
				musicModel.setChecked(true);
			} else {
				musicItem.setIndicatorVisibility(View.INVISIBLE);
				musicModel.setChecked(false);
			}
			if (containsValue(selectedIds, 3)) {
				phoneStateItem
						.setIndicatorImage(R.drawable.hi_settings_item_selected);
				phoneStateItem.setIndicatorVisibility(View.VISIBLE);
				phoneStateModel.setChecked(true);
			} else {
				phoneStateItem.setIndicatorVisibility(View.INVISIBLE);
				phoneStateModel.setChecked(false);
			}
			if (containsValue(selectedIds, 4)) {
				shortcutItem
						.setIndicatorImage(R.drawable.hi_settings_item_selected);
				shortcutItem.setIndicatorVisibility(View.VISIBLE);
				shortcutModel.setChecked(true);
			} else {
				shortcutItem.setIndicatorVisibility(View.INVISIBLE);
				shortcutModel.setChecked(false);
			}
		}
	}

	/**
	 * Toggle and shortcut receive the caller's flag, while phone state is always called with true,
	 * true. Brightness, music and date are not updated here.
	 */
	private void applyItemStates(boolean updateConfig) {
		toggleItem.updateState(mContext, updateConfig, false);
		shortcutItem.updateState(mContext, updateConfig, false);
		phoneStateItem.updateState(mContext, true, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.date_panel_item:
			// The stored value is the inverse of the old visibility: an indicator that was visible
			// stores 0.
			int indicatorVisibility = dateItem.getIndicatorVisibility();
			if (indicatorVisibility == View.VISIBLE) {
				dateItem.setIndicatorVisibility(View.INVISIBLE);
			} else {
				dateItem.setIndicatorVisibility(View.VISIBLE);
			}
			prefs.edit()
					.putInt(
							"show_date",
							indicatorVisibility == View.VISIBLE ? 0 : 1)
					.commit();
			break;
		case R.id.toggle_panel_item:
			if (toggleItem.getIndicatorVisibility() == View.VISIBLE) {
				toggleItem.setIndicatorVisibility(View.INVISIBLE);
				((CustomPanelItem) itemModels.get(0))
						.setChecked(false);
			} else {
				toggleItem.setIndicatorVisibility(View.VISIBLE);
				((CustomPanelItem) itemModels.get(0))
						.setChecked(true);
			}
			break;
		case R.id.brightness_panel_item:
			if (brightnessItem.getIndicatorVisibility() == View.VISIBLE) {
				brightnessItem.setIndicatorVisibility(View.INVISIBLE);
				((CustomPanelItem) itemModels.get(1))
						.setChecked(false);
			} else {
				brightnessItem.setIndicatorVisibility(View.VISIBLE);
				((CustomPanelItem) itemModels.get(1))
						.setChecked(true);
			}
			break;
		case R.id.music_panel_item:
			if (musicItem.getIndicatorVisibility() == View.VISIBLE) {
				musicItem.setIndicatorVisibility(View.INVISIBLE);
				((CustomPanelItem) itemModels.get(2))
						.setChecked(false);
			} else {
				musicItem.setIndicatorVisibility(View.VISIBLE);
				((CustomPanelItem) itemModels.get(2)).setChecked(true);
			}
			break;
		case R.id.phonestate_panel_item:
			if (phoneStateItem.getIndicatorVisibility() == View.VISIBLE) {
				phoneStateItem.setIndicatorVisibility(View.INVISIBLE);
				((CustomPanelItem) itemModels.get(3))
						.setChecked(false);
			} else {
				phoneStateItem.setIndicatorImage(
						R.drawable.hi_settings_item_selected);
				phoneStateItem.setIndicatorVisibility(View.VISIBLE);
				((CustomPanelItem) itemModels.get(3))
						.setChecked(true);
			}
			break;
		case R.id.shortcut_panel_item:
			if (shortcutItem.getIndicatorVisibility() == View.VISIBLE) {
				shortcutItem.setIndicatorVisibility(View.INVISIBLE);
				((CustomPanelItem) itemModels.get(4))
						.setChecked(false);
			} else {
				shortcutItem.setIndicatorVisibility(View.VISIBLE);
				((CustomPanelItem) itemModels.get(4))
						.setChecked(true);
			}
			break;
		// Finishing does not stop the rest of onClick, so the id list is still saved.
		case R.id.custom_panel_back:
			finish();
			overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
			break;
		}
		// Example: with toggle and music checked the builder holds "0,2,", which is trimmed to
		// "0,2".
		StringBuilder builder = new StringBuilder();
		Iterator iterator = itemModels.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			CustomPanelItem item = (CustomPanelItem) entry.getValue();
			if (item.isChecked()) {
				builder.append(item.getId() + ",");
			}
		}
		String idsChecked = builder.toString();
		// When nothing is checked nothing is written, so the preferences keep the last non-empty
		// list.
		if (!idsChecked.equals("")) {
			idsChecked = idsChecked.substring(0, idsChecked.length() - 1);
			prefs.edit().putString("custom_panel", idsChecked).commit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hi_settings_custom_panel);
		mContext = this;
		backButton = (Button) findViewById(R.id.custom_panel_back);
		backButton.setOnClickListener(this);
		dateItem = (CustomPanelItemView) findViewById(R.id.date_panel_item);
		dateItem.setName(mContext.getResources().getString(
				R.string.custom_panel_date));
		dateItem.setOnClickListener(this);
		dateItem.setConfigIconClickListener(new OpenDateSettingsListener(this));
		toggleItem = (CustomPanelItemView) findViewById(R.id.toggle_panel_item);
		toggleItem.setName(mContext.getResources().getString(
				R.string.custom_panel_toggle));
		toggleItem.setOnClickListener(this);
		toggleItem
				.setConfigIconClickListener(new OpenShortcutToggleListener(this));
		brightnessItem = (CustomPanelItemView) findViewById(R.id.brightness_panel_item);
		brightnessItem.setName(mContext.getResources().getString(
				R.string.custom_panel_brightness));
		brightnessItem.setOnClickListener(this);
		// Brightness hides its config icon, and phone state shows its icon explicitly.
		brightnessItem.setConfigIconVisibility(View.INVISIBLE);
		musicItem = (CustomPanelItemView) findViewById(R.id.music_panel_item);
		musicItem.setName(mContext.getResources().getString(
				R.string.custom_panel_music));
		musicItem.setOnClickListener(this);
		musicItem.setConfigIconClickListener(new OpenMusicPlayerListener(this));
		phoneStateItem = (CustomPanelItemView) findViewById(R.id.phonestate_panel_item);
		phoneStateItem.setName(mContext.getResources().getString(
				R.string.custom_panel_phonestate));
		phoneStateItem.setOnClickListener(this);
		phoneStateItem.setConfigIconVisibility(View.VISIBLE);
		phoneStateItem.setConfigIconClickListener(new OpenNotificationListener(
				this));
		shortcutItem = (CustomPanelItemView) findViewById(R.id.shortcut_panel_item);
		shortcutItem.setName(mContext.getResources().getString(
				R.string.custom_panel_shortcut));
		shortcutItem.setOnClickListener(this);
		shortcutItem
				.setConfigIconClickListener(new OpenShortcutAppListener(this));
		prefs = mContext.getSharedPreferences("control_center_settings",
				MODE_PRIVATE);
		initItemModels();
		restoreItemStates();
		// Passes false, so only phone state gets a true config flag at startup.
		applyItemStates(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
		}
		return false;
	}

}
