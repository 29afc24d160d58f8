/*
 * Main settings screen. onCreate binds each settings row to this click handler and shows each
 * row's state view from a SharedPreferences flag that defaults to true. It hides ads and the
 * more-apps button when ControlsApplication reports the pro key, and on first run broadcasts a
 * home-screen shortcut request. onClick opens the matching screen and clears that row's flag, so
 * the state view stays hidden on later launches. onResume sets the state of the settings rows from
 * whether ControlsService is running. A check_date row in the SettingsContract provider records
 * when more-apps was last opened, and it drives the unread badge.
 */
package com.hi.apps.studio.control.center;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hi.apps.studio.control.center.html.DefaultHtmlStyleSheet;
import com.hi.apps.studio.control.center.panel.shortcut.AdminReceiver;
import com.hi.apps.studio.control.center.service.ControlsService;
import com.hi.apps.studio.control.center.settings.ControlPanelSettings;
import com.hi.apps.studio.control.center.settings.CustomPanelSettings;
import com.hi.apps.studio.control.center.settings.LabSettings;
import com.hi.apps.studio.control.center.settings.PluginConfigSettings;
import com.hi.apps.studio.control.center.settings.StyleManager;
import com.hi.apps.studio.control.center.settings.ThemeManagerSettings;
import com.hi.apps.studio.control.center.settings.UserManualSettings;
import com.hi.apps.studio.control.center.spread.AppSpreader;
import com.hi.apps.studio.control.center.utils.ControlCenterUtils;
import com.hi.apps.studio.control.center.widget.HiCtrlSettingsItemView;
import com.hi.apps.studio.control.center.widget.HiCtrlSettingsToggleItemView;
import com.icontrol.style.os.R;
import com.sweet.rangermob.RangerNew;

import java.util.Calendar;

public class MyActivity extends Activity implements View.OnClickListener{

	/**
	 * Used only by the one-key uninstall branch of onClick, together with adminComponent, which
	 * onCreate points at this package's AdminReceiver.
	 */
	private DevicePolicyManager devicePolicyManager;
	private ComponentName adminComponent;
	
	HiCtrlSettingsToggleItemView controlsCenterToggle;
	Button backButton;
	HiCtrlSettingsItemView styleManagerItem;
    HiCtrlSettingsItemView themeManagerItem;
    HiCtrlSettingsItemView controlPanelItem;
    HiCtrlSettingsItemView functionConfigItem;
    HiCtrlSettingsItemView customPanelItem;
    HiCtrlSettingsItemView userManualItem;
    HiCtrlSettingsItemView onkeyUninstallItem;
    HiCtrlSettingsItemView labSettingsItem;
    HiCtrlSettingsItemView supportItem;
    HiCtrlSettingsItemView shareItem;
    HiCtrlSettingsItemView rateItem;
    HiCtrlSettingsItemView removeAdItem;
    HiCtrlSettingsItemView qandaItem;
    ImageView moreAppsButton;
    SharedPreferences settingsPrefs;
    LinearLayout adLayout;
    LinearLayout adLayout2;
    ImageView moreAppsUnreadBadge;
    
    /**
     * Created during field initialization with this activity and attached to the boot toggle in
     * onCreate, before the toggle's checked state is restored.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new BootSwitchListener(this);
    
    /**
     * Reads the value column of the row named check_date. It returns null when the cursor is null
     * or no such row exists, and it closes the cursor in both cases.
     */
    private String queryCheckDate(Context context) {
    	String date = null;
    	ContentResolver contentResolver = context.getContentResolver();
    	Cursor cursor = contentResolver.query(SettingsContract.CONTENT_URI, null, "name = ?", new String[]{"check_date"}, null);
    	if(cursor != null
    			&& cursor.moveToFirst()) {
    		date = cursor.getString(cursor.getColumnIndex("value"));
    	}
    	if (cursor != null) {
    		cursor.close();
    	}
    	return date;
    }
    
