/*
 * Holds one row's views so that getView does not look them up again. setExpanded shows the answer
 * with the down arrow when expanded, and hides it with the right arrow when not, so exactly one
 * arrow is visible at a time. All four views must be set before any setter is called.
 */
package com.hi.apps.studio.control.center.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class QandAItemHolder {

	final QandAActivity activity;
	TextView title;
	TextView content;
	ImageView arrowRight;
	ImageView arrowDown;
	
	QandAItemHolder(QandAActivity qandAActivity) {
		activity = qandAActivity;
	}

	public void setExpanded(boolean expanded) {
		content.setVisibility(expanded ? View.VISIBLE : View.GONE);
		if( expanded){
			arrowRight.setVisibility(View.GONE);
			arrowDown.setVisibility(View.VISIBLE);
		}else{
			arrowRight.setVisibility(View.VISIBLE);
			arrowDown.setVisibility(View.GONE);
		}
	}

	public void setContent(String text) {
		content.setText(text);
	}

	public void setTitle(String text) {
		title.setText(text);
	}
}
