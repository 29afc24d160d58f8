/*
 * Reacts to the boot switch in MyActivity. Checking it starts ControlsService and unchecking it
 * stops the service. The choice is then saved, and the activity's items are enabled or disabled to
 * match.
 */
package com.hi.apps.studio.control.center;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.hi.apps.studio.control.center.service.ControlsService;

class BootSwitchListener implements CompoundButton.OnCheckedChangeListener{
	final MyActivity activity;
	BootSwitchListener(MyActivity activityIn){
		activity = activityIn;
	}

	@Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    	if (isChecked){
    		
    		activity.startService(new Intent(activity,ControlsService.class));
    		
    	}else {
    		activity.stopService(new Intent(activity,ControlsService.class));
    	}
    	// commit writes the flag synchronously before the item states are updated.
    	activity.settingsPrefs.edit().putBoolean("settings_boot_enabled", isChecked).commit();
    	// Only enabled while the service runs and the first style is selected
    	boolean visible = isChecked && activity.getSharedPreferences("control_center_settings", Context.MODE_PRIVATE).getInt("control.center.style", 1) == 1;
    	activity.updateItemStates(visible);
	}
}
