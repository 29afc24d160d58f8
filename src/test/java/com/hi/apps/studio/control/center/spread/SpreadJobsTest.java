package com.hi.apps.studio.control.center.spread;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.hi.apps.studio.control.center.ui.QandAActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpreadJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** MyActivity's items are covered with an Activity; from a plain context a new task is needed. */
	@Test
	public void helpAndStorePagesOpenFromAnyContext() {
		AppSpreader.openQanda(app);
		Intent qanda = shadowOf(app).getNextStartedActivity();
		assertEquals(QandAActivity.class.getName(), qanda.getComponent().getClassName());
		assertTrue((qanda.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		AppSpreader.recommend(app, "com.easyandroid.free.music");
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.easyandroid.free.music", store.getDataString());
	}

	@Test
	public void aStoreLinkWithoutAStoreAppIsIgnored() {
		shadowOf(app).checkActivities(true);
		AppSpreader.openUrl(app, "market://details?id=" + app.getPackageName());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
