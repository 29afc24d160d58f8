/*
 * Builds content URIs for the controlsetting table with the notify flag as a query parameter. For
 * example, getSettingUri(5, false) ends in controlsetting/5?notify=false.
 */
package com.hi.apps.studio.control.center;

import android.net.Uri;

public class SettingsContract {
	public static final Uri CONTENT_URI = Uri.parse("content://com.hi.apps.studio.control.center.ControlsProvider/controlsetting?notify=true");
	
	public static Uri getSettingUri(long id,boolean notify){
		return Uri.parse("content://com.hi.apps.studio.control.center.ControlsProvider/controlsetting/" + id +
				"?notify=" + notify);
	}
}
