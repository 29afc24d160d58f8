// Stand-in for RangerNew of the closed RangerMob push/ad SDK (com.sweet.rangermob); its push service is not rebuilt.
package com.sweet.rangermob;

import android.content.Context;

public class RangerNew {
	public static void start(Context context) {
	}
}
