/*
 * Shows eight favorite slots and keeps their contents in SharedPreferences. createView opens the
 * preferences, fills the tool-token table, loads saved items into the favorites map, lets
 * initViews wire and draw each slot, then registers a receiver for the APP, TOOL and REMOVE_APP
 * actions that FavoriteReceiver applies. The favorites and favoriteViews maps share the keys
 * favorites_1 to favorites_8, and the listeners and receiver reach into this panel's package-level
 * fields directly. Tool slots without a mapped action switch a camera torch, which off releases.
 */
package com.hi.apps.studio.toucher.panel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.hi.apps.studio.control.center.utils.BitmapZoomer;
import com.hi.apps.studio.control.center.panel.Panel;
import com.hi.apps.studio.control.center.device.DeviceInfo;
import com.icontrol.style.os.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesPanel extends Panel {

	public FavoritesPanel(Context context) {
		super(context);
	}

	/**
	 * Slot key to FavoriteItem; a key is absent when the slot is empty, which
	 * FavoriteClickListener answers by opening ShowAppActivity.
	 */
	HashMap favorites = new HashMap();
	/**
	 * Set in createView; every load, save and removal, including the receiver's, goes through it,
	 * so it must be set first.
	 */
	SharedPreferences prefs;
	ImageView favoriteIcon1, favoriteIcon2, favoriteIcon3, favoriteIcon4;
	ImageView favoriteIcon5, favoriteIcon6, favoriteIcon7, favoriteIcon8;
	/**
	 * Created with the panel but registered only in createView and unregistered in onDestroy.
	 */
	BroadcastReceiver mReceiver = new FavoriteReceiver(this);
	/**
	 * Slot key to its ImageView, filled in initViews; the receiver and reset use it to find a
	 * slot's view.
	 */
	HashMap favoriteViews = new HashMap();
	View rootView;
	/**
	 * Held while the torch is on and null otherwise, so turnOnTorch can reuse it and off can
	 * release it.
	 */
	Camera camera;
	Camera.Parameters cameraParams;

	/**
	 * Serve as both preference keys and map keys; slot N sits at index N-1, e.g. favorites_3 at
	 * index 2.
	 */
	public static final String[] favoriteKeys = new String[] { "favorites_1",
			"favorites_2", "favorites_3", "favorites_4", "favorites_5",
			"favorites_6", "favorites_7", "favorites_8" };
	
	static final int TYPE_APP = 2;
	static final int TYPE_TOOL = 1;

	/**
	 * Tool uri to the action code passed to ActionFactory; uris not listed fall back to the torch
	 * toggle.
	 */
	HashMap defaultTokens = new HashMap();

	/**
	 * A null item, or an app that no longer resolves, leaves the slot's current image. Icons come
	 * from iconRes when it is set; otherwise the app icon is scaled and layered over the quick
	 * launch background.
	 */
	void bindFavorite(ImageView favButton, FavoriteItem item) {
		if (item != null) {
			if (item.iconRes != -1) {
				favButton.setImageResource(item.iconRes);
			} else {
				Intent intent = new Intent();
				// The stored package and activity name address one explicit component; the first
				// resolved match supplies the icon.
				intent.setClassName(item.pkg, item.component);
				List<ResolveInfo> resolveInfos = mContext.getPackageManager()
						.queryIntentActivities(intent, 0);
				// An app uninstalled since it was picked resolves to nothing.
				if (resolveInfos.isEmpty())
					return;
				ResolveInfo resolveInfo = resolveInfos.get(0);

				Bitmap b = BitmapZoomer
						.zoomDrawable(
								resolveInfo
										.loadIcon(mContext.getPackageManager()),
								(int) mContext
										.getResources()
										.getDimension(
												R.dimen.favorites_icon_width),
								(int) mContext
										.getResources()
										.getDimension(
												R.dimen.favorites_icon_height));
				
				BitmapDrawable iconDrawable = new BitmapDrawable(b);
				Drawable[] layers = new Drawable[] {mContext.getResources().getDrawable(R.drawable.quick_launch_bg), iconDrawable};
				LayerDrawable layerDrawable = new LayerDrawable(layers);
				// Layer 0 fills the whole drawable; layer 1, the scaled icon, is inset on all four
				// sides by quick_launch_icon_inset, so the background shows as a border.
				layerDrawable.setLayerInset(0, 0, 0, 0, 0);
				int inset = (int) mContext.getResources().getDimension(R.dimen.quick_launch_icon_inset);
				layerDrawable.setLayerInset(1, inset, inset, inset, inset);
				
				favButton.setImageDrawable(layerDrawable);
			}
		}
	}

	/**
	 * Writes the item as a JSON string under the slot key, using the field names loadFavorites
	 * reads back; commit writes synchronously.
	 */
	void saveFavorite(String key, FavoriteItem item) {
		JSONObject object = new JSONObject();
		try {
			object.put("uri", item.uri);
			object.put("pkg", item.pkg);
			object.put("component", item.component);
			object.put("iconRes", item.iconRes);
			object.put("type", item.type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		prefs.edit().putString(key, object.toString()).commit();
	}

	/**
	 * Slots absent or stored as an empty string are skipped; an entry whose JSON fails to parse or
	 * lacks a field is logged and left out, so that slot shows as empty.
	 */
	void loadFavorites() {
		for (int i = 0; i < favoriteKeys.length; i++) {
			String fav = prefs.getString(favoriteKeys[i], "");
			if (!"".equals(fav)) {
				Log.d("Favorites", "favorites:" + fav);
				try {
					JSONObject object = new JSONObject(fav);
					FavoriteItem item = new FavoriteItem(this);
					// iconRes keeps its default -1 unless a real resource was saved, leaving the
					// app-icon path in bindFavorite.
					if (object.getInt("iconRes") != -1) {
						item.iconRes = object.getInt("iconRes");
					}
					item.pkg = object.getString("pkg");
					item.component = object.getString("component");
					item.uri = object.getString("uri");
					item.type = object.getInt("type");

					favorites.put(favoriteKeys[i], item);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Keys are the tool uris FavoriteReceiver stores from tool_uri; the codes are the same ones
	 * HomePanel passes for its lock screen, recent apps and home buttons.
	 */
	void initDefaultTokens() {
		defaultTokens.put("default_lock_screen", 4);
		defaultTokens.put("default_home", 1);
		defaultTokens.put("default_cleanmemory", 7);
		defaultTokens.put("default_expand_bar", 6);
		defaultTokens.put("default_recent_apps", 5);
	}

	@SuppressWarnings("deprecation")
	@Override
	public View createView(Bundle savedInstanceState) {
		prefs = mContext.getSharedPreferences("hey_favorites", Context.MODE_PRIVATE);
		rootView = LayoutInflater.from(mContext).inflate(R.layout.touch_panel_favorites, null);
		// Order matters: prefs must exist before loadFavorites, and favorites must be loaded
		// before initViews draws each slot.
		initDefaultTokens();
		loadFavorites();
		initViews();
		IntentFilter filter = new IntentFilter("com.easyandroid.touch.APP");
		filter.addAction("com.easyandroid.touch.TOOL");
		filter.addAction("com.easyandroid.touch.REMOVE_APP");

		// From Android 13 a runtime receiver has to state whether it is exported; this one stays
		// app-internal. Before that, a signature permission that only this app holds keeps other
		// apps' broadcasts out.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			mContext.registerReceiver(mReceiver, filter,
					mContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
		return rootView;
	}

	/**
	 * Each slot gets a click and a long-click listener carrying its 1-based position and is
	 * entered in favoriteViews under the key the favorites map uses; the loop then draws every
	 * slot, and empty ones keep the layout's image.
	 */
	void initViews() {
		ImageView back = rootView.findViewById(R.id.back);
		back.setOnClickListener(new FavoritesBackClickListener(this));

		favoriteIcon1 = rootView.findViewById(R.id.favorites_1);
		favoriteIcon1.setOnClickListener(new FavoriteClickListener(this, 1));
		favoriteIcon1.setOnLongClickListener(new FavoriteLongClickListener(this, 1));
		favoriteViews.put("favorites_1", favoriteIcon1);

		favoriteIcon2 = rootView.findViewById(R.id.favorites_2);
		favoriteIcon2.setOnClickListener(new FavoriteClickListener(this, 2));
		favoriteIcon2.setOnLongClickListener(new FavoriteLongClickListener(this, 2));
		favoriteViews.put("favorites_2", favoriteIcon2);

		favoriteIcon3 = rootView.findViewById(R.id.favorites_3);
		favoriteIcon3.setOnClickListener(new FavoriteClickListener(this, 3));
		favoriteIcon3.setOnLongClickListener(new FavoriteLongClickListener(this, 3));
		favoriteViews.put("favorites_3", favoriteIcon3);

		favoriteIcon4 = rootView.findViewById(R.id.favorites_4);
		favoriteIcon4.setOnClickListener(new FavoriteClickListener(this, 4));
		favoriteIcon4.setOnLongClickListener(new FavoriteLongClickListener(this, 4));
		favoriteViews.put("favorites_4", favoriteIcon4);

		favoriteIcon5 = rootView.findViewById(R.id.favorites_5);
		favoriteIcon5.setOnClickListener(new FavoriteClickListener(this, 5));
		favoriteIcon5.setOnLongClickListener(new FavoriteLongClickListener(this, 5));
		favoriteViews.put("favorites_5", favoriteIcon5);

		favoriteIcon6 = rootView.findViewById(R.id.favorites_6);
		favoriteIcon6.setOnClickListener(new FavoriteClickListener(this, 6));
		favoriteIcon6.setOnLongClickListener(new FavoriteLongClickListener(this, 6));
		favoriteViews.put("favorites_6", favoriteIcon6);

		favoriteIcon7 = rootView.findViewById(R.id.favorites_7);
		favoriteIcon7.setOnClickListener(new FavoriteClickListener(this, 7));
		favoriteIcon7.setOnLongClickListener(new FavoriteLongClickListener(this, 7));
		favoriteViews.put("favorites_7", favoriteIcon7);

		favoriteIcon8 = rootView.findViewById(R.id.favorites_8);
		favoriteIcon8.setOnClickListener(new FavoriteClickListener(this, 8));
		favoriteIcon8.setOnLongClickListener(new FavoriteLongClickListener(this, 8));
		favoriteViews.put("favorites_8", favoriteIcon8);

		for (int i = 0; i < favoriteKeys.length; i++) {
			bindFavorite((ImageView) favoriteViews.get(favoriteKeys[i]),
					(FavoriteItem) favorites.get(favoriteKeys[i]));
		}
	}

	/**
	 * The camera is opened once and reused. On failure it is released and cleared, so the next
	 * torch-on opens it again.
	 */
	void turnOnTorch() {
		try {
			if (camera == null) {
				camera = Camera.open();
			}
			cameraParams = camera.getParameters();
			if (camera != null) {
				camera.startPreview();
				cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(cameraParams);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (camera != null) {
				camera.release();
				camera = null;
			}
		}
	}

	void prepareFlashlight() {}

	/**
	 * Called by FavoriteClickListener to light the torch; runs prepareFlashlight first when
	 * DeviceInfo.isNexusS() is true, then turnOnTorch.
	 */
	void enableFlashlight() {
		
		if(DeviceInfo.isNexusS())
			prepareFlashlight();
		
		turnOnTorch();
	}

	/**
	 * Turns the flash off and releases the camera; with no camera held the resulting exception is
	 * caught, so a repeat call or a call before any torch-on has no further effect.
	 */
	void off() {
		try {
			cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(cameraParams);
			camera.release();
			camera = null;
		} catch (Exception e) {
		}
	}

	/**
	 * Unregisters the receiver registered in createView and turns off a torch left on.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		off();
		if (mReceiver != null) {
			// Requires createView to have registered the receiver; unregistering one that was
			// never registered throws IllegalArgumentException.
			mContext.unregisterReceiver(mReceiver);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the root is hidden here; the torch and receiver are left as they are until
		// onDestroy.
		rootView.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the default image for a slot; position must be 1 to 8 or the view lookup finds
	 * nothing.
	 */
	void reset(int position) {
		((ImageView) favoriteViews.get("favorites_" + position)).setImageResource(R.drawable.touch_favorites_default);
	}

}
