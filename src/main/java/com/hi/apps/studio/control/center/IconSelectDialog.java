/*
 * A dialog that lets the user pick a replacement icon for one app. setAppInfo builds seven
 * choices: the app's own icon first, then six built-in drawables, each tagged with a name. The
 * gallery reports the highlighted choice through onItemSelected, which records its position and
 * previews it in the image switcher. OK broadcasts the app and any chosen icon, then finishes the
 * activity, while Cancel only closes the dialog.
 */
package com.hi.apps.studio.control.center;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.icontrol.style.os.R;

import java.util.ArrayList;

class IconSelectDialog extends Dialog  implements View.OnClickListener,AdapterView.OnItemSelectedListener,ViewSwitcher.ViewFactory{

	Gallery iconGallery;
	IconAdapter iconAdapter;
	ArrayList iconItems;
	Button okButton;
	Button cancelButton;
	ImageSwitcher iconSwitcher;
	Context mContext;
	/**
	 * Starts at 0, the app's own icon, so pressing OK without moving the gallery sends no icon
	 * extras.
	 */
	int selectedPosition = 0;
	AppInfo appInfo;
	final ShowAppActivity activity;
	
	protected IconSelectDialog(ShowAppActivity activityIn,Context context) {
		super(context);
		activity = activityIn;
		
		setContentView(R.layout.gridview_app_select_icon);
		setTitle(R.string.select_app_icon);
		mContext = context;
		
		iconGallery = (Gallery)findViewById(R.id.gallery);
		iconGallery.setOnItemSelectedListener(this);
		iconSwitcher = (ImageSwitcher)findViewById(R.id.icon_switcher);
		// The switcher asks makeView for its child ImageViews, and each one fills the frame with a
		// centred image on the settings background colour.
		iconSwitcher.setFactory(this);
		
		okButton = (Button)findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		cancelButton = (Button)findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(this);
		
	}
	
	/**
	 * Must run before OK is pressed, because onClick reads appInfo and iconItems, which stay null
	 * until then.
	 */
	public void setAppInfo(AppInfo info){
		this.appInfo = info;
		
		iconItems = new ArrayList();
		// First entry is the app's own icon, with no replacement resource
		iconItems.add(new IconItem(activity,0,appInfo.icon,""));
		iconItems.add(new IconItem(activity,R.drawable.flash_normal,mContext.getResources().getDrawable(R.drawable.flash_normal),"flash_bg"));
		iconItems.add(new IconItem(activity,R.drawable.clock_normal,mContext.getResources().getDrawable(R.drawable.clock_normal),"clock_bg"));
		iconItems.add(new IconItem(activity,R.drawable.computer_normal,mContext.getResources().getDrawable(R.drawable.computer_normal),"computer_bg"));
		iconItems.add(new IconItem(activity,R.drawable.photo_normal,mContext.getResources().getDrawable(R.drawable.photo_normal),"photo_bg"));
		iconItems.add(new IconItem(activity,R.drawable.systemset_normal,mContext.getResources().getDrawable(R.drawable.systemset_normal),"systemset_bg"));
		iconItems.add(new IconItem(activity,R.drawable.control_setting_normal,mContext.getResources().getDrawable(R.drawable.control_setting_normal),"control_setting_bg"));
		
		iconAdapter = new IconAdapter(activity,mContext,iconItems);
		
		
		iconGallery.setAdapter(iconAdapter);
		// Reapplies the remembered position, which is 0 unless a choice was already selected.
		iconGallery.setSelection(selectedPosition);
	}

	@Override
	public View makeView() {
		ImageView imageView = new ImageView(mContext);
		imageView.setBackgroundColor(mContext.getResources().getColor(R.color.settings_bg_color));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		
		return imageView;
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		case R.id.btn_ok:
			Intent intent = new Intent("com.easyandroid.touch.APP");
			
			// Without a package name the broadcast goes out with only its action and no extras.
			if (appInfo.packageName != null) {
				intent.putExtra("package_name", appInfo.packageName);
				intent.putExtra("activity_name",appInfo.activityName);
				intent.putExtra("item_position", activity.itemPosition);
				// A resource id of 0 marks the app's own icon, so the icon extras are added only
				// for one of the six built-in choices.
				if ( ((IconItem)iconItems.get(selectedPosition)).getIconRes() != 0 ){
					intent.putExtra("app_iconres", ((IconItem)iconItems.get(selectedPosition)).getIconRes());
					intent.putExtra("app_iconname", ((IconItem)iconItems.get(selectedPosition)).getIconName());
				}
				// Clears the activity's item position once it has been sent.
				activity.itemPosition = -1;
				
			}

			activity.sendBroadcast(intent);
			
			// Finishing the activity ends the whole selection, not just this dialog.
			activity.finish();
			break;
		case R.id.btn_cancel:
			dismiss();
		}
		
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Stored so that onClick knows which IconItem to send.
		selectedPosition = position;
		IconItem item  = (IconItem) parent.getAdapter().getItem(position);
		iconSwitcher.setImageDrawable(item.getIcon());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	
	
}
