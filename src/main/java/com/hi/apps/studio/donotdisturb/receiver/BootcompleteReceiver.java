/*
 * Starts DisturbService when the device finishes booting and marks that start with a
 * boot_complete_key extra set to true; any other action is only logged.
 */
package com.hi.apps.studio.donotdisturb.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hi.apps.studio.donotdisturb.service.DisturbService;

public class BootcompleteReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		Log.i("disturb", "intent.getAction() in BootcompleteReceiver  :"+action);
		if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			Intent service = new Intent(context,DisturbService.class);
			service.putExtra("boot_complete_key", true);
			context.startService(service);
		}
	}
	

}
