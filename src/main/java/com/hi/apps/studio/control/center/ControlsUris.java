/*
 * Builds content URIs for the ControlsProvider controldata table, where the notify query flag
 * picks whether observers are told of changes. For example, buildUri(5, false) gives the
 * controldata path followed by /5?notify=false.
 */
package com.hi.apps.studio.control.center;

import android.net.Uri;

public class ControlsUris {
	    public static final Uri CONTENT_URI = Uri.parse("content://com.hi.apps.studio.control.center.ControlsProvider/controldata?notify=true");
	    
	    public static final Uri NO_NOTIFY_URI = Uri.parse("content://com.hi.apps.studio.control.center.ControlsProvider/controldata?notify=false");
	    
	    public static Uri buildUri(long id,boolean notify) {
            return Uri.parse("content://com.hi.apps.studio.control.center.ControlsProvider/controldata/" + id + "?notify=" + notify);
	    }

}
