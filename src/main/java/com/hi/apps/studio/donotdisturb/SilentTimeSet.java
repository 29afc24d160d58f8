/*
 * Edits the quiet-hour start and end times with one pair of cyclic wheels shared by both times:
 * hours 0 to 23 and minutes 0 to 59. selectedPicker says which time the wheels edit, 0 for start
 * and 1 for end. onResume loads both times from the package-named preferences (defaults "22:00"
 * and "7:00"), selects start and positions the wheels. A row tap switches the target and moves the
 * wheels to that row's time, and each wheel change rebuilds the target string and its label.
 * Leaving by either back path commits both times through saveTimes.
 */
package com.hi.apps.studio.donotdisturb;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hi.apps.studio.donotdisturb.widget.wheel.NumericWheelAdapter;
import com.hi.apps.studio.donotdisturb.widget.wheel.OnWheelChangedListener;
import com.hi.apps.studio.donotdisturb.widget.wheel.WheelView;
import com.icontrol.style.os.R;

public class SilentTimeSet extends Activity implements View.OnClickListener,OnWheelChangedListener{

	private Button backButton;
	/**
	 * Static, so the value is shared by every instance of this screen and outlives any single one;
	 * onResume resets it to 0.
	 */
	private static int selectedPicker=0;
	private LinearLayout fromLl;
	private LinearLayout toLl;
	private TextView fromTv;
	private TextView toTv;
	private WheelView hourWheel;
	private WheelView minsWheel;
	/**
	 * Holds the parsed hour at index 0 and the minute at index 1 of whichever time the wheels were
	 * last moved to.
	 */
	private int[] selectedValues=new int[2];
	
	private String timeStart;
	private String timeEnd;
	
	@Override
	public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
		/**
		 * 获取两个滚轮的值
		 */
		int hour=hourWheel.getCurrentItem();
		// Both wheels are read whichever one moved, so the target time always combines the current
		// hour and the current minute.
		int mins=minsWheel.getCurrentItem();
		
		
		if (selectedPicker==0) {
			// The string is built without padding, so hour 7 and minute 5 give "7:5". padTime
			// formats it only for display, and the unpadded form is what saveTimes stores.
			timeStart=hour+":"+mins;
			fromTv.setText(getString(R.string.silent_set_time_from, DisturbHelper.padTime(timeStart)));
			
		}else if(selectedPicker==1){
			timeEnd=hour+":"+mins;
			toTv.setText(getString(R.string.silent_set_time_to, DisturbHelper.padTime(timeEnd)));
		}
	}
	
	private SharedPreferences prefs;
	
	public void saveTimes() {
		SharedPreferences.Editor editor = prefs.edit();

		// Both keys are written every time, whether they changed or not.
		editor.putString(DisturbConfig.TIME_START, timeStart);
		editor.putString(DisturbConfig.TIME_END, timeEnd);
		editor.commit();
	}
	
	@Override
	public void onBackPressed() {
		saveTimes();
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.dnd_back:
			saveTimes();
			finish();	
			break;
		case R.id.silent_time_from_ll:
			selectedPicker=0;
			fromLl.setBackgroundResource(R.drawable.settings_item_bg_pressed);
			toLl.setBackgroundResource(R.drawable.settings_item_bg_normal);
			selectedValues=DisturbHelper.parseTime(timeStart);
			// The parsed hour and minute are used directly as item indexes. They line up with the
			// values because both adapters start at 0.
			hourWheel.setCurrentItem(selectedValues[0]);
			minsWheel.setCurrentItem(selectedValues[1]);
			break;
		case R.id.silent_time_to_ll:
			selectedPicker=1;
			fromLl.setBackgroundResource(R.drawable.settings_item_bg_normal);
			toLl.setBackgroundResource(R.drawable.settings_item_bg_pressed);
			selectedValues=DisturbHelper.parseTime(timeEnd);
			hourWheel.setCurrentItem(selectedValues[0]);
			minsWheel.setCurrentItem(selectedValues[1]);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disturb_silent_time_set);
		
		prefs = getSharedPreferences(getPackageName(), Context.MODE_MULTI_PROCESS);
		
		backButton = (Button)findViewById(R.id.dnd_back);
		backButton.setOnClickListener(this);
		
		fromLl=(LinearLayout) findViewById(R.id.silent_time_from_ll);
		fromLl.setOnClickListener(this);
		fromLl.setBackgroundResource(R.drawable.settings_item_bg_pressed);
		
		toLl=(LinearLayout) findViewById(R.id.silent_time_to_ll);
		toLl.setOnClickListener(this);
		
		fromTv=(TextView) findViewById(R.id.time_start_tv);
		toTv=(TextView) findViewById(R.id.time_end_tv);
		
		hourWheel=(WheelView)findViewById(R.id.alarmHour);
		minsWheel=(WheelView)findViewById(R.id.alarmMins);
		hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
		minsWheel.setAdapter(new NumericWheelAdapter(0, 59));
		// Cyclic wheels wrap, so scrolling past 23 hours or past 59 minutes returns to 0.
		hourWheel.setCyclic(true);
		minsWheel.setCyclic(true);
		
		hourWheel.addChangingListener(this);
		minsWheel.addChangingListener(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each visit starts with the start time selected, so the start row is pressed again here,
		// also when the end row was selected before the screen was left.
		selectedPicker=0;
		fromLl.setBackgroundResource(R.drawable.settings_item_bg_pressed);
		toLl.setBackgroundResource(R.drawable.settings_item_bg_normal);
		timeStart = prefs.getString(DisturbConfig.TIME_START, DisturbConfig.DEFAULT_TIME_START);
		timeEnd = prefs.getString(DisturbConfig.TIME_END, DisturbConfig.DEFAULT_TIME_END);
		
		Log.d("disturb", "---mTimeSetStart:"+timeStart+"--mTimeSetEnd:"+timeEnd);
		selectedValues=DisturbHelper.parseTime(timeStart);
		hourWheel.setCurrentItem(selectedValues[0]);
		minsWheel.setCurrentItem(selectedValues[1]);
		
		// Both labels are set here directly, because the wheel handler only refreshes the label of
		// the selected time.
		fromTv.setText(getString(R.string.silent_set_time_from, DisturbHelper.padTime(timeStart)));
		toTv.setText(getString(R.string.silent_set_time_to, DisturbHelper.padTime(timeEnd)));
	}
	
}
