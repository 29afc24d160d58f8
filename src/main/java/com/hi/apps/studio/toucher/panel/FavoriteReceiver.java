/*
 * Applies slot updates broadcast to the favorites panel: APP stores an app component, TOOL stores
 * a tool uri, and REMOVE_APP clears a slot. For both adds it builds a FavoriteItem, puts it in the
 * favorites map, redraws the slot with bindFavorite and persists it with saveFavorite; removal
 * deletes the preference entry, restores the default image, then drops the map entry.
 */
package com.hi.apps.studio.toucher.panel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;

class FavoriteReceiver extends BroadcastReceiver {
	final FavoritesPanel panel;

	FavoriteReceiver(final FavoritesPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.easyandroid.touch.APP".equals(action)) {
			String pkg = intent.getStringExtra("package_name");
			String component = intent.getStringExtra("activity_name");
			// Must be 1 to 8 for favoriteViews to hold a view under the key; e.g. 5 gives
			// favorites_5.
			int position = intent.getIntExtra("item_position", -1);
			// Stays -1 when the extra is absent, which makes bindFavorite load the app's own icon.
			int iconRes = intent.getIntExtra("app_iconres", -1);
			String key = "favorites_" + position;
			FavoriteItem item = new FavoriteItem(panel, pkg, component);
			item.uri = "";
			item.iconRes = iconRes;
			item.pkg = pkg;
			item.component = component;
			item.type = FavoritesPanel.TYPE_APP;
			panel.favorites.put(key, item);
			panel.bindFavorite((ImageView) panel.favoriteViews.get(key), item);
			panel.saveFavorite(key, item);
		} else if ("com.easyandroid.touch.TOOL".equals(action)) {
			String uri = intent.getStringExtra("tool_uri");
			String pkg = intent.getStringExtra("tool_pkgname");
			int iconRes = intent.getIntExtra("tool_iconres", -1);
			int position = intent.getIntExtra("item_position", -1);
			String key = "favorites_" + position;
			FavoriteItem item = new FavoriteItem(panel);
			item.iconRes = iconRes;
			item.uri = uri;
			// Empty strings rather than null, because JSONObject.put with a null value drops the
			// key and loadFavorites' getString would then fail on reload.
			item.pkg = "";
			item.component = "";
			item.type = FavoritesPanel.TYPE_TOOL;
			Log.d("Favorites", "uri: "+ item.uri);
			Log.d("Favorites", "pkg: "+ item.pkg);
			panel.favorites.put(key, item);
			panel.bindFavorite((ImageView) panel.favoriteViews.get(key), item);
			panel.saveFavorite(key, item);
		} else if ("com.easyandroid.touch.REMOVE_APP".equals(action)) {
			int position = intent.getIntExtra("item_position", -1);
			if (position != -1) {
				panel.prefs.edit().remove("favorites_" + position).commit();
				panel.reset(position);
				panel.favorites.remove("favorites_" + position);
			}
		}

	}
	
	

	
}
