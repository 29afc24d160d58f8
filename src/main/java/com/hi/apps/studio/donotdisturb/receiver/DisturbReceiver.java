/*
 * Broadcast handler for do-not-disturb: each delivery reloads the preferences, configuration and
 * notification manager, then dispatches on the action. Boot starts DisturbService, updateConfig
 * applies the enable_mode extra, and phone-state changes drive call screening. While quiet
 * applies, because the manual flag is on or a set schedule covers the current time, a ringing call
 * is silenced unless the lockonly rule, the allowed-caller policy or the repeated-call window lets
 * it ring. Silenced calls go to handleCallAction, which may end them and post a missed-call
 * notice, and the ringer is muted again once the phone returns to idle.
 */
package com.hi.apps.studio.donotdisturb.receiver;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.CallerInfo;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.hi.apps.studio.donotdisturb.DisturbConfig;
import com.hi.apps.studio.donotdisturb.DisturbHelper;
import com.hi.apps.studio.donotdisturb.DisturbSetting;
import com.hi.apps.studio.donotdisturb.service.DisturbService;
import com.icontrol.style.os.R;

public class DisturbReceiver extends BroadcastReceiver  {
	private SharedPreferences prefs;
    /**
     * Static so the number of the latest ringing call persists across onReceive calls and receiver
     * instances; it is set only in the RINGING branch and stays null until then.
     */
    private static String lastIncomingNumber = null;

	private NotificationManager mNotificationManager; 
	private Context mContext;
	private DisturbConfig config;

	/**
	 * Only the "incall_mode_endcall" mode ends the call; under any other mode the call keeps
	 * ringing silently, because the caller has already muted the ringer.
	 */
	private void handleCallAction(DisturbConfig callConfig){
		if ("incall_mode_endcall".equals(callConfig.incallMode)) {
			this.endCall();
		}
		
	}
	/**
	 * Uses the fixed notification id 2, so each new missed-call notice replaces the last one;
	 * tapping it opens the call log, and auto-cancel removes it.
	 */
	private void showMissedCallNotification() {
		Intent call = new Intent(Intent.ACTION_VIEW);
        call.setType(CallLog.Calls.CONTENT_TYPE);
        call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent content = PendingIntent.getActivity(mContext, 0, call, 0);
        Notification notification = new Notification();
        notification.icon = R.drawable.sym_call_missed;
        notification.tickerText = mContext.getString(R.string.title_missed_calls);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.setLatestEventInfo(mContext, mContext.getString(R.string.summary_missed_calls), "", content);
        mNotificationManager.notify(2, notification);
    }
	
    /**
     * The missed-call notice is posted only when endCall returns without throwing.
     */
    private void endCall() {
        try {
            ((TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE)).endCall();
        } catch (Exception e) {
            // the call was not ended, so it is not reported as missed
            return;
        }
        showMissedCallNotification();
    }
	
	/**
	 * Shows or hides the status notification, then saves the flag, which also broadcasts the
	 * change and sets the ringer.
	 */
	private void updateDisturbState(boolean newState){
		DisturbSetting.setSilentNotification(mContext,mNotificationManager,newState);
        DisturbHelper.saveDisturbState(mContext,newState);
	}
	
    /**
     * Returns true if the phone number is in the contacts, and the contact
     * has been starred.
     */
	private boolean isStarredContact(String number) {
		// Resolves the number to a contact id through CallerInfo, then reads that contact's
		// STARRED column; only a value of 1 counts, and an empty cursor leaves starred at 0, which
		// gives false.
		boolean isStarred = false;
		final Uri personUri = Uri.withAppendedPath(
				ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(number));
		CallerInfo info = CallerInfo.getCallerInfo(mContext,personUri);
		Log.i("disturb", "info.person_id:" + info.getContactId());
		Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, info.getContactId());
		
