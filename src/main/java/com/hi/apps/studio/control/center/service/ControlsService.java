/*
 * Hosts the control panel in a foreground service. onCreate registers StyleChangeReceiver and
 * reads the saved style. It builds the matching BasePanel and panel adapter, gives the panel this
 * service as context, and starts it. StyleChangeReceiver swaps the pair at runtime. onDestroy
 * stops the current panel and unregisters the receiver, and configuration changes go to the
 * current panel.
 */
package com.hi.apps.studio.control.center.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.IBinder;

import com.hi.apps.studio.control.center.panel.CustomPanel;
import com.hi.apps.studio.control.center.panel.PanelAdapterBase;
import com.hi.apps.studio.control.center.ui.BasePanel;
import com.hi.apps.studio.control.center.ui.ControlsCenter;
import com.hi.apps.studio.toucher.core.TouchController;
import com.hi.apps.studio.toucher.core.TouchPanel;

public class ControlsService extends Service {
    SharedPreferences preferences;
    BasePanel controlCenter; 
    BroadcastReceiver mReceiver = new StyleChangeReceiver(this);
    
    // style 1: control center, style 2: toucher
    BasePanel createControlCenter(int style){
        // Any style other than 1 or 2 returns null.
        BasePanel controlCenter = null;
        if(style == 1){
            controlCenter = new ControlsCenter(); 
        }else if(style == 2){
            controlCenter = new TouchController();
            
        }
        return controlCenter;
    }
    
    PanelAdapterBase createPanel(int style){
        // Uses the same style numbering as createControlCenter; other values return null.
        PanelAdapterBase panel = null;
        if(style == 1){
            panel = new CustomPanel();
        }else if(style == 2){
            panel = new TouchPanel();
        }
        return panel;
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate(); 
        
        // Keeps the service in the foreground; 1 is the notification id.
        startForeground(1, new Notification());

        IntentFilter filter = new IntentFilter("control.center.STYLE");
        registerReceiver(mReceiver, filter);
        
        preferences = getSharedPreferences("control_center_settings", Context.MODE_PRIVATE);
        // Style 1 is used when no style has been saved yet.
        int style = preferences.getInt("control.center.style", 1);
        
        controlCenter = createControlCenter(style);
        // Assigned before setPanel and start run.
        controlCenter.mContext = this;
        controlCenter.setPanel(createPanel(style));
        controlCenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controlCenter.stop();
        controlCenter = null;
        // The receiver is unregistered only after the panel has stopped.
        unregisterReceiver(mReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        controlCenter.onConfigurationChanged(newConfig);    
    }
}
