// Stand-in for SkuDetails of Google's in-app billing v3 sample helper (Google Play billing client).
// The stand-in inventory lists no details, so none is ever made.
package com.hi.apps.studio.control.center.billing.util;

public class SkuDetails {
	public String toString() {
		return "SkuDetails";
	}
}