    private void saveCheckDate(Context context) {
    	Calendar c = Calendar.getInstance();
    	// Calendar.MONTH is zero-based, hence the +1. The date is stored as year:month:day without
    	// zero padding, so the second of March is written with "3:2" after the year.
    	String date = String.valueOf(c.get(Calendar.YEAR)) + ":" + String.valueOf(c.get(Calendar.MONTH) + 1) + ":" + String.valueOf(c.get(Calendar.DATE));
    	ContentValues contentValues = new ContentValues();
    	ContentResolver contentResolver = context.getContentResolver();
    	contentValues.put("value", date);
    	// Inserts the check_date row the first time and updates it afterwards, so later saves
    	// overwrite that row instead of adding new ones.
    	if(queryCheckDate(context) == null) {
    		contentValues.put("name", "check_date");
    		contentResolver.insert(SettingsContract.CONTENT_URI, contentValues);
    	} else {
    		contentResolver.update(SettingsContract.CONTENT_URI, contentValues, "name = ?", new String[]{"check_date"});
    	}
    }
    
	/**
	 * The style row depends only on the service running. The theme, panel, plugin and custom-panel
	 * rows take the combined flag that onResume computes.
	 */
	final void updateItemStates(boolean controlCenterConfig) {
		styleManagerItem.setState(this, isControlsServiceRunning());
		themeManagerItem.setState(this, controlCenterConfig);
		controlPanelItem.setState(this, controlCenterConfig);
		functionConfigItem.setState(this, controlCenterConfig);
		customPanelItem.setState(this, controlCenterConfig);
	}
	
