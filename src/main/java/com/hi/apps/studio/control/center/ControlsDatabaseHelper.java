/*
 * Creates and opens controls.db at version 1 with two tables: controldata for placed items and
 * controlsetting for name-value settings. On first creation it fills controldata from the
 * default_controlitems XML resource. Each shortcutitem tag's uri attribute is looked up in static
 * maps of default intents and URLs. The intent, with any URL set as its data, is then stored as
 * URI text. The static maps are filled once when the class loads and are read only while seeding.
 */
package com.hi.apps.studio.control.center;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import com.icontrol.style.os.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

class ControlsDatabaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "controls.db";

	Context mContext;

	/**
	 * Keys are the uri attribute strings from the XML and values are Intents. The map is a raw
	 * HashMap, so getIntent casts.
	 */
	private static HashMap defaultIntents = new HashMap();
	/**
	 * Only the link keys have a URL here. For every other key getDefaultUrl returns null, which
	 * selects the plain-intent branch during seeding.
	 */
	private static HashMap defaultUrls = new HashMap();

	private static void putDefaultIntent(String key, Intent intent) {
		defaultIntents.put(key, intent);
	}

	/**
	 * Returns null for a key that was never put.
	 */
	private static Intent getIntent(String key) {
		return (Intent) defaultIntents.get(key);
	}

	
	private static void putDefaultUrl(String key, String url) {
		defaultUrls.put(key, url);
	}

	private static String getDefaultUrl(String key) {
		return (String) defaultUrls.get(key);
	}
	
	static {
		putDefaultIntent("default_flashlight", new Intent(
				"com.hi.apps.studio.control.center.flashlite"));
		
		putDefaultIntent("default_systemsettings",	new Intent("com.hi.apps.studio.control.center.systemsettings"));
		
		putDefaultIntent("default_controlsettings", new Intent("com.hi.apps.studio.control.center.controlsettings"));
		
		putDefaultIntent("default_clock", new Intent(
				"com.hi.apps.studio.control.center.clock"));
		
		putDefaultIntent("default_calculator", new Intent(
				"com.hi.apps.studio.control.center.calculator"));
		
		putDefaultIntent("default_camera", new Intent(
				"com.hi.apps.studio.control.center.camera"));
		
		// The link entries all share ACTION_VIEW. Their target comes from the URL stored under the
		// same key, which is set as data while seeding.
		putDefaultIntent("default_link_baidu", new Intent(
				Intent.ACTION_VIEW));
		
		putDefaultIntent("default_link_hao123", new Intent(
				Intent.ACTION_VIEW));
		
		putDefaultIntent("default_link_baidumusic", new Intent(
				Intent.ACTION_VIEW));
		
		putDefaultIntent("default_link_baidunews", new Intent(
				Intent.ACTION_VIEW));
		
		putDefaultIntent("default_link_baiduapp", new Intent(
				Intent.ACTION_VIEW));
		
		putDefaultUrl("default_link_baidu", "http://m.baidu.com/?from=1000637");
		
		putDefaultUrl("default_link_hao123", "http://m.hao123.com/?from=1000637");
		
		putDefaultUrl("default_link_baidunews", "http://m.baidu.com/news?from=1000637");
		
		putDefaultUrl("default_link_baidumusic", "http://mp3.baidu.com/?from=1000637");
		
		putDefaultUrl("default_link_baiduapp", "http://m.baidu.com/app?from=1000637");
		

	}
	
	public ControlsDatabaseHelper(Context context) {
		// Passes a null cursor factory and schema version 1.
		super(context, DATABASE_NAME, null, 1);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Each controldata row describes one placed item: item type, launch intent as URI text,
		// key, page, position, the changeable flag and the icon as type, resource id, name or
		// BLOB. The icon_name column has no declared type.
		db.execSQL("CREATE TABLE controldata (_id INTEGER PRIMARY KEY,item_type INTEGER,intent TEXT,"
				+ "key INTEGER,page INTEGER,position INTEGER,"
				+ "changeable INTEGER,icon_type INTEGER,icon_resource INTEGER,"
				+ "icon_name,icon BLOB);");

		// UNIQUE ON CONFLICT REPLACE on name makes inserting an existing setting name replace its
		// old row, so the table acts as a name-to-value map.
		db.execSQL("CREATE TABLE controlsetting (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "name TEXT UNIQUE ON CONFLICT REPLACE,"
				+ "value TEXT);");

		// Seeding happens only inside onCreate, that is, once when the database file is first
		// created.
		insertDefaultItems(db);

	}

	/**
	 * 安装时添加默认controls
	 */
	private void insertDefaultItems(SQLiteDatabase db) {
		ContentValues values = new ContentValues();

		values.clear();

		XmlResourceParser parser = null;
		try {
			// 解析default_controlitems.xml 获取默认按键
			parser = mContext.getResources().getXml(
					R.xml.default_controlitems);
			AttributeSet attrs = Xml.asAttributeSet(parser);
			// depth is the parser's starting depth. The loop stops at the matching end tag or at
			// the end of the document, so it visits every start tag below.
			final int depth = parser.getDepth();
			int type;
			while (((type = parser.next()) != XmlPullParser.END_TAG || parser
					.getDepth() > depth)
					&& type != XmlPullParser.END_DOCUMENT) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}

				String name = parser.getName();

				// Styled attributes are obtained for every start tag and recycled at the end of
				// each pass, whatever the tag name.
				final TypedArray a = mContext.obtainStyledAttributes(attrs,
						R.styleable.ShortcutItem);

				// Cleared per tag so that no column values carry over from the previous row.
				values.clear();
				
				if ("shortcutitem".equals(name)) {
					// url is non-null only for keys present in defaultUrls, which are the
					// default_link entries.
					String url = getDefaultUrl(a.getString(R.styleable.ShortcutItem_uri));
					// item_type 2 and icon_type 1 are fixed for every seeded shortcut.
					values.put("item_type", 2);
					values.put("icon_type", 1);
					values.put("icon_resource", a.getResourceId(R.styleable.ShortcutItem_icon,
							-1));
					values.put("position", a.getInt(R.styleable.ShortcutItem_position, -1));
					// changeable defaults to true when the attribute is absent. Position and
					// icon_resource default to -1.
					values.put("changeable", a.getBoolean(R.styleable.ShortcutItem_changeable, true));

					if(url != null){
						Intent defaultIntent = getIntent(a.getString(R.styleable.ShortcutItem_uri));
						// setData modifies the Intent held in the static map itself, and toUri(0)
						// then serializes it with the URL as its data.
						defaultIntent.setData(Uri.parse(url));
						values.put("intent", defaultIntent.toUri(0));
					}else{
						// If a uri key is missing from defaultIntents, getIntent returns null and
						// toUri throws. The catch then ends the whole loop, and later items are
						// not inserted.
						values.put("intent",
								getIntent(a.getString(R.styleable.ShortcutItem_uri)).toUri(0));					
					}

					// key stores the raw uri attribute, the same string used to look up the intent
					// and URL.
					values.put("key", a.getString(R.styleable.ShortcutItem_uri));

					values.put("icon_name", a.getString(R.styleable.ShortcutItem_icon_name));
				}

				// Reached for every start tag. For tags not named shortcutitem, values stay empty
				// after the clear.
				db.insert("controldata", null, values);
					

				a.recycle();
			}
		} catch (Exception e) {
			// Any failure stops seeding but is only logged, so onCreate completes with the rows
			// inserted so far.
			Log.e("ControlsProvider",
					"loadDefaultItems exception : " + e.toString());
		} finally {
			// Closed in finally so the resource parser is released on both success and failure.
			if (parser != null) parser.close();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int currentVersion) {
	}
}
