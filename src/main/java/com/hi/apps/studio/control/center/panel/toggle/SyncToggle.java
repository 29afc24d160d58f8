/*
 * Shows and sets the device-wide automatic sync switch as a toggle. The constructor reads the
 * switch from ContentResolver and registers a receiver for the sync status broadcast. applyChecked
 * writes the switch back, and recycle unregisters that receiver.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

public class SyncToggle extends OnOffToggle {

    private BroadcastReceiver syncReceiver = new SyncStateReceiver(this);

    public SyncToggle(Context context) {
        super(context);

        // The master setting covers every account and provider together, not a single account.
        if (ContentResolver.getMasterSyncAutomatically()) {
            setChecked(true);
        } else {
            setChecked(false);
        }

        IntentFilter filter = new IntentFilter("com.android.sync.SYNC_CONN_STATUS_CHANGED");
        // The receiver instance is kept in syncReceiver so that recycle unregisters the same
        // object.
        mContext.registerReceiver(syncReceiver, filter);
    }

    @Override
    public Drawable getToggleDrawable(boolean checked) {       
        
        String curTheme = ThemeHelper.getCurrentTheme(mContext);     
      // "default" uses bundled drawables. "pink" uses a pink pressed drawable. Other themes pair
      // the default pressed drawable with the "func_sync" theme background.
      if(curTheme.equals("default")){
        if (!checked) {
            return mContext.getResources().getDrawable(R.drawable.func_sync_bg);
        }
        return mContext.getResources().getDrawable(R.drawable.func_sync_pressed);     
      }else  
      if(curTheme.equals("pink")){
        if(checked){
          return mContext.getResources().getDrawable(R.drawable.func_sync_pressed_pink);
        }else{
          return ThemeHelper.getBackgroundDrawable(mContext, "func_sync", curTheme);            
        }
      }else{
        if(checked){
          return mContext.getResources().getDrawable(R.drawable.func_sync_pressed);   
        }else
            return ThemeHelper.getBackgroundDrawable(mContext, "func_sync", curTheme);   
      }
    }

    @Override
    public void openSettings() {
        Intent sync = new Intent(android.provider.Settings.ACTION_SYNC_SETTINGS);
        sync.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(sync);
    }

    @Override
    public String getToggleText(boolean checked) {
        return null;
    }

    @Override
    public void applyChecked(boolean ischecked) {
        // Only writes the system setting; this method does not change the checked state itself.
        ContentResolver.setMasterSyncAutomatically(ischecked);
    }

    @Override
    public String getStateMessage(boolean checked) {     
        if(checked){
            // Appends the open or close string to the sync label, chosen by checked.
            return mContext.getString(R.string.accountsAndSync) + mContext.getString(R.string.open);
        }else{
            return mContext.getString(R.string.accountsAndSync) + mContext.getString(R.string.close);
        }
    }
    
    @Override
    public void recycle() {
        // super.recycle runs before the receiver is unregistered.
        super.recycle();
        mContext.unregisterReceiver(syncReceiver);
    }

    @Override
    public void release() {
    }
}
