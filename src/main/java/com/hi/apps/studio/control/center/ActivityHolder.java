/*
 * Holds one final MyActivity reference, fixed when the holder is constructed.
 */
package com.hi.apps.studio.control.center;

class ActivityHolder{
	final MyActivity activity;
	ActivityHolder(MyActivity activityIn){
		activity = activityIn;
	}
}
