/*
 * Holds shared gravity and icon lookup tables plus a mutable placement record with an auto flag,
 * size, side and gravity. The icon arrays and the horizontalGravities and verticalGravities arrays
 * each have three entries, while gravityOptions has four.
 */
package com.hi.apps.studio.control.center.gravity;

import android.view.Gravity;

import com.icontrol.style.os.R;

public class GravityConfig {

	/**
	 * Four entries: -1 followed by LEFT, BOTTOM and RIGHT.
	 */
	public static final int[] gravityOptions = new int[]{-1, Gravity.LEFT, Gravity.BOTTOM, Gravity.RIGHT};
	public static final int[] horizontalGravityIcons = new int[]{R.drawable.style_touchable_gravity_left, R.drawable.style_touchable_gravity_center, R.drawable
			.style_touchable_gravity_right};
	public static final int[] rightGravityIcons = new int[]{R.drawable.style_touchable_gravity_right_top, R.drawable.style_touchable_gravity_right_center,
			R.drawable.style_touchable_gravity_right_bottom};
	public static final int[] leftGravityIcons = new int[]{R.drawable.style_touchable_gravity_left_top, R.drawable.style_touchable_gravity_left_center,
			R.drawable.style_touchable_gravity_left_bottom};
	/**
	 * Same length as horizontalGravityIcons, so one index can select both a gravity and its icon.
	 */
	public static final int[] horizontalGravities = new int[]{Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT};
	/**
	 * Three entries, matching the length of leftGravityIcons and rightGravityIcons.
	 */
	public static final int[] verticalGravities = new int[]{Gravity.TOP, Gravity.CENTER, Gravity.BOTTOM};

	public boolean auto;
	public int height;
	public int side;
	public int gravity;
	public int width;

	/**
	 * The int fields start at 0.
	 */
	public GravityConfig() {
		this.auto = false;
	}
}
