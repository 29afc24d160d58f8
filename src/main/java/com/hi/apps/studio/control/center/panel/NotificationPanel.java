/*
 * Shows notification items in a pager, in one of two modes fixed by createView. In app mode,
 * indexes from a stored order string choose which items AppInfoLoader creates. In hotword mode,
 * three random hotwords from stored JSON plus a banner are shown and rebuilt on each resume.
 * postHotwords fetches fresh hotword JSON and saves it in shared preferences under "hotword",
 * where populatePanel and onResume read it. createView must run first, because it sets the mode,
 * the order array and the hotword list the others use.
 */
package com.hi.apps.studio.control.center.panel;

import android.content.Context;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.hi.apps.studio.control.center.SettingsContract;
import com.hi.apps.studio.control.center.panel.notification.AppInfoLoader;
import com.hi.apps.studio.control.center.panel.notification.HotwordItem;
import com.hi.apps.studio.control.center.panel.notification.NotificationBanner;
import com.hi.apps.studio.control.center.panel.notification.NotificationBaseItem;
import com.hi.apps.studio.control.center.widget.NotificationLinearPager;
import com.icontrol.style.os.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class NotificationPanel extends Panel {

	/**
	 * This list is reused and cleared on each rebuild. The adapter holds this same list, and
	 * onDestroy recycles whatever it holds at that point.
	 */
	ArrayList items = new ArrayList();
	/**
	 * new Handler() binds to the looper of the constructing thread, so the panel must be built on
	 * a looper thread such as the main thread.
	 */
	ContentObserver notificationObserver = new AppListObserver(this,
			new Handler());
	Context mContext;
	NotificationLinearPager panelView;
	NotificationPagerAdapter panelAdapter;
	Handler mHandler = new PanelHandler(this);
	/**
	 * Null until createView loads it in app mode, where populatePanel walks it.
	 */
	int orderIndexes[] = null;

	/** 元素列表数组 */
	ArrayList hotwords;
	boolean hotwordMode;
	String hotwordJson;
	/**
	 * Stays 0 until a fetch succeeds, so the hourly check in onResume passes on the first resume.
	 */
	long lastFetchTime;

	public NotificationPanel(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * Uses only the part before the first ':'. For example, the default "0,2:4,1,5,3" gives [0,
	 * 2]. An empty part returns an empty array, and a non-number throws NumberFormatException.
	 */
	final int[] loadNotificationOrder() {
		int order[] = new int[0];
		Cursor cursor = mContext.getContentResolver().query(
				SettingsContract.CONTENT_URI, null, "name = ?",
				new String[] { "notification_panel_order" }, null);
		String strOrder;
		// On a fresh cursor, moveToNext lands on the first row, so only the first match counts; no
		// row or a null cursor falls back to the default.
		if (cursor != null && cursor.moveToNext()) {
			strOrder = cursor.getString(cursor.getColumnIndex("value"));
		} else {
			strOrder = "0,2:4,1,5,3";// 默认值
		}
		if (cursor != null)
			cursor.close();
		strOrder = strOrder.split(":")[0];
		if (!strOrder.equals("")) {
			String tmp[] = strOrder.split(",");
			order = new int[tmp.length];
			for (int k = 0; k < tmp.length; ++k) {
				order[k] = Integer.parseInt(tmp[k]);
			}
		}
		return order;
	}

	/** 区分应用与搜索热词面板 */
	private boolean isHotwordMode() {
		// Always false, so createView always takes the app-order branch.
		return false;
	}

	void populatePanel(View view) {
		items.clear();
		if (hotwordMode) {
			hotwordJson = mContext.getSharedPreferences(
					mContext.getPackageName(), Context.MODE_PRIVATE).getString("hotword", null);
			try {
				JSONObject json = new JSONObject(hotwordJson);
				int count = 1;
				// getJSONObject throws on a missing key, so the loop ends in the catch at the
				// first absent number; keys "1" to "3" give three entries. A null or malformed
				// string also ends in the catch.
				while (json.getJSONObject(String.valueOf(count)) != null) {
					UrlEntry entry = new UrlEntry(this, json.getJSONObject(String.valueOf(count)).getString(
							"word"), json.getJSONObject(String.valueOf(count)).getString("url"));
					hotwords.add(entry);
					count++;
				}
			} catch (Exception e) {
			}
			if (hotwords.size() > 0) {
				for (int i = 0; i < 3; i++) {
					// The three picks are independent, so a hotword can repeat; e.g. Math.random()
					// = 0.4567 gives 456, and with 5 hotwords 456 % 5 = 1.
					int index = (int) (Math.random() * 1000)
							% hotwords.size();
					items.add(new HotwordItem(mContext,
							((UrlEntry) hotwords.get(index)).title,
							((UrlEntry) hotwords.get(index)).mUrl));
				}
			} else {
				for (int i = 0; i < 3; i++) {
					items.add(new HotwordItem(mContext,
							null, null));
				}
			}
			items.add(new NotificationBanner(mContext));
		} else {
			// The default order gives [0, 2], so this adds two items, for indexes 0 then 2.
			for (int k = 0; k < orderIndexes.length; ++k) {
				items.add(AppInfoLoader.createItem(
						mContext, orderIndexes[k]));
			}
		}

		panelAdapter = new NotificationPagerAdapter(this);
		panelAdapter.setItems(items);
		((NotificationLinearPager) view).setAdapter(panelAdapter);
	}

	@Override
	public View createView(Bundle savedInstanceState) {
		hotwordMode = isHotwordMode();
		panelView = (NotificationLinearPager) LayoutInflater.from(mContext)
				.inflate(R.layout.hi_ctrl_notification_panel, null);
		mContext.getContentResolver().registerContentObserver(
				SettingsContract.CONTENT_URI, true,
				notificationObserver);

		if (hotwordMode) {
			hotwords = new ArrayList();
			populatePanel(panelView);
		} else {
			orderIndexes = loadNotificationOrder();
			new IntentFilter("android.intent.action.BATTERY_CHANGED");
			populatePanel(panelView);
		}
		return panelView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mContext.getContentResolver().unregisterContentObserver(
				notificationObserver);
		for (int i = 0; i < items.size(); ++i) {
			((NotificationBaseItem) items.get(i)).recycle();
		}
	}

	@Override
	public void onResume() {
		hotwordJson = mContext.getSharedPreferences(mContext.getPackageName(),
				Context.MODE_PRIVATE).getString("hotword", null);
		long nowTime = System.currentTimeMillis();
		if (hotwordMode) {
			// 3600000 ms is one hour; a missing stored JSON also starts the thread, which runs
			// alongside the parsing below.
			if ((nowTime - lastFetchTime) > 3600000 || hotwordJson == null) {
				new HotSearchThread(this).start();
			}
			hotwords.clear();
			try {
				JSONObject json = new JSONObject(hotwordJson);
				int count = 1;
				while (json.getJSONObject(String.valueOf(count)) != null) {
					UrlEntry entry = new UrlEntry(this, json.getJSONObject(String.valueOf(count)).getString("word"), json.getJSONObject(String.valueOf(count)).getString("url"));
					hotwords.add(entry);
					count++;
				}
			} catch (Exception e) {
			}
			items.clear();
			if (hotwords.size() > 0) {
				for (int i = 0; i < 3; i++) {
					int index = (int) (Math.random() * 1000) % hotwords.size();
					items.add(new HotwordItem(mContext,
									((UrlEntry) hotwords.get(index)).title, ((UrlEntry) hotwords.get(index)).mUrl));
				}
			} else {
				for (int i = 0; i < 3; i++) {
					items.add(new HotwordItem(mContext, null, null));
				}
			}
			items.add(new NotificationBanner(mContext));
			// panelAdapter exists because createView ran populatePanel in hotword mode; setting it
			// again makes the pager take up the rebuilt list.
			panelAdapter.setItems(items);
			panelView.setAdapter(panelAdapter);
		}
	}

	/**
	 * Does blocking network I/O, which Android rejects on the main thread. Only a 200 status
	 * stores the response's "hot" object and the fetch time; otherwise, or on any exception,
	 * lastFetchTime stays as it was.
	 */
	final void postHotwords(String hotwordUrl) {
		HttpPost httpPost = new HttpPost(hotwordUrl);
		List nvps = new ArrayList();
		nvps.add(new BasicNameValuePair("package", mContext.getPackageName()));

		HttpClient httpClient = new DefaultHttpClient();

		try {
			// 构造最简单的字符串数据
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			if (httpClient.execute(httpPost).getStatusLine().getStatusCode() == 200) {
				HttpResponse response = httpClient.execute(httpPost);
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity()
								.getContent()));
				for (String line = reader.readLine(); line != null; line = reader
						.readLine()) {
					builder.append(line);
				}
				// The numbered keys of the "hot" object, each with "word" and "url", are what the
				// parsing loops walk.
				hotwordJson = new JSONObject(builder.toString())
						.getJSONObject("hot").toString();
				mContext.getSharedPreferences(mContext.getPackageName(),
						Context.MODE_PRIVATE).edit()
						.putString("hotword", hotwordJson).commit();
				lastFetchTime = System.currentTimeMillis();
			}
		} catch (Exception e) {
		}

	}
}
