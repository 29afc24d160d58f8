/*
 * Pager adapter that creates one ToggleView per Toggle in its list, for the TogglePanel that owns
 * it.
 */
package com.hi.apps.studio.control.center.panel;

import android.view.View;
import android.view.ViewGroup;

import com.hi.apps.studio.control.center.panel.toggle.ToggleView;
import com.hi.apps.studio.control.center.panel.toggle.Toggle;
import com.hi.apps.studio.control.center.widget.ItemPagerAdapter;

import java.util.ArrayList;

final class ToggleAdapter extends ItemPagerAdapter {
	final TogglePanel host;
	ArrayList items = new ArrayList();

	ToggleAdapter(TogglePanel panel) {
		host = panel;
	}

	@Override
	public View getView(int position, ViewGroup container) {
		// A new view is created on every call, with no reuse; the host panel supplies the context.
		ToggleView toggle = new ToggleView(host.mContext);

		toggle.setToggle((Toggle) items.get(position));

		return toggle;
	}

	public void setItems(ArrayList list) {
		// Keeps the caller's list reference; getCount and getView read it directly.
		items = list;
	}

	@Override
	public int getCount() {
		return items.size();
	}
}
