/*
 * Shows whether the NFC adapter is on as a toggle and opens the system NFC settings on request.
 * The constructor registers a receiver for adapter state broadcasts. On API 10 and later it also
 * reads the current adapter state once. That read maps the state code to the checked flag through
 * handleAdapterState. Drawables follow the current theme, and recycle unregisters the receiver.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.os.Build;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

public class NfcToggle extends SettingsToggle {

    /**
     * Stays null below API 10, on devices with no NFC adapter, or when the lookup throws.
     */
    private NfcAdapter nfcAdapter = null;
    
    private BroadcastReceiver nfcReceiver = new NfcStateReceiver(this);
    
    public NfcToggle(Context context) {
        super(context);

        IntentFilter filter = new IntentFilter();
        filter.addAction(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
        mContext.registerReceiver(nfcReceiver, filter);

        // NfcAdapter.getDefaultAdapter(Context) exists only from API level 10.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1){
            try{
                nfcAdapter = NfcAdapter.getDefaultAdapter(context);
                if(nfcAdapter != null){
                    handleAdapterState(nfcAdapter.getAdapterState());
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Transitional states map to their target state. STATE_TURNING_ON already shows checked and
     * STATE_TURNING_OFF already shows unchecked. Any other code leaves the state unchanged. The
     * method is package-private, so other classes in this package can pass it states.
     */
    final void handleAdapterState(int state){
        switch (state) {
        case NfcAdapter.STATE_OFF:
            setChecked(false);
            break;
        case NfcAdapter.STATE_TURNING_ON:
            setChecked(true);
            break;
        case NfcAdapter.STATE_ON:
            setChecked(true);
            break;
        case NfcAdapter.STATE_TURNING_OFF:
            setChecked(false);
            break;           
        default:
            break;
        }
    }

    @Override
    public Drawable getToggleDrawable(boolean checked) {              
        String curTheme = ThemeHelper.getCurrentTheme(mContext);     
      // Uses the same three-way theme choice as the other toggles, with the "func_nfc" drawable
      // names; for example, "pink" with checked=false returns the theme background.
      if(curTheme.equals("default")){
        if (!checked) {
            return mContext.getResources().getDrawable(R.drawable.func_nfc_bg);
        }
        return mContext.getResources().getDrawable(R.drawable.func_nfc_pressed);   
      }else
          if(curTheme.equals("pink")){
            if(checked){
              return mContext.getResources().getDrawable(R.drawable.func_nfc_pressed_pink);
            }else{
              return ThemeHelper.getBackgroundDrawable(mContext, "func_nfc", curTheme);            
            }
          }else{
            if(checked){
              return mContext.getResources().getDrawable(R.drawable.func_nfc_pressed);   
            }else
                return ThemeHelper.getBackgroundDrawable(mContext, "func_nfc", curTheme);   
          }
      } 
      
    @Override
    public void openSettings(){
        try{
            Intent intent = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no activity handles the NFC settings action, startActivity throws, and the catch
            // opens the wireless settings instead.
            mContext.startActivity(intent);
        }catch(Exception e){
            // fall back to the wireless settings screen
            Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    public String getStateMessage(boolean checked) {
        // This toggle produces no state message.
        return null;
    }
    
    @Override
    public void openNfcSettings(){
        try{
            Intent intent = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }catch(Exception e){
            // fall back to the wireless settings screen
            Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
    
    @Override
    public void recycle() {
        super.recycle();
        // Matches the registration in the constructor, so it should run only once per instance.
        mContext.unregisterReceiver(nfcReceiver);
    }

    @Override
    public void release() {
    }
}
