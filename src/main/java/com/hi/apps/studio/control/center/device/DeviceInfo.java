/*
 * Gathers build properties of the running device into a JSON object and answers a model check from
 * it. getSdkInt and getManufacturer read their fields by reflection and store the result in static
 * fields. When a read fails, they return the last value read. getDeviceInfo builds a new
 * JSONObject on each call, and isNexusS builds one just to read its model.
 */
package com.hi.apps.studio.control.center.device;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

/**
 * Device information
 */
public abstract class DeviceInfo {

	private static String manufacturerCache;
	private static int sdkLevel = 0;

	private static String osLevelKey = "OS_Level";
	private static String MANUFACTURER = "Manufacturer";
	private static String PRODUCT = "Product";
	private static String MODEL = "Model";
	private static String DEVICE = "Device";
	private static String BOARD = "Board";

	public static JSONObject getDeviceInfo() {
		JSONObject jsonObj = new JSONObject();

		try {
			jsonObj.put(osLevelKey, getSdkInt());
			jsonObj.put(MANUFACTURER, getManufacturer());
			jsonObj.put(PRODUCT, android.os.Build.PRODUCT);
			jsonObj.put(MODEL, android.os.Build.MODEL);
			jsonObj.put(DEVICE, android.os.Build.DEVICE);
			jsonObj.put(BOARD, android.os.Build.BOARD);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObj;
	}

	/**
	 * Reads the SDK_INT value using reflection.
	 * @return Android API level.
	 */
	public static int getSdkInt() {
		try {
			Field field = android.os.Build.VERSION.class.getDeclaredField("SDK_INT");
			// On failure sdkLevel keeps its previous value, which is 0 if no read has succeeded
			// yet.
			sdkLevel = field.getInt(null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sdkLevel;
	}

	private static String nexusSModel = "Nexus S";

	public static boolean isNexusS() {
		boolean isNexusS = false;

		JSONObject deviceInfoObj = getDeviceInfo();

		try {
			// Exact, case-sensitive match; if Build.MODEL were null, put would store no key, get
			// would throw, and the result stays false.
			isNexusS = deviceInfoObj.get(MODEL).toString().equals(nexusSModel);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return isNexusS;
	}

	public static String getManufacturer() {
		try {
			Field field = Build.class.getField("MANUFACTURER");
			// A null field becomes an empty string, but if reflection fails before any success,
			// manufacturerCache is still null and null is returned.
			manufacturerCache = (String) field.get(null);

			if (manufacturerCache == null) {
				manufacturerCache = "";
			}
		} catch (Exception e) {
			// keep the previously read value
		}

		return manufacturerCache;
	}
}
