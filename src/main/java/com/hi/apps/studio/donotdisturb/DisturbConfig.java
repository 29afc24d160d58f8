package com.hi.apps.studio.donotdisturb;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * disturb 配置项
 *
 */
public class DisturbConfig {
	/**
	 * 手动控制 enable_mode key set
	 */
	public boolean enableMode;

	/**
	 * 定时自动静音时段 time_set key set
	 */
	public boolean timeSet;

	/**
	 * 定时数据开始 key set
	 */
	public String timeStart;
	/**
	 * 定时数据结束 key set
	 */
	public String timeEnd;

	/**
	 * 允许来电的联系人
	 */
	public String incallAllow;

	/**
	 * 重复来电 默认允许 repeated_incall key set 默认true 允许来电
	 */
	public boolean repeatedIncall;

	/**
	 * 静音方式 silent_mode key set 默认allways 值为allways/lockonly
	 */
	public String silentMode;

	/**
	 * 来电处理方式 incall_mode key set 默认 incall_mode_endcall，另有 incall_mode_silenceonly
	 */
	public String incallMode;

	public SharedPreferences prefs;

	public void loadSettings(Context context) {
		// The preferences handle is kept after the first call; later calls reuse it and ignore the
		// context passed in.
		if (prefs == null) {
			prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS);
		}
		// Every field is reread on each call, so calling this in onResume picks up changes made by
		// the other screens.
		enableMode = prefs.getBoolean(DisturbConfig.ENABLE_MODE, DisturbConfig.DEFAULT_ENABLE_MODE);
		timeSet = prefs.getBoolean(DisturbConfig.TIME_SET, DisturbConfig.DEFAULT_TIME_SET);

		timeStart = prefs.getString(DisturbConfig.TIME_START, DisturbConfig.DEFAULT_TIME_START);
		timeEnd = prefs.getString(DisturbConfig.TIME_END, DisturbConfig.DEFAULT_TIME_END);
		incallAllow = prefs.getString(DisturbConfig.INCALL_ALLOW, DisturbConfig.DEFAULT_INCALL_ALLOW);
		repeatedIncall = prefs.getBoolean(DisturbConfig.REPEATED_INCALL, DisturbConfig.DEFAULT_REPEATED_INCALL);
		silentMode = prefs.getString(DisturbConfig.SILENT_MODE, DisturbConfig.DEFAULT_SILENT_MODE);
		incallMode = prefs.getString(DisturbConfig.INCALL_MODE, DisturbConfig.DEFAULT_INCALL_MODE);
	}

	/**
	 * enable key:
	 */
	public static final String ENABLE_MODE = "enable_mode";

	/**
	 * time set key
	 */
	public static final String TIME_SET = "time_set";
	/**
	 * time start key
	 */
	public static final String TIME_START = "time_start";
	/**
	 * time end key
	 */
	public static final String TIME_END = "time_end";
	/**
	 * 允许来电的联系人
	 */
	public static final String INCALL_ALLOW = "incall_allow";
	/**
	 * 重复来电 默认允许 repeated_incall key set 默认true 允许来电
	 */
	public static final String REPEATED_INCALL = "repeated_incall";
	/**
	 * 静音方式 silent_mode key set 默认allways 值为allways/lockonly
	 */
	public static final String SILENT_MODE = "silent_mode";
	/**
	 * 来电处理方式 incall_mode key set 默认 incall_mode_endcall，另有 incall_mode_silenceonly
	 */
	public static final String INCALL_MODE = "incall_mode";

	/**
	 * enable 默认值, 关闭
	 */
	public static final boolean DEFAULT_ENABLE_MODE = false;

	/**
	 * timeset 默认值，关闭
	 */
	public static final boolean DEFAULT_TIME_SET = false;

	/**
	 * Times are stored as "H:mm" strings without padding, e.g. "7:00"; DisturbHelper.padTime
	 * formats them for display.
	 */
	public static final String DEFAULT_TIME_START = "22:00";

	public static final String DEFAULT_TIME_END = "7:00";

	/**
	 * 允许来电联系人默认值 none
	 */
	public static final String DEFAULT_INCALL_ALLOW = "none";

	/**
	 * 重复来电默认值 true 打开
	 */
	public static final boolean DEFAULT_REPEATED_INCALL = true;

	/**
	 * 默认静音方式 allways
	 */
	public static final String DEFAULT_SILENT_MODE = "allways";

	/**
	 * 来电处理方式默认值
	 */
	public static final String DEFAULT_INCALL_MODE = "incall_mode_endcall";
}
