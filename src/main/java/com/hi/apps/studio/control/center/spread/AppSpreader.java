/*
 * Static helpers that build intents for store pages, support mail, sharing, purchase and the Q&A
 * screen, all launched through start. start adds a new-task flag for contexts that are not
 * activities and catches ActivityNotFoundException, so no such exception reaches the caller.
 */
package com.hi.apps.studio.control.center.spread;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hi.apps.studio.control.center.ui.QandAActivity;
import com.hi.apps.studio.control.center.utils.ControlCenterUtils;
import com.icontrol.style.os.R;

/**
 * Promotion and help links of the main screen: more apps, support, share, store pages, remove
 * ads and Q&A.
 */
public class AppSpreader {

	public static void showMoreApps(Context context) {
		// The publisher name is URL-encoded, so spaces and symbols survive in the query.
		openUrl(context, "market://search?q=pub:" + Uri.encode(context.getString(R.string.spread_publisher)));
	}

	/**
	 * Chinese app stores answer market:// links but not the pub: filter, so they search by name.
	 */
	public static void showMoreAppsForChina(Context context) {
		openUrl(context, "market://search?q=" + Uri.encode(context.getString(R.string.spread_publisher)));
	}

	public static void openSupport(Context context) {
		Intent intent = new Intent(Intent.ACTION_SENDTO,
				Uri.parse("mailto:" + context.getString(R.string.spread_support_mail)));
		// The mail carries only the address in the mailto URI, with the app name as its subject.
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		start(context, intent);
	}

	public static void shareApp(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		// The store link is built from this app's package name and passed as a format argument of
		// the share text.
		intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.spread_share_text,
				"market://details?id=" + context.getPackageName()));
		// Wrapped in a chooser, so the target app is picked each time.
		start(context, Intent.createChooser(intent, context.getString(R.string.action_share)));
	}

	public static void openUrl(Context context, String url) {
		start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void recommend(Context context, String packageName) {
		openUrl(context, "market://details?id=" + packageName);
	}

	public static void removeAds(Context context) {
		// Unlike BuyKeyClickListener, this adds the new-task flag only when the context is not an
		// activity.
		start(context, ControlCenterUtils.createBillingIntent(context));
	}

	public static void openQanda(Context context) {
		start(context, new Intent(context, QandAActivity.class));
	}

	private static void start(Context context, Intent intent) {
		// Starting an activity from a context that is not an activity needs
		// FLAG_ACTIVITY_NEW_TASK; an activity launches into its own task.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// no store or mail app on this device
		}
	}
}
