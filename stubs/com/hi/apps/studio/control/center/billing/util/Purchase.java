// Stand-in for Purchase of Google's in-app billing v3 sample helper (Google Play billing client).
package com.hi.apps.studio.control.center.billing.util;

public class Purchase {
	String sku;
	String developerPayload;

	Purchase(String sku, String developerPayload) {
		this.sku = sku;
		this.developerPayload = developerPayload;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String toString() {
		return "Purchase:" + sku;
	}
}
