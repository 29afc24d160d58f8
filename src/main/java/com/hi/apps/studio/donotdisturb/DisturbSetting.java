/*
 * Main do-not-disturb settings screen. It edits the manual switch, the scheduled quiet-hours
 * switch, repeated-call handling, the silent mode and the incoming-call mode, and it opens the
 * screens for allowed callers and quiet-hour times. onCreate starts DisturbService, creates an
 * empty DisturbConfig, registers DisturbSettingListener on the package-named preferences and wires
 * up the views. onResume then loads config from those preferences, and refreshUi copies it into
 * the widgets. Most handlers commit their keys straight to the preferences, while the manual
 * switch goes through DisturbHelper.saveDisturbState and the ongoing notification.
 */
package com.hi.apps.studio.donotdisturb;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hi.apps.studio.control.center.ControlsApplication;
import com.hi.apps.studio.control.center.spread.AppSpreader;
import com.hi.apps.studio.control.center.utils.ControlCenterUtils;
import com.hi.apps.studio.donotdisturb.service.DisturbService;
import com.hi.apps.studio.donotdisturb.widget.HiSettingsItemView;
import com.icontrol.style.os.R;

/**
 * disturb 配置项
 * 
 */
public class DisturbSetting extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * 全局context
	 */
	Context mContext;

	/**
	 * DisturbSetting 配置
	 */
	DisturbConfig config;

	/**
	 * 配置文件更新监听器
	 */
	DisturbSettingListener prefsListener;

	/**
	 * xml 配置文件
	 */
	SharedPreferences prefs;

	private Button backButton;
	/**
	 * 手动控制 开关按钮
	 */
	ToggleButton manualControlTb;
	/**
	 * 定时控制 开关按钮
	 */
	private ToggleButton timeSetTb;
	/**
	 * 重复来电 开关按钮
	 */
	private ToggleButton repeatedCallSetTb;

	/**
	 * 定时固定时段控制
	 */
	private LinearLayout timeSetStubLl;
	private TextView timeStartTv;
	private TextView timeEndTv;

	/**
	 * 允许来电的联系人设置
	 */
	private HiSettingsItemView allowIncallGroup;
	/**
	 * 静音生效模式 : 完全静音 选项 点击事件
	 */
	private HiSettingsItemView silentAllwaysItem;
	/**
	 * 静音生效模式: 锁屏下静音 选项 点击事件
	 */
	private HiSettingsItemView silentLockonlyItem;
	/**
	 * 来电振动选项 : 拒绝来电直到通话结束。
	 */
	private HiSettingsItemView incallEndcallItem;
	/**
	 * 来电振动选项 : 仅静音
	 */
	private HiSettingsItemView incallSilenceonlyItem;
	
	/**
	 * 联系我们选项
	 */
	private HiSettingsItemView contactUs;
	
	/**
	 * 分享给朋友 选项
	 */
	private HiSettingsItemView shareToFriends;

	/**
	 * 允许来电联系人选项简短说明
	 */
	private TextView incallAllowSummaryTv;
	/**
	 * 静音生效模式 选项 简短说明
	 */
	private TextView silentSummaryTv;
	/**
	 * 来电振动选项 简短说明
	 */
	private TextView incallSummaryTv;

	private ImageView removeAdIv;
	private ViewGroup adLayout;
	
	/**
	 * 更多应用了 图片
	 */
	private ImageView moreAppsIv;
	/**
	 * 更多应用 未读 图片
	 */
	private ImageView moreAppsUnreadIv;
	/**
	 * 更多应用图片父容器
	 */
	private ViewGroup moreAppsRl;

	/**
	 * Shows or hides the row holding the quiet-hour start and end times; GONE also removes the
	 * row's space from the layout.
	 */
	private void setTimeSetVisible(boolean visible) {
		if (visible) {
			timeSetStubLl.setVisibility(View.VISIBLE);
		} else {
			timeSetStubLl.setVisibility(View.GONE);
		}
	}

	/**
	 * 是否显示通知栏 月亮
	 */
	public static void setSilentNotification(Context context, NotificationManager notificationManager,
			boolean isSilent) {
		// Notification id 0 is used for both notify and cancel, so posting again replaces the
		// earlier icon and cancel removes it. Tapping the notification opens this screen in a new
		// task.
		if (isSilent) {
			Intent intent = new Intent(context, DisturbSetting.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

			Notification notif = new Notification();
			notif.icon = R.drawable.icon_disturbmode;
			notif.tickerText = context.getString(R.string.app_name);
			notif.defaults = Notification.DEFAULT_SOUND;
			// FLAG_ONGOING_EVENT keeps the icon in the status bar until cancel is called.
			// DEFAULT_SOUND plays the default sound each time the notification is posted.
			notif.flags = Notification.FLAG_ONGOING_EVENT;
			notif.setLatestEventInfo(context, context.getString(R.string.app_name), "", pendingIntent);

			notificationManager.notify(0, notif);
		} else {
			notificationManager.cancel(0);
		}
	}

	
	private void updateSilentMode(String mode) {
		// Only the exact string "allways" selects the first option. Any other value, including
		// "lockonly" or null, marks the lock-screen-only option.
		if ("allways".equals(mode)) {
			silentAllwaysItem.setCheckVisibility(View.VISIBLE);
			silentLockonlyItem.setCheckVisibility(View.GONE);
			silentSummaryTv.setText(R.string.silentmode_set_summary_allways);
		} else {
			silentAllwaysItem.setCheckVisibility(View.GONE);
			silentLockonlyItem.setCheckVisibility(View.VISIBLE);
			silentSummaryTv.setText(R.string.silentmode_set_summary_lockonly);
		}
	}
	
	private void updateIncallMode(String mode) {
		// Any value other than "incall_mode_endcall", null included, marks the silence-only
		// option.
		if ("incall_mode_endcall".equals(mode)) {
			incallEndcallItem.setCheckVisibility(View.VISIBLE);
			incallSilenceonlyItem.setCheckVisibility(View.GONE);
			incallSummaryTv.setText(R.string.incallmode_set_summary_endcall);
		} else {
			incallEndcallItem.setCheckVisibility(View.GONE);
			incallSilenceonlyItem.setCheckVisibility(View.VISIBLE);
			incallSummaryTv.setText(R.string.incallmode_set_summary_silenceonly);
		}
	}

	NotificationManager notificationManager;

	private void initViews(){
		backButton = (Button) findViewById(R.id.dnd_back);
		backButton.setOnClickListener(new FinishClickListener(this));

		// setting toggle
		manualControlTb = (ToggleButton) findViewById(R.id.manual_control_tb);
		manualControlTb.setOnCheckedChangeListener(this);

		timeSetTb = (ToggleButton) findViewById(R.id.time_set_tb);
		timeSetTb.setOnCheckedChangeListener(this);

		repeatedCallSetTb = (ToggleButton) findViewById(R.id.repeatedcall_set_tb);
		repeatedCallSetTb.setOnCheckedChangeListener(this);

		/**
		 * time start & end
		 */
		timeSetStubLl = (LinearLayout) findViewById(R.id.time_set_stub_ll);
		timeSetStubLl.setOnClickListener(this);

		// ItemView
		silentAllwaysItem = (HiSettingsItemView) findViewById(R.id.silentmode_allways);
		silentAllwaysItem.setOnClickListener(this);
		silentLockonlyItem = (HiSettingsItemView) findViewById(R.id.silentmode_lockonly);
		silentLockonlyItem.setOnClickListener(this);
		silentSummaryTv=(TextView) findViewById(R.id.silentmode_summary_tv);

		incallEndcallItem = (HiSettingsItemView) findViewById(R.id.incallmode_endcall);
		incallEndcallItem.setOnClickListener(this);
		incallSilenceonlyItem = (HiSettingsItemView) findViewById(R.id.incallmode_silenceonly);
		incallSilenceonlyItem.setOnClickListener(this);
		incallSummaryTv=(TextView) findViewById(R.id.incallmode_summary_tv);

		allowIncallGroup = (HiSettingsItemView) findViewById(R.id.allow_incall_group);
		allowIncallGroup.setOnClickListener(this);

		timeStartTv = (TextView) findViewById(R.id.time_start_tv);
		timeEndTv = (TextView) findViewById(R.id.time_end_tv);

		incallAllowSummaryTv = (TextView) findViewById(R.id.incall_allow_summary_tv);
		
		
		this.contactUs = (HiSettingsItemView) findViewById(R.id.contact_us);
		this.contactUs.setOnClickListener(this);
		this.shareToFriends = (HiSettingsItemView) findViewById(R.id.share_to_friends);
		this.shareToFriends.setOnClickListener(this);
		
		
		removeAdIv = (ImageView) findViewById(R.id.remove_ad_iv);
		removeAdIv.setOnClickListener(this);
		// The remove-ads image stays in the layout and keeps its space, but it is hidden.
		removeAdIv.setVisibility(View.INVISIBLE);

		this.adLayout = (ViewGroup) findViewById(R.id.ad_layout_2);
		// The ad container is hidden when ControlsApplication reports that the pro key is
		// installed.
		this.adLayout.setVisibility(ControlsApplication.isProKeyInstalled? View.GONE : View.VISIBLE);
		
		
		/**
		 * 更多应用图卡 ，未读
		 */
		moreAppsRl = (ViewGroup) findViewById(R.id.moreapps_rl);
		moreAppsIv = (ImageView)findViewById(R.id.actionMoreAPPS);
		moreAppsUnreadIv = (ImageView)findViewById(R.id.actionMoreAPPS_unread);
		
		
		moreAppsRl.setOnClickListener(this);
	}

	/**
	 * 刷新状态 界面
	 */
	private void refreshUi() {
		// setChecked fires onCheckedChanged when the state actually changes. So if the switch is
		// out of step with the stored value, that handler's side effects also run here, such as
		// posting or cancelling the notification.
		manualControlTb.setChecked(config.enableMode);
		timeStartTv.setText(DisturbHelper.padTime(config.timeStart));
		timeEndTv.setText(DisturbHelper.padTime(config.timeEnd));
		// If this turns the scheduled switch on or off, the time_set branch of onCheckedChanged
		// runs as well. That branch commits TIME_SET again and may also flip the manual switch.
		timeSetTb.setChecked(config.timeSet);
		setTimeSetVisible(config.timeSet);

		// A value outside the four known strings leaves the row text and the summary as they were.
		if ("everyone".equals(config.incallAllow)) {
			allowIncallGroup.setValueText(R.string.incall_allow_everyone);
			incallAllowSummaryTv.setText(R.string.allow_incall_summary_everyone);
		} else if ("none".equals(config.incallAllow)) {
			allowIncallGroup.setValueText(R.string.incall_allow_none);
			incallAllowSummaryTv.setText(R.string.allow_incall_summary_none);
		} else if ("favorite".equals(config.incallAllow)) {
			allowIncallGroup.setValueText(R.string.incall_allow_favorite);
			incallAllowSummaryTv.setText(R.string.allow_incall_summary_favorite);
		}else if ("contacts".equals(config.incallAllow)) {
			allowIncallGroup.setValueText(R.string.incall_allow_contacts);
			incallAllowSummaryTv.setText(R.string.allow_incall_summary_contacts);
		}

		repeatedCallSetTb.setChecked(config.repeatedIncall);

		updateSilentMode(config.silentMode);
		updateIncallMode(config.incallMode);

		/**
		 * 在当前时段 不处于静音模式时 而且 没有开启 手动模式 ,去掉 原有的月亮
		 */
		if (!config.enableMode && config.timeSet && !DisturbHelper.isInQuietHours(config.timeStart, config.timeEnd)) {
			// 不在静音模式的时候 应该去掉月亮~~
			Log.i("disturb", "cur time is not InQuietHours ,so hide the moon .");
			// Cancelling the icon and saving false together keep the two in step. When the manual
			// switch is on, neither is touched here.
			setSilentNotification(this, notificationManager, false);
			DisturbHelper.saveDisturbState(this, false);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences.Editor editor = prefs.edit();
		switch (buttonView.getId()) {
		case R.id.manual_control_tb: //手动控制
			// The manual switch stores no key directly; its state goes through
			// DisturbHelper.saveDisturbState together with the notification.
			setSilentNotification(this, notificationManager, isChecked);
			DisturbHelper.saveDisturbState(this, isChecked);
			break;
		case R.id.time_set_tb: //定时控制
			editor.putBoolean(DisturbConfig.TIME_SET, isChecked);
			// commit notifies the registered DisturbSettingListener before the quiet-hours check
			// below runs.
			editor.commit();
			if (isChecked) {
				setTimeSetVisible(true);
				if (DisturbHelper.isInQuietHours(config.timeStart, config.timeEnd)) { //当处于静音时段的时候 设置isSilent true
					setSilentNotification(this, notificationManager, true);
					// Turning the manual switch on here re-enters this handler through its
					// listener, which runs the manual branch with true.
					manualControlTb.setChecked(true);
					DisturbHelper.saveDisturbState(this, true);
				}
			} else { //关闭
				setTimeSetVisible(false);
				setSilentNotification(this, notificationManager, false);
				// Switching the schedule off clears the manual switch, the icon and the saved
				// state, even when manual mode had been turned on by hand.
				manualControlTb.setChecked(false);
				DisturbHelper.saveDisturbState(this, false);
			}
			break;
		case R.id.repeatedcall_set_tb:
			editor.putBoolean(DisturbConfig.REPEATED_INCALL, isChecked);
			editor.commit();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor = prefs.edit();
		switch (v.getId()) {
		// Opens the allowed-callers screen; its choice shows here after onResume reloads config.
		case R.id.allow_incall_group:
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setClass(getApplicationContext(), AllowIncallGroupSet.class);
			startActivity(intent);
			break;
		case R.id.silentmode_allways: //完全静音
			updateSilentMode("allways");

			// The row marks are updated before the commit. The committed value is what
			// loadSettings reads on the next onResume.
			editor.putString(DisturbConfig.SILENT_MODE, "allways");
			editor.commit();
			break;
		case R.id.silentmode_lockonly: ////锁屏下静音
			updateSilentMode("lockonly");

			editor.putString(DisturbConfig.SILENT_MODE, "lockonly");
			editor.commit();
			break;
		case R.id.incallmode_endcall: ////来电震动方式:拒绝来电直到通话结束
			updateIncallMode("incall_mode_endcall");

			editor.putString(DisturbConfig.INCALL_MODE, "incall_mode_endcall");
			editor.commit();
			break;
		case R.id.incallmode_silenceonly: //来电仅静音
			updateIncallMode("incall_mode_silenceonly");

			editor.putString(DisturbConfig.INCALL_MODE, "incall_mode_silenceonly");
			editor.commit();
			break;
			
		case R.id.share_to_friends://分享给朋友
			AppSpreader.shareApp(mContext);
			break;
		case R.id.contact_us:
			AppSpreader.openSupport(mContext);
			break;
		case R.id.moreapps_rl:
			// The locale decides which of the two more-apps pages AppSpreader opens.
			if (ControlCenterUtils.isChineseLocale(mContext)) {
				AppSpreader.showMoreAppsForChina(mContext);
			} else {
				AppSpreader.showMoreApps(mContext);
			}
			break;
		case R.id.remove_ad_iv://去广告
			AppSpreader.removeAds(mContext);
			break;
		case R.id.time_set_stub_ll: //设置静音时间段
			Intent timeSetIntent = new Intent(Intent.ACTION_MAIN);
			// SilentTimeSet writes TIME_START and TIME_END itself; the new times appear here when
			// onResume reloads config.
			timeSetIntent.setClass(getApplicationContext(), SilentTimeSet.class);
			startActivity(timeSetIntent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		
		setContentView(R.layout.disturb_setting);
		// 开启服务
		startService(new Intent(this, DisturbService.class));

		/**
		 * 加个config 统一管理 调用 config.load
		 */
		config = new DisturbConfig();

		// Registered here and removed in onDestroy, so the listener hears every committed change
		// while this activity exists, including the ones this screen commits.
		prefsListener = new DisturbSettingListener(this);
		prefs = getSharedPreferences(getPackageName(), Context.MODE_MULTI_PROCESS);
		prefs.registerOnSharedPreferenceChangeListener(prefsListener);

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		
		// initViews has to follow setContentView, because every findViewById call needs the
		// inflated layout.
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("disturb", "DisturbSetting -->onResume()");

		// config holds no values until this first load, so refreshUi has to follow loadSettings.
		// Loading on every resume also picks up keys written by AllowIncallGroupSet and
		// SilentTimeSet.
		config.loadSettings(this);

		refreshUi();

	}
}
