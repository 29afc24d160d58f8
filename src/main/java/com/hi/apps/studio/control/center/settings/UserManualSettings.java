package com.hi.apps.studio.control.center.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hi.apps.studio.control.center.MyActivity;
import com.icontrol.style.os.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user guide, shown on the first launch and from the main screen: five pages, each with its
 * title; the start button on the last page stores that the guide has been seen and opens the main
 * screen.
 */
public class UserManualSettings extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * The page count comes from this array; guide_titles needs at least as many entries.
	 */
	static final int[] pageLayouts = { R.layout.guide_image_one, R.layout.guide_image_two,
			R.layout.guide_image_three, R.layout.guide_image_four, R.layout.guide_image_five };

	ViewPager pager;
	TextView titleText;
	Button startButton;
	String[] titles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		titles = getResources().getStringArray(R.array.guide_titles);
		List pages = new ArrayList();
		for (int i = 0; i < pageLayouts.length; i++) {
			// With a null parent the root layout parameters of each page are not applied.
			pages.add(getLayoutInflater().inflate(pageLayouts[i], null));
		}
		pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setAdapter(new ViewPagerAdapter(pages, this));
		pager.setOnPageChangeListener(this);
		titleText = (TextView) findViewById(R.id.guide_title);
		startButton = (Button) findViewById(R.id.start_use_btn);
		startButton.setOnClickListener(this);
		// ViewPager does not report the initial page, so its title and button are set here.
		onPageSelected(0);
	}

	@Override
	public void onPageSelected(int position) {
		titleText.setText(titles[position]);
		// Only the last page, index 4, shows the start button; INVISIBLE keeps its space on the
		// other pages.
		startButton.setVisibility(position == pageLayouts.length - 1 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onClick(View v) {
		// commit writes synchronously, so the flag is stored before the next screen starts.
		getSharedPreferences("first_pref", MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
		// From the main screen's manual row this returns to that screen instead of opening another.
		startActivity(new Intent(this, MyActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}
}
