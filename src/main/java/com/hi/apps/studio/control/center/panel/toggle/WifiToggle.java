/*
 * Mirrors and controls the Wi-Fi radio as an on/off toggle. The constructor registers a receiver
 * for Wi-Fi state broadcasts. It then fetches WifiManager and sets the initial state from
 * isWifiEnabled. applyChecked asks WifiManager to switch the radio, openSettings opens the system
 * Wi-Fi screen, and recycle unregisters the receiver.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.hi.apps.studio.control.center.utils.DebugLog;
import com.icontrol.style.os.R;

public class WifiToggle extends OnOffToggle {

    private BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);

    /**
     * Fetched once in the constructor and reused by applyChecked, so the constructor must run
     * before any toggle action.
     */
    private WifiManager wifiManager; 

    public WifiToggle(Context context) {
        super(context);

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        // The receiver is registered before the initial read, and the same instance is
        // unregistered in recycle.
        mContext.registerReceiver(wifiReceiver, filter);

        wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);

        // isWifiEnabled is true only in the fully enabled state. The enabling, disabling and
        // unknown states therefore all start unchecked.
        if (wifiManager.isWifiEnabled()) {
            setChecked(true);
        } else {
            setChecked(false);
        }
        DebugLog.logDebug("mWifiManager.isWifiEnabled()" + wifiManager.isWifiEnabled(),false);
    }

    @Override
    public Drawable getToggleDrawable(boolean checked) {          
        
        String curTheme = ThemeHelper.getCurrentTheme(mContext);        
       // Theme "default" uses wifi_bg and wifi_pressed. "pink" uses wifi_pressed_pink when
       // checked. Other themes use wifi_pressed when checked and the "wifi" theme background
       // otherwise.
       if(curTheme.equals("default")){
        if (!checked) {
            return mContext.getResources().getDrawable(R.drawable.wifi_bg);
        }
        return mContext.getResources().getDrawable(R.drawable.wifi_pressed);              
        }
        else if(curTheme.equals("pink")){
          if(checked){
            return mContext.getResources().getDrawable(R.drawable.wifi_pressed_pink);
          }else{
            return ThemeHelper.getBackgroundDrawable(mContext, "wifi", curTheme);            
          }
        }else{
          if(checked){
            return mContext.getResources().getDrawable(R.drawable.wifi_pressed);   
          }else
              return ThemeHelper.getBackgroundDrawable(mContext, "wifi", curTheme);   
        }
    }

    @Override
    public String getToggleText(boolean checked) {
        return null;
    }

    @Override
    public void applyChecked(boolean ischecked) {       
         // Requests the radio change; this method does not set the checked state itself.
         wifiManager.setWifiEnabled(ischecked);
        
         DebugLog.logDebug("ischecked---------:" + ischecked,false);
    }

    @Override
    public String getStateMessage(boolean checked) {            
        if(checked){
            // Builds the message from the Wi-Fi label followed by the open or close string.
            return mContext.getString(R.string.wifi) + mContext.getString(R.string.open);
        }else{
            return mContext.getString(R.string.wifi) + mContext.getString(R.string.close);
        }
    }

    @Override
    public void openSettings() {  
        Intent wireless = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        // A new task is needed when mContext is not an Activity.
        wireless.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(wireless);
    }
    
    @Override
    public void recycle() {
        super.recycle();
        mContext.unregisterReceiver(wifiReceiver);
    }

    @Override
    public void release() {
    }
}