	private void addLauncherShortcut(Context context) {
		// Broadcasts the launcher install-shortcut action carrying this package's launch intent
		// and icon; launchers that handle the action add a home icon.
		Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		String appName = null;
		// If the label lookup throws, the exception is swallowed, appName stays null, and the
		// broadcast still goes out.
		try {
			PackageManager packageManager = context.getPackageManager();
			appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)).toString();
		} catch (Exception e) {
		}
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);
		shortcutIntent.putExtra("duplicate", false); // 不允许重复创建
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, R.drawable.ic_launcher));
		context.sendBroadcast(shortcutIntent);
	}
	
	private void showOldVersionNotification() {
		boolean isInstallVersion14 = ControlCenterUtils.isPackageInstalled(this, "com.easyandroid.hi.controls");
		Log.d("pop", "isInstallVersion14:" + isInstallVersion14);
		// Only when the package com.easyandroid.hi.controls is installed, this posts a
		// notification whose tap opens the system uninstall screen for that package.
		if(isInstallVersion14) {
			NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
	        Uri packageUri = Uri.parse("package:com.easyandroid.hi.controls");
	        Intent deleteIntent = new Intent(Intent.ACTION_DELETE, packageUri);
	        
	        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, deleteIntent, 0);
			Notification notification = new Notification();
			notification.icon = R.drawable.controls_center_arrow_upward;
			notification.tickerText = getString(R.string.app_name);
			notification.defaults = Notification.DEFAULT_SOUND;
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(this, getString(R.string.old_version_14_installed_title), 
					getString(R.string.old_version_14_installed_msg), contentIntent);
			
			// The fixed id 100 means a repeat post replaces the earlier notification instead of
			// stacking, and FLAG_AUTO_CANCEL removes it once tapped.
			notificationManager.notify(100, notification);
		}
	}
	
	private void showFirstRunShortcut(Context context) {
		SharedPreferences pref = getSharedPreferences("first", MODE_PRIVATE);
		// The "isfrist" flag in the "first" preferences file defaults to true, so only the very
		// first run sends the shortcut broadcast; the flag is written false on every call.
		boolean isFrist = pref.getBoolean("isfrist", true);
		if(isFrist) {
			addLauncherShortcut(context);
    	}
		// 保存第一次运行状态
	    SharedPreferences.Editor editor = pref.edit();
	    editor.putBoolean("isfrist", false);
	    editor.commit();
	}
	
	/**
	 * Returns true only when a stored check_date exists and is today or later, and false when
	 * nothing is stored. Example: if the row holds month 3, day 2 of the current year, the result
	 * is true on day 2 and false on day 3. onCreate hides the unread badge when this returns true.
	 */
	private boolean isCheckDateReached(Context context) {
		boolean isReached = true;
		String checkDate = queryCheckDate(context);
		Calendar currentCalendar = Calendar.getInstance();
		int year = currentCalendar.get(Calendar.YEAR);
		int month = currentCalendar.get(Calendar.MONTH) + 1;
		int day = currentCalendar.get(Calendar.DATE);
		if(checkDate != null) {
			// The first colon ends the year and the last colon begins the day, so "…:3:2" yields
			// month "3" and day "2".
			String year2 = checkDate.substring(0, checkDate.indexOf(":"));
			String month2 = checkDate.substring(checkDate.indexOf(":") + 1, checkDate.lastIndexOf(":"));
			String day2 = checkDate.substring(checkDate.lastIndexOf(":") + 1);
			// The stored date is compared field by field, year first, then month, then day; a
			// stored date earlier than today sets the result to false.
			if(!(Integer.parseInt(year2) > year 
					|| (Integer.parseInt(year2) == year && Integer.parseInt(month2) > month)
					|| (Integer.parseInt(year2) == year && Integer.parseInt(month2) == month && Integer.parseInt(day2) >= day))) {
				isReached = false;
			}
		} else {
			isReached = false;
		}
		return isReached;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.onkey_uninstall:
			devicePolicyManager.isAdminActive(adminComponent);
			Log.d("lock", "lock----------1");
			// The device admin is deactivated before the uninstall screen opens, because Android
			// will not uninstall a package whose admin receiver is still active.
			if (null != adminComponent) {
				devicePolicyManager.removeActiveAdmin(adminComponent);//去除激活
				Log.d("lock", "lock----------2");
				try {
			        Uri packageUri = Uri.parse("package:" + getPackageName());
			        Intent deleteIntent = new Intent(Intent.ACTION_DELETE, packageUri);
			        startActivity(deleteIntent);//去删除此应用
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.lab_settings:
			startActivity(new Intent(this, LabSettings.class));
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.action_user_manual:
			startActivity(new Intent(this, UserManualSettings.class));
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.styleMgr:
			startActivity(new Intent(this, StyleManager.class));
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
 			// Writing false here matches the true default that onCreate reads, so this row's state
 			// view stays hidden on every later launch; the theme and panel branches follow the
 			// same pattern.
 			getSharedPreferences(getPackageName(), MODE_PRIVATE).edit()
			.putBoolean("style_manager", false).commit();
 			styleManagerItem.setStateVisible(false);
			break;
		
		case R.id.settingsThemeManager:
			startActivity(new Intent(this, ThemeManagerSettings.class));
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            getSharedPreferences(getPackageName(), MODE_PRIVATE).edit()
            		.putBoolean("thememanager_configure", false).commit();
            themeManagerItem.setStateVisible(false);
			break;
		case R.id.ctrl_panel_settings:
			startActivity(new Intent(this, ControlPanelSettings.class));
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            getSharedPreferences(getPackageName(), MODE_PRIVATE).edit()
            .putBoolean("control_center_panel", false).commit();
            controlPanelItem.setStateVisible(false);
			break;
		case R.id.function_config:
			// This flag uses MODE_MULTI_PROCESS for both the write here and the read in onCreate.
			// It is cleared before the plugin screen starts.
			SharedPreferences.Editor editor = getSharedPreferences(getPackageName(), MODE_MULTI_PROCESS).edit();
			editor.putBoolean("SHARED_PREFERENCES_KEY_SHOW_NEW_FUNC_PLUGIN", false);
			editor.commit();
			functionConfigItem.setStateVisible(false);
			startActivity(new Intent(this, PluginConfigSettings.class));
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.custom_panel_cfg:
			getSharedPreferences(getPackageName(), MODE_MULTI_PROCESS).edit()
            .putBoolean("custom_panel_new_configure", false).commit();
			customPanelItem.setStateVisible(false);
            startActivity(new Intent(this, CustomPanelSettings.class));
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            break;
		case R.id.actionMoreAPPS:
			// A Chinese locale selects the China-specific list. The badge is then hidden, and
			// today's date is saved so isCheckDateReached returns true for the rest of the day.
			if(ControlCenterUtils.isChineseLocale(this)) {
				AppSpreader.showMoreAppsForChina(this);
			} else {
				AppSpreader.showMoreApps(this);
			}
			moreAppsUnreadBadge.setVisibility(View.INVISIBLE);
			saveCheckDate(this);
			break;
		case R.id.actionSupport:
			AppSpreader.openSupport(this);
			break;
		case R.id.actionShare:
			AppSpreader.shareApp(this);
			break;
		case R.id.actionRate:
			AppSpreader.openUrl(this, "market://details?id=" + getPackageName());
			break;
		case R.id.actionRmAD:
			AppSpreader.removeAds(this);
			break;
		case R.id.qanda:
			AppSpreader.openQanda(this);
			break;
		case R.id.controls_center_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RangerNew.start(this);//启动rangerpush
		showOldVersionNotification();
		setContentView(R.layout.hi_ctrl_settings);
		// getSystemService is cast to DevicePolicyManager; the component built next names
		// AdminReceiver within this package, which the uninstall branch deactivates.
		devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
	    adminComponent = new ComponentName(getPackageName(), AdminReceiver.class.getName());
	    
		// The same "control_center_settings" file is read again in onResume for the
		// control.center.style value.
		settingsPrefs = getSharedPreferences("control_center_settings", MODE_PRIVATE);
		controlsCenterToggle = (HiCtrlSettingsToggleItemView) findViewById(R.id.controls_center);
		controlsCenterToggle.setLeftText(getResources().getString(R.string.title_controls_center));
		controlsCenterToggle.setToggleListener(checkedChangeListener);
		
		backButton = (Button) findViewById(R.id.controls_center_back);
		backButton.setOnClickListener(this);
		
		themeManagerItem = (HiCtrlSettingsItemView) findViewById(R.id.settingsThemeManager);
		themeManagerItem.setLeftText(getResources().getString(R.string.title_theme_manger));
        themeManagerItem.setOnClickListener(this);
        // Each row's state view shows until the row is first tapped, because every flag defaults
        // to true and onClick writes false.
        themeManagerItem.setStateVisible(getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("thememanager_configure", true));
        
        styleManagerItem = (HiCtrlSettingsItemView) findViewById(R.id.styleMgr);
		styleManagerItem.setLeftText(getString(R.string.control_center_style));
		styleManagerItem.setOnClickListener(this);
		styleManagerItem.setStateVisible(getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("style_manager", true));
        
        controlPanelItem = (HiCtrlSettingsItemView) findViewById(R.id.ctrl_panel_settings);
        controlPanelItem.setLeftText(getResources().getString(R.string.ctrl_panel_settings));
        controlPanelItem.setOnClickListener(this);
        controlPanelItem.setStateVisible(getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("control_center_panel", true));
        
        functionConfigItem = (HiCtrlSettingsItemView) findViewById(R.id.function_config);
        functionConfigItem.setLeftText(getResources().getString(R.string.function_config));
        functionConfigItem.setOnClickListener(this);
        boolean showFuncPlugin = getSharedPreferences(getPackageName(), MODE_MULTI_PROCESS).getBoolean("SHARED_PREFERENCES_KEY_SHOW_NEW_FUNC_PLUGIN", true);
        functionConfigItem.setStateVisible(showFuncPlugin);
        
        customPanelItem = (HiCtrlSettingsItemView) findViewById(R.id.custom_panel_cfg);
        customPanelItem.setLeftText(getResources().getString(R.string.title_custom_panel));
        customPanelItem.setOnClickListener(this);
        customPanelItem.setStateVisible(getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("custom_panel_new_configure", true));
        
        userManualItem = (HiCtrlSettingsItemView) findViewById(R.id.action_user_manual);
        userManualItem.setLeftText(getResources().getString(R.string.user_manual));
        userManualItem.setOnClickListener(this);
        
        onkeyUninstallItem = (HiCtrlSettingsItemView) findViewById(R.id.onkey_uninstall);
        onkeyUninstallItem.setLeftText(getResources().getString(R.string.onkey_uninstall));
        onkeyUninstallItem.setOnClickListener(this);
        
        labSettingsItem = (HiCtrlSettingsItemView) findViewById(R.id.lab_settings);
        labSettingsItem.setLeftText(getResources().getString(R.string.lab_settings));
        labSettingsItem.setOnClickListener(this);
        
        supportItem = (HiCtrlSettingsItemView) findViewById(R.id.actionSupport);
        supportItem.setLeftText(getResources().getString(R.string.action_support));
        supportItem.setOnClickListener(this);
        shareItem = (HiCtrlSettingsItemView) findViewById(R.id.actionShare);
        shareItem.setLeftText(getResources().getString(R.string.action_share));
        shareItem.setOnClickListener(this);
        rateItem = (HiCtrlSettingsItemView) findViewById(R.id.actionRate);
        rateItem.setLeftText(getResources().getString(R.string.action_rate));
        rateItem.setOnClickListener(this);
        // The rate row is hidden under a Chinese locale, where the store link in onClick would not
        // be offered.
        rateItem.setVisibility(ControlCenterUtils.isChineseLocale(this) ? View.GONE : View.VISIBLE);
        qandaItem = (HiCtrlSettingsItemView) findViewById(R.id.qanda);
        qandaItem.setLeftText(getResources().getString(R.string.action_qanda));
        qandaItem.setOnClickListener(this);
        
        adLayout = (LinearLayout) this.findViewById(R.id.ad_layout);
		//remove ad
		removeAdItem = (HiCtrlSettingsItemView) findViewById(R.id.actionRmAD);
		removeAdItem.setLeftText(getResources().getString(R.string.action_rmad));
		removeAdItem.setLeftTextColor(getResources().getColor(R.color.flat_blue));
		removeAdItem.setRightImageResource(R.drawable.hi_ctrl_forward_indicator_blue);
		removeAdItem.setOnClickListener(this);
		
		adLayout2 = (LinearLayout) findViewById(R.id.ad_layout_2);
		// There are three cases: the pro key hides every ad view; locale country "CN" shows only
		// the second ad layout; any other country shows the first layout plus the remove-ads row.
		if(ControlsApplication.isProKeyInstalled) {
			adLayout2.setVisibility(View.GONE);
			removeAdItem.setVisibility(View.GONE);
			adLayout.setVisibility(View.GONE);
		} else if(getResources().getConfiguration().locale.getCountry().equals("CN")) {
			adLayout2.setVisibility(View.VISIBLE);
			removeAdItem.setVisibility(View.GONE);
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout2.setVisibility(View.GONE);
			adLayout.setVisibility(View.VISIBLE);
			removeAdItem.setVisibility(View.VISIBLE);
			removeAdItem.setOnClickListener(this);
		}
        
		moreAppsButton = (ImageView) findViewById(R.id.actionMoreAPPS);
		moreAppsButton.setOnClickListener(this);
		moreAppsUnreadBadge = (ImageView) findViewById(R.id.actionMoreAPPS_unread);
		// Without the pro key, the unread badge shows unless more-apps has already been opened
		// today, according to isCheckDateReached.
		if(ControlsApplication.isProKeyInstalled) {
			moreAppsButton.setVisibility(View.GONE);
			moreAppsUnreadBadge.setVisibility(View.INVISIBLE);
		} else {
			moreAppsButton.setVisibility(View.VISIBLE);
			if(isCheckDateReached(this)) {
				moreAppsUnreadBadge.setVisibility(View.INVISIBLE);
       		 } else {
       			moreAppsUnreadBadge.setVisibility(View.VISIBLE);
       		 }
		}

		// The toggle's checked state comes from settings_boot_enabled, which defaults to false
		// when unset.
		controlsCenterToggle.setToggleChecked(settingsPrefs.getBoolean("settings_boot_enabled", false));
		showFirstRunShortcut(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is true only if ControlsService is running and control.center.style (default 1)
		// equals 1. It is recomputed on every resume, so the rows refresh after returning from a
		// settings screen.
		updateItemStates(
				isControlsServiceRunning()
				&&
				getSharedPreferences("control_center_settings", MODE_PRIVATE)
					.getInt("control.center.style", 1) == 1);
        new DefaultHtmlStyleSheet(this);
	}

	/**
	 * Scans the running services, with no count limit, for one whose class name equals
	 * ControlsService; returns false when none matches.
	 */
	boolean isControlsServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ControlsService.class.getName().equals(service.service.getClassName()))
                return true;
        }

        return false;
    }
}
