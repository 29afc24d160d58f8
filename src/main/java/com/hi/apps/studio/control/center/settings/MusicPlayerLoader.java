/*
 * Rebuilds the shared packageList from every broadcast receiver that answers ACTION_MEDIA_BUTTON,
 * with labels and icons scaled to the configured dimensions, and finds the entry matching the
 * package stored in the "music_player" preference. The index is handed to MusicPlayerHandler as
 * message 1, which refreshes the adapter and selection.
 */
package com.hi.apps.studio.control.center.settings;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.hi.apps.studio.control.center.utils.BitmapZoomer;
import com.icontrol.style.os.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class MusicPlayerLoader implements Runnable {
	
	final MusicPlayerSettings settings;
	
	MusicPlayerLoader(MusicPlayerSettings settings) {
		this.settings = settings;
	}

	@Override
	public void run() {		
		settings.packageList.clear();
		Intent mediaButton = new Intent(Intent.ACTION_MEDIA_BUTTON);
    	List<ResolveInfo> infos = settings.getPackageManager().queryBroadcastReceivers(mediaButton, 0);
    	// -1 means no stored default matched any receiver.
    	int current = -1;
    	String currDefault = null;
    	try {
    	// With no saved preference the default "" is not valid JSON, and a missing "pkg" key also
    	// throws; either way the exception is caught and currDefault stays null, so no equals
    	// check matches.
    	JSONObject object = new JSONObject(settings.prefs.getString("music_player", ""));
    		currDefault = object.getString("pkg");
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    	
    	for (int i=0; i<infos.size(); i++) {
    		ResolveInfo info = infos.get(i);
    		AppInfoItem item = new AppInfoItem();
    		item.label = info.loadLabel(settings.getPackageManager()).toString();
        	item.pkg = info.activityInfo.packageName;
        	item.name = info.activityInfo.name;
        	item.icon = BitmapZoomer.zoomDrawable(info.loadIcon(settings.getPackageManager()),
        			(int) settings.getResources().getDimension(R.dimen.music_player_icon_width),
        			(int) settings.getResources().getDimension(R.dimen.music_player_icon_height));
        	// If one package has several receivers, the last matching index wins.
        	if (item.pkg.equals(currDefault)) {
        		current = i;
        	}
        	settings.packageList.add(item);
    	}
    	
		// obtainMessage boxes current as an Integer in obj, which the handler unboxes.
		settings.mHandler.sendMessage(settings.mHandler.obtainMessage(1, current));
	}
}