		Cursor c = mContext.getContentResolver().query(contactUri,
				new String[]{ContactsContract.Contacts.STARRED}, null, null, null);
		Log.i("disturb", "cursor.getCount():" + c.getCount());
		int starred=0;
		if (c.moveToNext()) {
			starred = c.getInt(0);
			Log.i("disturb", "starred:" + starred);
		}
		c.close();
		if (starred==1) {
			isStarred = true;
		}
		return isStarred;
	}
	/**
	 * True when the phone lookup through CallerInfo found a contact for the number.
	 */
	private boolean isKnownContact(String number){
		final Uri personUri = Uri.withAppendedPath(
				ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(number));
		CallerInfo info = CallerInfo.getCallerInfo(mContext,personUri);
		Log.i("disturb", "info.contactExists:" + info.contactExists);
		return info.contactExists;
	}
	
	/**
	 * Stores the current epoch milliseconds as a string under the phone number itself, in the same
	 * preferences file as the settings; isWithin3Minutes reads it back on the next ringing call
	 * from that number.
	 */
	private void saveCallTime(String number){
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(number, String.valueOf(System.currentTimeMillis()));
		edit.commit();
		Log.i("disturb", lastIncomingNumber+"  save to file .");
	}

	
	/**
	 * True while the lock screen restricts input, which the lockonly silent mode treats as locked.
	 */
	boolean isKeyguardLocked(){
		KeyguardManager km = ( KeyguardManager )mContext.getSystemService( Context.KEYGUARD_SERVICE );
		return km.inKeyguardRestrictedInputMode();
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		// All fields are rebuilt on every broadcast, so each handler works from the settings
		// stored at that moment.
		mContext = context;
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS);
        config = new DisturbConfig();
        config.loadSettings(mContext);
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        
		Log.i("disturb", "intent.getAction() in DisturbReceiver  :" + action);
		if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			Intent service = new Intent(context,DisturbService.class);
			service.putExtra("boot_complete_key", true);
			context.startService(service);
		}else if ("com.hi.apps.studio.donotdisturb.action.updateConfig".equals(action)) {
			// A missing enable_mode extra reads as false and turns do-not-disturb off.
			config.enableMode = intent.getBooleanExtra("enable_mode", false);
            updateDisturbState(config.enableMode);
		}else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)){
			int callState = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE)).getCallState();
            switch (callState) {
            case TelephonyManager.CALL_STATE_IDLE://idle
                Log.i("disturb","IDLE");
                // When the phone goes idle, the ringer is muted again if quiet still applies,
                // which undoes any unmute made to let a call ring.
                if (config.enableMode || (!config.enableMode && config.timeSet && DisturbHelper.isInQuietHours(config.timeStart, config.timeEnd))) {
                    DisturbHelper.setRingtoneMode(mContext,true);
                }

                break;
            case TelephonyManager.CALL_STATE_RINGING://ring
             	if (config.enableMode || (!config.enableMode && config.timeSet && DisturbHelper.isInQuietHours(config.timeStart, config.timeEnd))) {
            		boolean canBreak = false;
            		// With lockonly, an unlocked device lets every call ring; the screening below
            		// runs only when the device is locked or another silent mode is set.
            		if("lockonly".equals(config.silentMode) && !isKeyguardLocked()){
            			canBreak=true;
            		}
            		
            		Log.i("disturb","isKeyguard():"+isKeyguardLocked()+"---mSilentMode:"+config.silentMode+"--canBreak:"+canBreak);
            		if (canBreak) {
            			DisturbHelper.setRingtoneMode(mContext,false);
					}else{
						 // Mutes first; the checks below switch ringing back on for callers that
						 // qualify.
						 DisturbHelper.setRingtoneMode(mContext,true);
                         lastIncomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER) ;
                         Log.i("disturb","RINGING :"+lastIncomingNumber);
                         // Checked in order and the first match wins: "everyone" always rings,
                         // "favorite" needs a starred contact, and "contacts" needs any known
                         // contact.
                         if ("everyone".equals(config.incallAllow)) {
                        	 DisturbHelper.setRingtoneMode(mContext,false);
						}else if ("favorite".equals(config.incallAllow) && isStarredContact(lastIncomingNumber)) {
							 DisturbHelper.setRingtoneMode(mContext,false);
						}else if ("contacts".equals(config.incallAllow) && isKnownContact(lastIncomingNumber)) {
							DisturbHelper.setRingtoneMode(mContext,false);
						}else if (config.repeatedIncall) {
                             if (prefs.contains(lastIncomingNumber)) {
                                // The fallback default is not reached, because contains was
                                // checked just above.
                                String preMillis = prefs.getString(lastIncomingNumber, String.valueOf(System.currentTimeMillis()));
                                if (!DisturbHelper.isWithin3Minutes(preMillis)) {
                                    Log.i("disturb", lastIncomingNumber+" is not In3Mins ,so end call .preMillis:"+preMillis);
                                    handleCallAction(config);
                                }else {
                                    Log.i("disturb", lastIncomingNumber+" is In3Mins ,so not end call .preMillis:"+preMillis);
                                    DisturbHelper.setRingtoneMode(mContext,false);
                                }

                            }else {
                                Log.i("disturb",lastIncomingNumber+" is first in call ,so save to file .");
                                 handleCallAction(config);
                            }

                           // Saved after every check, so the window always runs from this number's
                           // most recent ringing call.
                           saveCallTime(lastIncomingNumber);
                        }else {
                             Log.i("disturb"," mRepeatedIncall is not enabled ,so end call .");
                             handleCallAction(config);
                        }
					}
            	}

                break;
            case TelephonyManager.CALL_STATE_OFFHOOK://offhook
                // Off-hook only logs; the ringer mode stays as it was set while ringing.
                Log.i("disturb","OFFHOOK :"+lastIncomingNumber);
                break;
            }
		}
	}

}
