/*
 * Detects bursts of clicks and reports them to a listener: three or more clicks within one second
 * mark it active, and a delayed reset later marks it inactive. recordEvent appends each event
 * time, then countRecentClicks drops times more than 1000 ms older than the newest one. The
 * remaining count decides whether to notify and sets the reset delay. The Handler posts the shared
 * ResetRunnable for that reset.
 */
package com.hi.apps.studio.control.center.click;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;

import com.hi.apps.studio.control.center.utils.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;

public class ClickPatternDetector {

	ClickPatternListener listener;
	private int clickCount;
	private ArrayList clickTimes;
	private ArrayList expiredTimes;
	private Context mContext;
	private Handler mHandler;
	private Runnable resetRunnable;


	public ClickPatternDetector(Context context, ClickPatternListener listener) {
		clickTimes = new ArrayList();
		expiredTimes = new ArrayList();
		clickCount = 0;
		resetRunnable = new ResetRunnable(this);
		mContext = context;
		mHandler = new Handler();
		this.listener = listener;
	}

	/**
	 * Drops clicks older than one second before the latest one and returns how many remain.
	 */
	private int countRecentClicks() {

		// Event to compare from
		int size = clickTimes.size();
		if (size == 0) {
			return 0;
		}
		long newEventTime = ((Long) clickTimes.get(size - 1)).longValue();
		expiredTimes.clear();
		for (Iterator iterator = clickTimes.iterator(); iterator.hasNext(); ) {
			Long clickTime = (Long) iterator.next();
			// The window is measured from the newest click: with the newest at 5000, a click at
			// 3999 is dropped and one at 4000 is kept.
			if (clickTime.longValue() < newEventTime - 1000L) {
				expiredTimes.add(clickTime);
			}
		}

		// Removal happens in a second pass because removing from clickTimes while iterating over
		// it would break the iterator.
		for (Iterator iterator = expiredTimes.iterator(); iterator.hasNext(); ) {
			Long clickTime = (Long) iterator.next();
			clickTimes.remove(clickTime);
		}

		return clickTimes.size();
	}

	public void recordEvent(MotionEvent event) {

		clickCount++;

		Long eventTime = new Long(event.getEventTime());
		clickTimes.add(eventTime);

		int frequency = countRecentClicks();
		if (frequency >= 3) {
			DebugLog.logDebug("KeyboardClickPattern freq: " + frequency, false);

			if (listener != null) {
				listener.onActiveChanged(true);

			}
			mHandler.removeCallbacks(resetRunnable);
			// Removing the pending reset first lets only the latest burst's reset fire, and its
			// delay grows with the count: three recent clicks give 3000 ms.
			mHandler.postDelayed(resetRunnable, frequency * 1000);
		}
	}

}
