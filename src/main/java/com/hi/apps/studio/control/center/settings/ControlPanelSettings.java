/*
 * Shows and stores the settings for the touchable edge area of the control center. Values come
 * from the "control_center_settings" preferences: four on/off flags, plus the side, gravity,
 * width, height and auto flag of the area. onCreate builds a per-side table of gravity choices,
 * reads the stored area settings and sets the two choice lists and two seek bars to match. Only
 * the side, gravity, width and height are written back, by save() in onPause. Resuming and pausing
 * each broadcast TOUCHABLE_AT_SETTING, with atSetting true on resume and false on pause.
 */
package com.hi.apps.studio.control.center.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.SeekBar;

import com.hi.apps.studio.control.center.gravity.GravityConfig;
import com.hi.apps.studio.control.center.utils.DebugLog;
import com.hi.apps.studio.control.center.widget.HiCtrlSettingsToggleItemView;
import com.hi.apps.studio.control.center.widget.SingleChoice;
import com.icontrol.style.os.R;

import java.util.HashMap;

public class ControlPanelSettings extends Activity {
	/**
	 * Opened in onCreate before any toggle or loadDisguiseSettings reads it; save() needs it too,
	 * so it must not run before onCreate.
	 */
	SharedPreferences prefs;
	/**
	 * The side read by loadDisguiseSettings; save() writes it back instead when the side choice
	 * reports -1.
	 */
	int savedSide;
	/**
	 * Starts at 1; within this class it is only read for the debug log in save().
	 */
	int lastGravity = 1;
	SeekBar widthSeekBar;
	SeekBar heightSeekBar;
	HiCtrlSettingsToggleItemView arrowToggle;
	HiCtrlSettingsToggleItemView arrowEffectToggle;
	HiCtrlSettingsToggleItemView vibrationToggle;
	HiCtrlSettingsToggleItemView keyguardToggle;
	Button backButton;
	SingleChoice gravityChoice;
	SingleChoice sideChoice;
	/**
	 * Position i of the side choice matches sideValues[i]; onCreate uses this to turn a stored
	 * side into a selected index.
	 */
	final int[] sideValues = GravityConfig.gravityOptions;
	ControlPanelGravityAdapter gravityAdapter;
	String[] sideNames;
	final int[] bottomGravityIcons = GravityConfig.horizontalGravityIcons;
	final int[] rightGravityIcons = GravityConfig.rightGravityIcons;
	final int[] leftGravityIcons = GravityConfig.leftGravityIcons;
	final int[] horizontalGravities = GravityConfig.horizontalGravities;
	final int[] verticalGravities = GravityConfig.verticalGravities;
	/**
	 * Raw map from a Gravity side constant (BOTTOM, LEFT, RIGHT) to a GravityOptions, so lookups
	 * need a cast; a stored side outside these three keys yields null in onCreate.
	 */
	HashMap gravityOptions = new HashMap();

	/**
	 * The bottom side pairs the vertical_gravity labels with the horizontal gravities, while left
	 * and right share the horizontal_gravity labels and vertical gravities and differ only in
	 * icons. This must run before onCreate looks up the stored side.
	 */
	void initGravityOptions() {
		GravityOptions options = new GravityOptions(this);
		options.labels = getResources().getStringArray(R.array.vertical_gravity);
		options.icons = bottomGravityIcons;
		options.values = horizontalGravities;
		gravityOptions.put(Gravity.BOTTOM, options);
		options = new GravityOptions(this);
		options.labels = getResources().getStringArray(R.array.horizontal_gravity);
		options.icons = leftGravityIcons;
		options.values = verticalGravities;
		gravityOptions.put(Gravity.LEFT, options);
		options = new GravityOptions(this);
		options.labels = getResources().getStringArray(R.array.horizontal_gravity);
		options.icons = rightGravityIcons;
		options.values = verticalGravities;
		gravityOptions.put(Gravity.RIGHT, options);
	}

	/**
	 * Defaults are side BOTTOM, gravity CENTER, width 100 and height 22, so a fresh install gives
	 * width progress 90 and height progress 17. It also records savedSide as a side effect.
	 */
	GravityConfig loadDisguiseSettings() {
		GravityConfig config = new GravityConfig();
		config.side = prefs.getInt("disguise_side", Gravity.BOTTOM);
		savedSide = config.side;
		config.gravity = prefs.getInt("disguise_gravity", Gravity.CENTER);
		// stored sizes carry the offsets added in save()
		config.width = prefs.getInt("disguise_width", 100) - 10;
		config.height = prefs.getInt("disguise_height", 22) - 5;
		config.auto = prefs.getBoolean("disguise_auto", false);
		return config;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hi_ctrl_panel_settings);
		initGravityOptions();
		sideNames = getResources().getStringArray(R.array.touchable_area_sides);
		// Must be opened before the toggles below read their flags.
		prefs = getSharedPreferences("control_center_settings",
				Context.MODE_PRIVATE);
		widthSeekBar = (SeekBar) findViewById(R.id.settingsTouchableWidth);
		widthSeekBar.setOnSeekBarChangeListener(new WidthSeekListener(this));
		heightSeekBar = (SeekBar) findViewById(R.id.settingsTouchableHeight);
		heightSeekBar.setOnSeekBarChangeListener(new HeightSeekListener(this));
		arrowToggle = (HiCtrlSettingsToggleItemView) findViewById(R.id.arrow_enabled);
		arrowToggle.setLeftText(getResources().getString(
				R.string.title_controls_indicator));
		arrowToggle.setToggleChecked(prefs.getBoolean(
				"settings_arrow_enabled", true));
		arrowToggle.setToggleListener(new ArrowCheckListener(this));

