/*
 * Runs on the main thread, where ShowAppActivity creates it. When the loader thread sends message
 * 1, it hides the progress dialog, attaches the app adapter and resizes the app grid to fit every
 * row.
 */
package com.hi.apps.studio.control.center;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

class AppLoadHandler extends Handler {

	final ShowAppActivity activity;
	
	AppLoadHandler(ShowAppActivity ac){
		activity = ac;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.progressDialog.dismiss();
			activity.listView.setAdapter(activity.appAdapter);
			
			// Apps are laid out four per row, rounded up. For example, 9 apps give 9/4+1 = 3 rows,
			// and 8 apps give exactly 2.
			int numRows = (activity.appItems.size() % 4 == 0) ? activity.appItems.size() / 4 : (activity.appItems.size() / 4 + 1);
			// Height is the row count times rowUnitHeight (row height plus vertical spacing), so
			// the grid is tall enough for every row.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (numRows * activity.rowUnitHeight));
			activity.listView.setLayoutParams(layoutParams);
			break;
		default:
			break;
		}
	}

}
