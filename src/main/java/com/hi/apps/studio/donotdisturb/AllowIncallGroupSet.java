/*
 * Lets the user choose which callers may ring through during do-not-disturb: "everyone", "none",
 * "favorite" or "contacts". The choice is stored under DisturbConfig.INCALL_ALLOW. onResume reads
 * the stored value into incallAllow and marks its row through selectOption. Each row tap moves the
 * mark and updates incallAllow, and saveConfig writes the value back when the user leaves by the
 * system back key or the on-screen back button. The preferences file is the package-named one that
 * DisturbSetting and DisturbConfig read, so DisturbSetting's summary shows the choice when that
 * screen resumes.
 */
package com.hi.apps.studio.donotdisturb;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.icontrol.style.os.R;

/**
 * 允许来电 联系人组设置
 */
public class AllowIncallGroupSet extends Activity implements View.OnClickListener{
	
	private Button backButton;
	private ImageView everyoneIv;
	private ImageView noneIv;
	private ImageView favoriteIv;
	private ImageView contactsIv;
	private LinearLayout everyoneLl;
	private LinearLayout noneLl;
	private LinearLayout favoriteLl;
	private LinearLayout contactsLl;
	
	/**
	 * 允许来电联系人
	 */
	private String incallAllow;
	
	
	/**
	 * 设置选中
	 * @param option
	 */
	private 	void selectOption(String option) {
		// Each branch shows exactly one of the four check-mark images and hides the other three. A
		// value that matches none of the four strings leaves the marks as they were.
		if("everyone".equals(option)) {
			everyoneIv.setVisibility(View.VISIBLE);
			noneIv.setVisibility(View.GONE);
			favoriteIv.setVisibility(View.GONE);
			contactsIv.setVisibility(View.GONE);
		} else if("none".equals(option)) {
			everyoneIv.setVisibility(View.GONE);
			noneIv.setVisibility(View.VISIBLE);
			favoriteIv.setVisibility(View.GONE);
			contactsIv.setVisibility(View.GONE);
		} else if("favorite".equals(option)) {
			everyoneIv.setVisibility(View.GONE);
			noneIv.setVisibility(View.GONE);
			favoriteIv.setVisibility(View.VISIBLE);
			contactsIv.setVisibility(View.GONE);
		}else if("contacts".equals(option)) {
			everyoneIv.setVisibility(View.GONE);
			noneIv.setVisibility(View.GONE);
			favoriteIv.setVisibility(View.GONE);
			contactsIv.setVisibility(View.VISIBLE);
		}
	}
	
	private SharedPreferences prefs;
	
	/**
	 * disturb 设置数据保存
	 */
	public void saveConfig() {
		SharedPreferences.Editor editor = prefs.edit();
		
		// Writes whatever incallAllow holds at this moment: the value read in onResume, unless a
		// row was tapped since then.
		editor.putString(DisturbConfig.INCALL_ALLOW, incallAllow);
		Log.i("disturb","saveConfig()  :[incall_allow:"+incallAllow+"]");
		
		// commit writes synchronously, so the value is on disk before the screen finishes and
		// before DisturbSetting reloads it in its onResume.
		editor.commit();
	}
	
	@Override
	public void onBackPressed() {
		// Saving has to come before super, because super.onBackPressed finishes the activity.
		saveConfig();
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.incall_everyone_ll:
			selectOption("everyone");
			incallAllow = "everyone";
			break;
		case R.id.incall_none_ll:
			selectOption("none");
			incallAllow = "none";
			break;
		case R.id.incall_favorite_ll:
			selectOption("favorite");
			incallAllow = "favorite";
			break;
		case R.id.incall_contacts_ll:
			selectOption("contacts");
			incallAllow = "contacts";
			break;
		case R.id.dnd_back:
			saveConfig();
			finish();	
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disturb_allow_incall_group_set);
		
		prefs = getSharedPreferences(getPackageName(), Context.MODE_MULTI_PROCESS);
		
		backButton = (Button)findViewById(R.id.dnd_back);
		backButton.setOnClickListener(this);
		
		everyoneIv = (ImageView)findViewById(R.id.incall_everyone_iv);
		noneIv = (ImageView)findViewById(R.id.incall_none_iv);
		favoriteIv = (ImageView)findViewById(R.id.incall_favorite_iv);
		contactsIv = (ImageView)findViewById(R.id.incall_contacts_iv);
		
		everyoneLl = (LinearLayout)findViewById(R.id.incall_everyone_ll);
		everyoneLl.setOnClickListener(this);
		noneLl = (LinearLayout)findViewById(R.id.incall_none_ll);
		noneLl.setOnClickListener(this);
		favoriteLl = (LinearLayout)findViewById(R.id.incall_favorite_ll);
		favoriteLl.setOnClickListener(this);
		contactsLl = (LinearLayout)findViewById(R.id.incall_contacts_ll);
		contactsLl.setOnClickListener(this);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Read here rather than in onCreate so the mark matches the stored value every time the
		// screen returns to the front. With no stored value the default is "none".
		incallAllow = prefs.getString(DisturbConfig.INCALL_ALLOW, DisturbConfig.DEFAULT_INCALL_ALLOW);
		
		Log.i("disturb","read config  :[incall_allow:"+incallAllow+"]");
		
		selectOption(incallAllow);
		
	}
}
