package com.hi.apps.studio.control.center.panel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hi.apps.studio.control.center.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H5ScratchTest {
	static void dump(View v, String ind) {
		System.out.println("H5 " + ind + v.getClass().getSimpleName() + " id=" + v.getId() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
	}
	@Test public void t() {
		android.app.Application app = RuntimeEnvironment.getApplication();
		CustomPanel panel = new CustomPanel();
		org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView((View) panel.createView(Configuration.ORIENTATION_PORTRAIT, app));
		shadowOf(Looper.getMainLooper()).idle();
		ShortcutPanel sp = (ShortcutPanel) panel.panels.get(4);
		ViewPager pager = (ViewPager) sp.bottomControl;
		System.out.println("H5 adapter " + pager.getAdapter() + " count " + pager.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idle();
		pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 1080, 270);
		dump(sp.mView, "");
		MusicPlayerPanel mp = (MusicPlayerPanel) panel.panels.get(2);
		app.getSharedPreferences("control_center_settings", 0).edit().putString("music_player", "{\"app\":\"Player\",\"pkg\":\"" + app.getPackageName() + "\",\"name\":\"com.example.MediaReceiver\"}").commit();
		try { System.out.println("H5 icon " + app.getPackageManager().getApplicationIcon(app.getPackageName())); } catch (Throwable e) { e.printStackTrace(System.out); }
		System.out.println("H5 info " + mp.playerInfo.pkg + " " + mp.playerInfo.summary);
		mp.sendMediaKey(87);
		System.out.println("H5 bc " + shadowOf(app).getBroadcastIntents());
	}
}