		arrowEffectToggle = (HiCtrlSettingsToggleItemView) findViewById(R.id.settingsArrowEffect);
		arrowEffectToggle.setLeftText(getResources().getString(
				R.string.title_arrow_click_to_expand));
		arrowEffectToggle.setToggleChecked(prefs.getBoolean(
				"settings_arrow_click_effect_enabled", true));
		arrowEffectToggle.setToggleListener(new ArrowEffectCheckListener(this));

		vibrationToggle = (HiCtrlSettingsToggleItemView) findViewById(R.id.settingsTouchVibration);
		vibrationToggle.setLeftText(getResources().getString(
				R.string.title_touch_vibration));
		vibrationToggle.setToggleChecked(prefs.getBoolean("touch_vibration",
				true));
		vibrationToggle.setToggleListener(new VibrationCheckListener(this));

		keyguardToggle = (HiCtrlSettingsToggleItemView) findViewById(R.id.settingsKeyguardEnabled);
		keyguardToggle.setLeftText(getResources().getString(
				R.string.title_keyguard_enabled));
		keyguardToggle.setToggleChecked(prefs.getBoolean(
				"settings_keyguard_enabled", true));
		keyguardToggle.setToggleListener(new KeyguardCheckListener(this));
		backButton = (Button) findViewById(R.id.panel_settings_back);
		backButton.setOnClickListener(new FinishClickListener(this));
		gravityChoice = (SingleChoice) findViewById(R.id.touchableControlGravity);
		gravityAdapter = new ControlPanelGravityAdapter(this);
		gravityChoice.setAdapter(gravityAdapter);
		gravityChoice.setOnSelectListener(new GravitySelectListener(this));
		sideChoice = (SingleChoice) findViewById(R.id.touchableControlSide);
		sideChoice.setAdapter(new SideChoiceAdapter(this));
		sideChoice.setOnSelectListener(new DisguiseSelectListener(this));
		GravityConfig config = loadDisguiseSettings();
		Log.d("ControlCenter", "auto " + config.auto);
		// With the auto flag set, index 0 is chosen whatever side is stored. Otherwise the first
		// match in sideValues is used, and with no match the selection is left as the widget set
		// it.
		if (!config.auto) {
			for (int i = 0; i < sideValues.length; i++) {
				if (config.side == sideValues[i]) {
					sideChoice.setSelectedIndex(i);
					break;
				}
			}
		} else {
			sideChoice.setSelectedIndex(0);
		}
		// Picks the gravity list for the stored side; if the stored gravity is not among that
		// side's values, no gravity index is set.
		GravityOptions options = (GravityOptions) gravityOptions
				.get(config.side);
		gravityAdapter.setData(options);
		Log.d("ControlCenter", "prev.gravity:" + (options.values == null));
		for (int i = 0; i < options.values.length; i++) {
			if (config.gravity == options.values[i]) {
				gravityChoice.setSelectedIndex(i);
				break;
			}
		}
		// The seek bar listeners are already attached, so these calls may reach them; e.g. stored
		// width 100 sets progress 90.
		widthSeekBar.setProgress(config.width);
		heightSeekBar.setProgress(config.height);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key finishes the screen with the slide animation; every key, back
		// included, returns false without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
		}
		return false;
	}

	@Override
	protected void onPause() {
		// Settings are saved before the broadcast that tells listeners the settings screen is no
		// longer shown.
		super.onPause();
		save();
		Intent touchableIntent = new Intent("com.easyandroid.hi.action.TOUCHABLE_AT_SETTING");
		touchableIntent.putExtra("atSetting", false);
		sendBroadcast(touchableIntent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with onPause, which sends the same action with atSetting false.
		Intent touchableIntent = new Intent("com.easyandroid.hi.action.TOUCHABLE_AT_SETTING");
		touchableIntent.putExtra("atSetting", true);
		sendBroadcast(touchableIntent);
	}

	/**
	 * Each value is written by its own edit and commit, so each is stored on its own. Width and
	 * height add back the offsets subtracted on load, e.g. progress 90 is stored as 100 and
	 * progress 17 as 22.
	 */
	void save() {
		DebugLog.logDebug("width: " + widthSeekBar.getProgress() + " height: "
				+ heightSeekBar.getProgress() + " gravity: " + lastGravity,
				false);
		prefs.edit()
				.putInt("disguise_width", widthSeekBar.getProgress() + 10)
				.commit();
		prefs.edit()
				.putInt("disguise_height", heightSeekBar.getProgress() + 5)
				.commit();
		// The selected gravity item is unboxed from Integer, so a null item would throw here.
		prefs.edit()
				.putInt("disguise_gravity",
						(Integer) gravityChoice.getSelectedItem()).commit();
		int side = (Integer) sideChoice.getSelectedItem();
		if (side == -1) {// keep the side loaded at start
			side = savedSide;
		}
		prefs.edit().putInt("disguise_side", side).commit();
	}

}
