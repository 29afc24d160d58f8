package com.hi.apps.studio.donotdisturb.widget.wheel;

/**
 * Told by a WheelView whenever its current item changes, by a drag or by setCurrentItem.
 */
public interface OnWheelChangedListener {
	/**
	 * oldValue and newValue are item indices, not the numbers shown.
	 */
	void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
