/*
 * Lets the user choose a music player from a list filled by MusicPlayerAdapter. Each onResume
 * first runs updateMusicRecommend and then posts MusicPlayerLoader to the handler to refresh the
 * list. updateMusicRecommend checks whether either listed package is installed, loads and scales
 * the music icon, and hides the recommend view on both of its paths.
 */
package com.hi.apps.studio.control.center.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.hi.apps.studio.control.center.ControlsApplication;
import com.hi.apps.studio.control.center.utils.BitmapZoomer;
import com.hi.apps.studio.control.center.utils.ControlCenterUtils;
import com.hi.apps.studio.control.center.widget.ChoiceAdapter;
import com.hi.apps.studio.control.center.widget.SingleChoice;
import com.icontrol.style.os.R;

import java.util.ArrayList;

public class MusicPlayerSettings extends Activity {
	/**
	 * Created when the activity object is built, before onCreate; the list refresh runs through
	 * it.
	 */
	Handler mHandler = new MusicPlayerHandler(this);
	/**
	 * Checked in order; the first installed package ends the search.
	 */
	static final String musicPackages[] = { "com.easyandroid.free.music",
			"com.easyandroid.music", };
	ArrayList packageList = new ArrayList();
	SharedPreferences prefs;
	SingleChoice musicChoice;
	ChoiceAdapter playerAdapter;
	/**
	 * Starts false and is only set once a listed package is found.
	 */
	boolean musicInstalled = false;
	View recommendView;
	ImageView iconView;
	Button backButton;

	/**
	 * Posts the loader instead of running it inline, so it runs after onResume returns.
	 */
	void postPlayerListRefresh() {
		mHandler.post(new MusicPlayerLoader(this));
	}

	/**
	 * If the pro flag (isProKeyInstalled) is set, the view is hidden and the method returns early, so
	 * musicInstalled and the icon are not updated. musicInstalled is only ever set to true here,
	 * never reset.
	 */
	void updateMusicRecommend() {
		if (ControlsApplication.isProKeyInstalled) {
			recommendView.setVisibility(View.GONE);
			return;
		}
		for (int i = 0, s = musicPackages.length; i < s; i++) {
			String target = musicPackages[i];
			if (ControlCenterUtils.isPackageInstalled(this, target)) {
				musicInstalled = true;
				break;
			}
		}
		// The dimensions are floats truncated to whole pixels by the cast.
		iconView.setImageBitmap(BitmapZoomer
				.zoomBitmap(BitmapFactory.decodeResource(getResources(),
						R.drawable.hi_music),
						(int) getResources().getDimension(
								R.dimen.music_player_icon_width), (int) getResources()
								.getDimension(R.dimen.music_player_icon_height)));
		// Hidden here as in the early return, so this class never leaves the recommend view
		// visible.
		recommendView.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hi_settings_music_player);
		prefs = getSharedPreferences("control_center_settings",
				Context.MODE_PRIVATE);
		backButton = (Button) findViewById(R.id.actionBack);
		backButton.setOnClickListener(new MusicPlayerBackListener(this));
		musicChoice = (SingleChoice) findViewById(R.id.music_player_choice);
		musicChoice.setOnSelectListener(new MusicPlayerSelectListener(this));
		playerAdapter = new MusicPlayerAdapter(this);
		musicChoice.setAdapter(playerAdapter);
		// Both views must be found here, because updateMusicRecommend uses them on every resume.
		recommendView = findViewById(R.id.music_recommend);
		iconView = (ImageView) findViewById(R.id.icon);
		recommendView.setOnClickListener(new MusicPlayerShareListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The recommend check runs before the list refresh is posted, and both repeat each time
		// the screen returns to the foreground.
		updateMusicRecommend();
		postPlayerListRefresh();
	}
}
