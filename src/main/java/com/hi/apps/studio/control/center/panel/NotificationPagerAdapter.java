/*
 * Serves notification panel items to a pager. Each position maps to one item in the list the owner
 * passes to setItems, and the item builds its own view.
 */
package com.hi.apps.studio.control.center.panel;

import android.view.View;
import android.view.ViewGroup;

import com.hi.apps.studio.control.center.panel.notification.NotificationBaseItem;
import com.hi.apps.studio.control.center.panel.notification.NotificationItemView;
import com.hi.apps.studio.control.center.widget.ItemPagerAdapter;

import java.util.ArrayList;

final class NotificationPagerAdapter extends ItemPagerAdapter {
    ArrayList items;
    final NotificationPanel owner;

    NotificationPagerAdapter(NotificationPanel panel) {
        owner = panel;
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        NotificationBaseItem item = (NotificationBaseItem) items.get(position);
        NotificationItemView itemView = item.getView();
        // Only the last item hides its divider; with 4 items, position 3 gets GONE and positions 0
        // to 2 get VISIBLE.
        itemView.setDividerVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        return ((NotificationBaseItem) items.get(position)).getView();
    }

    public void setItems(ArrayList list) {
        items = list;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so the pager can ask for the count before
        // setItems runs.
        return (items != null) ? items.size() : 0;
    }
}
