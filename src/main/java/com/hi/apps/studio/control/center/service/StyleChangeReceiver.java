/*
 * Rebuilds the service's control panel when a style broadcast arrives, then saves the chosen
 * style.
 */
package com.hi.apps.studio.control.center.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StyleChangeReceiver extends BroadcastReceiver{ 
  
  final ControlsService service;
  
  StyleChangeReceiver(ControlsService service) {
    this.service = service;
  }

  @Override
  public void onReceive(Context context, Intent intent) { 
      if ("control.center.STYLE".equals(intent.getAction())) { 
          int style = intent.getIntExtra("style", 1);
          // Values other than 1 or 2 are ignored, so createControlCenter gets only valid styles
          // here.
          if (style != 1 && style != 2) {
              return;
          }
          // The old panel stops before its replacement starts, and re-sending the current style
          // also rebuilds it.
          service.controlCenter.stop();
          service.controlCenter = null;
          service.controlCenter = service.createControlCenter(style);
          service.controlCenter.mContext = service;
          service.controlCenter.setPanel(service.createPanel(style));
          service.controlCenter.start();
          // commit writes synchronously, so the next onCreate restores this style.
          service.preferences.edit().putInt("control.center.style", style).commit();
      }
  }
}
