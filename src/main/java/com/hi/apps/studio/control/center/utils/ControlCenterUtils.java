/*
 * Stateless static helpers used elsewhere in the app; two of them link to billing by opening
 * BillingActivity and by reading the purchase flag it saves.
 */
package com.hi.apps.studio.control.center.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;

import com.hi.apps.studio.control.center.billing.BillingActivity;
import com.icontrol.style.os.R;

public class ControlCenterUtils {
	/**
	 * Pro counts as present if the separate pro package is installed or the stored flag equals 1;
	 * a missing flag reads as 0.
	 */
	public static boolean isProInstalled(Context context){
		boolean installed = isPackageInstalled(context, "com.easyandroid.ios7.control.center.pro");
		int state = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(context.getString(R.string.billing_is_installed), 0);
		return installed || state == 1;
	}
	
	public static Intent createBillingIntent(Context context){
		Intent i= new Intent(Intent.ACTION_MAIN);
		i.setClass(context, BillingActivity.class);
		return i;
	}
	
	public static boolean isChineseLocale(Context context) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        if("zh".equals(language)) {
            return true;
        } else {
            return false;
        }
	}

	/**
	 * Looks up the platform's internal status_bar_height dimension by reflection; any failure
	 * along the way returns defValue unchanged.
	 */
	public static int getStatusBarHeight(Context context, int defValue) {
		int result = defValue;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object o = c.newInstance();
			Field field = c.getField("status_bar_height");
			int resourceId = Integer.parseInt(field.get(o).toString());
			result = context.getResources().getDimensionPixelSize(resourceId);
		} catch (Exception e) {}
		return result;
	}
	
	/**
	 * Any exception from the lookup, including a package that is not found, yields false.
	 */
	public static boolean isPackageInstalled(Context context, String packageName){
		final PackageManager packageManager = context.getPackageManager(); 
	    try {
	        packageManager.getPackageInfo(packageName,0);
	        return true;
	    }catch (Exception e) {
	    	return false;
	    }
	}
}
