/*
 * Shows the do-not-disturb mode as an on/off toggle. The constructor reads the current mode from a
 * content provider and registers a receiver for config-change and uninstall broadcasts.
 * applyChecked requests a change by broadcasting an update intent inside this app's package. The
 * drawable and message methods render the current state, and recycle unregisters the receiver that
 * the constructor registered.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.hi.apps.studio.donotdisturb.DisturbSetting;
import com.icontrol.style.os.R;

public class DoNotDisturbToggle extends OnOffToggle {
    /**
     * Holds the MIME type the provider returns for its root URI, read as a flag: only the exact
     * string "true" counts as enabled.
     */
    String donotDisturbType = null;
    
    private BroadcastReceiver mReceiver = new DoNotDisturbReceiver(this); 
    

    public DoNotDisturbToggle(Context context) {
        super(context);

        Uri uri = Uri.parse("content://com.hi.apps.studio.donotdisturb/");
        // getType returns null when no provider answers this authority, so a missing provider
        // leaves the toggle unchecked.
        donotDisturbType = mContext.getContentResolver().getType(uri);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.hi.apps.studio.donotdisturb.action.configChanged");
        filter.addAction("uninstall.com.hi.apps.studio.donotdisturb");
        mContext.registerReceiver(mReceiver, filter);
        
            if ("true".equals(donotDisturbType)) { 
                setChecked(true);
                Log.d("state", "action-----oncreate:");
            } else {
                setChecked(false); 
            }
    }

    @Override
    public Drawable getToggleDrawable(boolean checked) {        
        String curTheme = ThemeHelper.getCurrentTheme(mContext);    
        
      // Theme "default" uses the two bundled drawables. "pink" pairs a pink pressed drawable with
      // a theme background. Any other theme pairs the default pressed drawable with its theme
      // background; for example, checked=false under "blue" asks ThemeHelper for "disturb_mode" in
      // "blue".
      if(curTheme.equals("default")){
        if (!checked) {
            return mContext.getResources().getDrawable(R.drawable.disturb_mode_bg);
        }
        return mContext.getResources().getDrawable(R.drawable.disturb_mode_pressed);   
      }else
          if(curTheme.equals("pink")){
            if(checked){
              return mContext.getResources().getDrawable(R.drawable.disturb_mode_pressed_pink);
            }else{
              return ThemeHelper.getBackgroundDrawable(mContext, "disturb_mode", curTheme);            
            }
          }else{
            if(checked){
              return mContext.getResources().getDrawable(R.drawable.disturb_mode_pressed);   
            }else
                return ThemeHelper.getBackgroundDrawable(mContext, "disturb_mode", curTheme);   
          }
      }

    @Override
    public String getToggleText(boolean checked) { 
        return null; 
    }

    @Override
    public void applyChecked(boolean ischecked) {
        Intent intent = new Intent("com.hi.apps.studio.donotdisturb.action.updateConfig");    
        intent.putExtra("enable_mode", ischecked);    
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);      
        // The state is marked right away, without waiting for any reply to the broadcast.
        setChecked(ischecked);
    }

    @Override
    public String getStateMessage(boolean checked) {  
        if(checked){
            return mContext.getString(R.string.do_not_disturb) + mContext.getString(R.string.open);
        }else{
            return mContext.getString(R.string.do_not_disturb) + mContext.getString(R.string.close);
        }     
    }

    @Override
    public void openSettings() { 
        Intent intent = new Intent(mContext, DisturbSetting.class);
        // Needed because mContext may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
    
    @Override
    public void recycle() {
        super.recycle();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // recycle should run only once per instance.
        mContext.unregisterReceiver(mReceiver);
    }

    @Override
    public void release() {
    }
}
