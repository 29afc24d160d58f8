/*
 * Shows the media players found by MusicPlayerLoader as rows of scaled icon and label, reading
 * straight from the screen's shared packageList. Count and items come from that list on each call,
 * so the list must be refilled before notifyDataSetChanged, as MusicPlayerHandler does.
 */
package com.hi.apps.studio.control.center.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hi.apps.studio.control.center.widget.ChoiceAdapter;
import com.icontrol.style.os.R;

final class MusicPlayerAdapter extends ChoiceAdapter {
	
	final MusicPlayerSettings settings;

	MusicPlayerAdapter(MusicPlayerSettings settings) {
		this.settings = settings;
	}

	@Override
	public View createView(int position, ViewGroup parent) {
		View view = settings.getLayoutInflater().inflate(R.layout.hi_settings_music_player_item, parent, false);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		TextView name = (TextView) view.findViewById(R.id.name);
		
		// getItem returns the packageList element, so the cast holds as long as only AppInfoItem
		// objects are added.
		AppInfoItem info = (AppInfoItem) getItem(position);
		icon.setImageBitmap(info.icon);
		name.setText(info.label);
		return view;
	}

	@Override
	public int getCount() {
		return settings.packageList.size();
	}

	@Override
	public Object getItem(int position) {
		return settings.packageList.get(position);
	}
}
