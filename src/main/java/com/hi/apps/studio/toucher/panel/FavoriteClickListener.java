/*
 * Handles a tap on favorite slot mPosition by looking up its FavoriteItem: an empty slot opens
 * ShowAppActivity with the slot number, an app item launches its stored component, and a tool item
 * runs a mapped action or, when its uri has no token, toggles the panel's torch.
 */
package com.hi.apps.studio.toucher.panel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.hi.apps.studio.control.center.ShowAppActivity;
import com.hi.apps.studio.toucher.action.ActionFactory;
import com.hi.apps.studio.toucher.core.ToucherManager;

final class FavoriteClickListener implements View.OnClickListener {

	int mPosition = -1;
	final FavoritesPanel panel;

	public FavoriteClickListener(final FavoritesPanel panel, int position) {
		this.panel = panel;
		mPosition = position;
	}
	
	@Override
	public void onClick(View v) {
		// Keys have the form favorites_N with N from 1 to 8, matching FavoritesPanel.favoriteKeys;
		// e.g. position 3 reads favorites_3.
		FavoriteItem item = (FavoriteItem) panel.favorites.get("favorites_" + mPosition);
		
		if (item == null) {
			Intent intent = new Intent(panel.mContext, ShowAppActivity.class);
			// NEW_TASK lets startActivity work from a context that is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("item_position", mPosition);
			panel.mContext.startActivity(intent);
			// 隐藏Toucher.
			ToucherManager.getInstance().dismiss();
		} else if (item.type == FavoritesPanel.TYPE_APP) {
			Intent intent = new Intent();
	    	intent.setClassName(item.pkg, item.component);
	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	// An app uninstalled or disabled since it was picked cannot be started.
	    	try {
	    		panel.mContext.startActivity(intent);
	    	} catch (ActivityNotFoundException e) {
	    		e.printStackTrace();
	    	}
	    	//隐藏Toucher.
	    	ToucherManager.getInstance().dismiss();
		} else if (item.type == FavoritesPanel.TYPE_TOOL) {
			// Only uris listed in defaultTokens map to an action code; any other tool uri falls
			// through to the torch branch.
			Integer actionType = (Integer) panel.defaultTokens.get(item.uri);
			Log.d("Favorites", "token: " +actionType);
			if (actionType != null) {
				ActionFactory.createAction(actionType).execute(panel.mContext);
			} else {
				if(!v.isSelected()){
					panel.enableFlashlight();
				}else{
					panel.off();
				}
				// The view's selected state records whether the torch is on, so taps alternate;
				// the state lives on this view, not on the panel.
				v.setSelected(!v.isSelected());
			}
		}
	}

}
