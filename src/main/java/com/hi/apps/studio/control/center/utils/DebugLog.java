/*
 * Logs a message under one fixed tag only when the caller's flag is set.
 */
package com.hi.apps.studio.control.center.utils;

import android.util.Log;

public class DebugLog {
	  public static void logDebug(String message, boolean debug){
		  if (debug){
			  Log.d("ControlCenter", message);
		  }
	  }
}
