/*
 * Holds one favorite slot: either an app component or a tool uri, plus an icon resource where -1
 * means use the app's own icon.
 */
package com.hi.apps.studio.toucher.panel;

final class FavoriteItem {
	int iconRes = -1;
	String uri = "";
	String pkg;
	String component;
	int type = FavoritesPanel.TYPE_APP;
	final FavoritesPanel panel;

	public FavoriteItem(final FavoritesPanel panel) {
		this.panel = panel;
	}
	
	public FavoriteItem(final FavoritesPanel panel, String pkg, String component) {
		this.panel = panel;
		this.pkg = pkg;
		this.component = component;
	}
}
