/*
 * Static helpers that compare "HH:mm" time strings with the current clock, decide whether now
 * falls inside a quiet-hours window, and switch the phone's ringer between silent and normal.
 * isInQuietHours combines isLaterTime, isNowAfter and isBeforeTime, and every comparison works at
 * minute resolution on the hour and minute parsed from the strings. saveDisturbState stores the
 * enabled flag in the package-named preferences and then calls applyDisturbState, which broadcasts
 * the change and sets the ringer. Time strings must hold numeric parts on both sides of a colon,
 * or parsing throws.
 */
package com.hi.apps.studio.donotdisturb;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DisturbHelper {
	/**
	 * Formats the current time in the device's default time zone as 24-hour hours and minutes, so
	 * the split below yields an hour part and a minute part.
	 */
	private static DateFormat timeFormat = new SimpleDateFormat("HH:mm");
	
	
    /**
     * Returns true when the current minute is at or past time, and the same minute counts as
     * after: at 15:40, isNowAfter("15:40") is true and isNowAfter("15:41") is false.
     */
    public static boolean isNowAfter(String time) {
        boolean after = true;
        
        String curTime = timeFormat.format(new Date());//HH:mm  15:40
        String[] nowParts = curTime.split(":");
        String[] timeParts = time.split(":");

        int nowHour = Integer.parseInt(nowParts[0]);
        int nowMinute = Integer.parseInt(nowParts[1]);

        int hour = Integer.parseInt(timeParts[0]);
        int minute = Integer.parseInt(timeParts[1]);

        if (nowHour < hour || (hour == nowHour && nowMinute < minute)) {
            after = false;
            Log.d("disturb", "curTime-" + curTime + " <= " + time);
        } else {
            Log.d("disturb", "curTime-" + curTime + " > " + time);
        }

        return after;
    }

    /**
     * True only during the single minute that equals timeStart, via isTimeNow.
     */
    public static boolean isQuietHoursStarting(String timeStart, String timeEnd) {
        return isTimeNow(timeStart);
    }
    
    public static boolean isQuietHoursEnding(String timeStart, String timeEnd) {
        return isTimeNow(timeEnd);
    }


    /**
     * True only when time2 is strictly later than time1 within one day, so equal times give false:
     * ("22:00","07:00") is false and ("08:00","08:30") is true.
     */
    public static boolean isLaterTime(String time1, String time2) {
        String[] parts1 = time1.split(":");
        String[] parts2 = time2.split(":");

        int hour1 = Integer.parseInt(parts1[0]);
        int minute1 = Integer.parseInt(parts1[1]);
        int hour2 = Integer.parseInt(parts2[0]);
        int minute2 = Integer.parseInt(parts2[1]);

        return hour2 > hour1 || hour2 == hour1 && minute2 > minute1;
    }
    




    /**
     * isMute selects silent and false selects normal; there is no vibrate-only state here.
     */
    public static void setRingtoneMode(Context context,boolean isMute) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Log.d("disturb","setRingtoneState called -->isMute:" + isMute);
        if (isMute) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            Log.d("disturb","mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);");
        }else {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            Log.d("disturb","mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);");

        }
    }



    public static boolean isTimeNow(String time) {
        String curTime = timeFormat.format(new Date());
        String[] nowParts = curTime.split(":");
        String[] timeParts = time.split(":");

        int nowHour = Integer.parseInt(nowParts[0]);
        int nowMinute = Integer.parseInt(nowParts[1]);

        int hour = Integer.parseInt(timeParts[0]);
        int minute = Integer.parseInt(timeParts[1]);

        return hour == nowHour && nowMinute == minute;
    }

    /**
     * When end is later than start, the window is start inclusive to end exclusive within one day;
     * otherwise it wraps past midnight. With start 22:00 and end 07:00, at 23:00
     * isBeforeTime("22:00") is false so the result is true, and at 12:00 now is after 07:00 and
     * before 22:00 so it is false. Equal start and end take the wrapping branch, where no minute
     * is both at-or-after and before the same time, so every time counts as quiet.
     */
    public static boolean isInQuietHours(String timeStart, String timeEnd) {

        boolean isInQuiet = true;
        if (isLaterTime(timeStart, timeEnd)) {
            Log.d("disturb","to-" + timeEnd + " > from-" + timeStart);
            isInQuiet = isNowAfter(timeStart) && isBeforeTime(timeEnd);
        } else {
            Log.d("disturb","to-" + timeEnd + " <= from-" + timeStart);
            // quiet hours span midnight: quiet unless now lies between end and start
            isInQuiet = !(isNowAfter(timeEnd) && isBeforeTime(timeStart));
        }

        return isInQuiet;
    }


    /**
     * Strictly before: the matching minute already returns false, the mirror of isNowAfter, so the
     * two split the day without overlap.
     */
    public static boolean isBeforeTime(String time) {
        boolean before = true;
        String curTime = timeFormat.format(new Date());
        String[] nowParts = curTime.split(":");
        String[] timeParts = time.split(":");

        int nowHour = Integer.parseInt(nowParts[0]);
        int nowMinute = Integer.parseInt(nowParts[1]);

        int hour = Integer.parseInt(timeParts[0]);
        int minute = Integer.parseInt(timeParts[1]);

        if (nowHour > hour || (hour == nowHour && nowMinute >= minute)) {
            before = false;
            Log.d("disturb","curTime-" + curTime + " >= " + time);
        } else {
            Log.d("disturb","curTime-" + curTime + " < " + time);
        }

        return before;
    }


    /**
     * preMillis must be a decimal epoch-millisecond string or parseLong throws; the window is
     * 3*60*1000 = 180000 ms, and a stored time in the future gives a negative difference, which
     * also counts as within.
     */
    public static boolean isWithin3Minutes(String preMillis) {
        long curMillis=System.currentTimeMillis();
        long preMillisL=Long.parseLong(preMillis);
        return (curMillis-preMillisL) < 3*60*1000;
    }

    /**
     * commit writes synchronously before the state is applied, so anything reading ENABLE_MODE
     * after the broadcast sees the new value, and any listener registered on these preferences is
     * told of the change.
     */
    public static void saveDisturbState(Context context,boolean enable) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(DisturbConfig.ENABLE_MODE, enable);
        edit.commit();
        applyDisturbState(context,enable);
    }

    /**
     * Enabling mutes the ringer and disabling restores normal ringing; the broadcast carrying the
     * new state goes out first.
     */
    public static void applyDisturbState(Context context , boolean isEnabled) {
        //generate configuration change intent
        Intent configIntent = new Intent("com.hi.apps.studio.donotdisturb.action.configChanged");
        configIntent.putExtra("enable_mode", isEnabled);
        context.sendBroadcast(configIntent);

        //apply ringtone mode
        DisturbHelper.setRingtoneMode(context,isEnabled);
    }


    /**
     * Pads a one-digit hour with two spaces and a one-digit minute with a zero, so "7:5" becomes "
     * 7:05"; longer parts are left as they are.
     */
    public static String padTime(String time) {
        String[] split = time.split(":");
        if (split[0].length() == 1) {
            split[0] = "  " + split[0];
        }
        if (split[1].length() == 1) {
            split[1] = "0" + split[1];
        }
        return split[0] + ":" + split[1];
    }


    /**
     * Returns {hour, minute} with no range check, so "25:99" gives {25, 99}.
     */
    public static int[] parseTime(String timeString) {
        String[] split = timeString.split(":");
        int[] time = new int[2];
        time[0] = Integer.parseInt(split[0]);
        time[1] = Integer.parseInt(split[1]);
        return time;
    }

}
