/*
 * Activity for picking the control center's theme and background alpha. The themes, themeRows and
 * themeIndicators arrays run in parallel, so index i ties a theme name to its row and its
 * indicator. Tapping a row applies the theme at once with the current alpha. The back button and
 * the back key both close the screen with the same slide animation.
 */
package com.hi.apps.studio.control.center.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.hi.apps.studio.control.center.service.ControlsService;
import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

import java.util.Timer;

/**
 * Theme screen: three themes and the background alpha. Applying saves both through ThemeHelper
 * and restarts ControlsService, so the control center is rebuilt with them.
 */
public class ThemeManagerSettings extends Activity implements View.OnClickListener {

	// Theme names ThemeHelper knows, in the order of the rows: black, white (black glyphs), colorful.
	static final String[] themes = { "default", "black", "pink" };
	/**
	 * Same order as themes; a row id also serves as the marker of the current selection.
	 */
	static final int[] themeRows = { R.id.settingsBlack, R.id.settingsWhite, R.id.settingsColorful };
	static final int[] themeIndicators = { R.id.settingsBlackIndicator, R.id.settingsWhiteIndicator, R.id.settingsColorfulIndicator };

	/**
	 * Read from ThemeHelper on create and passed along with every theme apply.
	 */
	int mAlpha;
	String currentTheme;
	/**
	 * Holds the row id, not the index; it stays 0 if the saved theme matches no name, leaving
	 * every indicator hidden.
	 */
	int currentRow;
	ImageView firstPreview;
	ImageView secondPreview;
	ImageView thirdPreview;
	SeekBar alphaSeekBar;
	Button backButton;
	Handler handler = new ThemeApplyHandler(this);
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hi_ctrl_thememanager_settings);
		currentTheme = ThemeHelper.getCurrentTheme(this);
		mAlpha = ThemeHelper.getBackgroundAlpha(this);
		firstPreview = (ImageView) findViewById(R.id.settingsBlackPrewView);
		secondPreview = (ImageView) findViewById(R.id.settingsWhitePrewView);
		thirdPreview = (ImageView) findViewById(R.id.settingsColorfulPrewView);
		for (int i = 0; i < themes.length; i++) {
			findViewById(themeRows[i]).setOnClickListener(this);
			if (themes[i].equals(currentTheme))
				currentRow = themeRows[i];
		}
		updateIndicators(currentRow);
		alphaSeekBar = (SeekBar) findViewById(R.id.settingsAlpha);
		// The range 0 to 255 matches the alpha range.
		alphaSeekBar.setMax(255);
		alphaSeekBar.setOnSeekBarChangeListener(new ThemeAlphaSeekListener(this));
		// The bar shows alpha inverted: alpha 255 gives progress 0 and alpha 0 gives 255.
		alphaSeekBar.setProgress(255 - mAlpha);
		backButton = (Button) findViewById(R.id.actionBack);
		backButton.setOnClickListener(this);
	}

	void updateIndicators(int row) {
		for (int i = 0; i < themeRows.length; i++) {
			findViewById(themeIndicators[i]).setVisibility(themeRows[i] == row ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.actionBack) {
			finish();
			// The transition is set right after finish, so it applies to this exit.
			overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
			return;
		}
		// Finds which theme row was tapped, since the back button returned above.
		for (int i = 0; i < themeRows.length; i++) {
			if (themeRows[i] == v.getId()) {
				currentTheme = themes[i];
				currentRow = themeRows[i];
				// This applies even when the tapped row is already selected, which still restarts
				// the service.
				applyTheme(currentTheme, mAlpha, currentRow);
			}
		}
	}

	/**
	 * Saves theme and alpha, marks the chosen row, and restarts ControlsService: it stops here and
	 * ThemeApplyTask has ThemeApplyHandler start it again a second later.
	 */
	void applyTheme(String theme, int alpha, int row) {
		ThemeHelper.saveCurrentTheme(this, theme);
		ThemeHelper.saveBackgroundAlpha(this, alpha);
		updateIndicators(row);
		// The service is stopped before the restart, so it comes back built from the theme and
		// alpha just saved.
		stopService(new Intent(this, ControlsService.class));
		// Indeterminate and not cancelable, so the dialog stays up until the restart path
		// dismisses it.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.thememanager_applying), true, false);
		Timer timer = new Timer();
		// Runs once after 1000 ms; each apply creates its own Timer.
		timer.schedule(new ThemeApplyTask(this, timer), 1000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
		}
		// Returns false for every key, back included, so no key is reported as handled.
		return false;
	}
}
