/*
 * Keeps a static reference to the running application. At start-up it also checks, once, whether
 * the billing flag in the package-named preferences is set and caches the answer.
 */
package com.hi.apps.studio.donotdisturb;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.icontrol.style.os.R;

/**
 * 应用的application ，最先执行。
 *
 */
public class AppApplication extends Application {
	
	
	private static AppApplication instance = null;
	/**
	 * 原来是否安装了去广告，若安装则 billingInstalled == true
	 * 全局标记，用来在 app 程序运行周期内检查广告控制
	 */
	public static boolean billingInstalled = false;
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		billingInstalled = checkBillingInstalled(this);
		
	}
	
	/**
	 * 如果是1 说明已经安装，0说明去广告没有安装
	 * @param context
	 * @return : 1 说明已经安装，0说明去广告没有安装
	 */
	public static boolean checkBillingInstalled(Context context){
		// The key comes from a string resource. Only a stored 1 counts as installed, and a missing
		// entry reads as 0, which gives false.
		int num = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(context.getString(R.string.billing_is_installed),0);
		Log.d("pop", "---Loaded num: "+num);
		return num == 1;
	}
	
	/** 
	 * 获得Application
	 * @return AppApplication
	 */
	public static synchronized AppApplication getInstance() {
		return instance;
	}
	
}
