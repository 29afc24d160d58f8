/*
 * Opens a centered icon-selection dialog for the app tapped in the grid, with the dialog's width
 * sized from the screen width.
 */
package com.hi.apps.studio.control.center;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

class AppInfoItemClickListener implements AdapterView.OnItemClickListener{

	final ShowAppActivity activity;
	
	AppInfoItemClickListener(ShowAppActivity ac){
		activity = ac;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//对每一项的点击出现对话框 
		AppInfo appInfo = (AppInfo) parent.getItemAtPosition(position);
		
		IconSelectDialog dialog = new IconSelectDialog(activity, activity);
		dialog.setAppInfo(appInfo);
		
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		
		// Dialog width is the screen width divided by 1.2. For example, 1080 px gives 900 px. The
		// height keeps the window's default.
		lp.width = (int) (activity.displayMetrics.widthPixels / 1.2f);
		// Changes to lp take effect only once they are written back with setAttributes, which
		// happens before show().
		dialogWindow.setAttributes(lp);
		dialog.show();

	}
}
