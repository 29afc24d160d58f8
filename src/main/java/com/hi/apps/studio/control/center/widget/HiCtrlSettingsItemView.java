/*
 * A settings row inflated from a layout with left and right labels, a right image and a state
 * image. setState recolors both labels with the enabled or disabled color and sets the row's
 * enabled flag to match. Each other method changes one child view.
 */
package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.icontrol.style.os.R;

public class HiCtrlSettingsItemView extends LinearLayout{

	private LayoutInflater mInflater;
	private TextView leftText, rightText;
	private ImageView rightImage;
	private ImageView stateImage;

	public HiCtrlSettingsItemView(Context context) {
		super(context);
		init(context, null);
	}
	
	public HiCtrlSettingsItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs){

		LayoutInflater.from(context).inflate(R.layout.hi_ctrl_settings_item_view, this, true);
		
		leftText = (TextView)findViewById(R.id.left_txt);
		rightText = (TextView)findViewById(R.id.right_txt);
		rightImage = (ImageView)findViewById(R.id.right_img);
		stateImage = (ImageView)findViewById(R.id.curState_iv);
	}

	
	/**
	 * A later setState call replaces this color with the enabled or disabled one.
	 */
	public void setLeftTextColor(int color){
		leftText.setTextColor(color);
	}
	
	public void setRightImageResource(int resId){
		rightImage.setImageResource(resId);
	}
	
	public void setRightImageVisibility(int visibility){
		rightImage.setVisibility(visibility);
	}
	
	/**
	 * Both labels take the same color, and the row's enabled flag then follows state.
	 */
	public void setState(Context context, boolean state){
		if(state){
			rightText.setTextColor(context.getResources().getColor(R.color.text_enabled_color));
			leftText.setTextColor(context.getResources().getColor(R.color.text_enabled_color));
		}else{
			rightText.setTextColor(context.getResources().getColor(R.color.text_disabled_color));
			leftText.setTextColor(context.getResources().getColor(R.color.text_disabled_color));
		}
		setEnabled(state);
	}
	
	public void setLeftText(String text){
		leftText.setText(text);
	}
	
	/**
	 * GONE rather than INVISIBLE, so a hidden state image gives up its space in the row.
	 */
	public void setStateVisible(boolean visible) {
		this.stateImage.setVisibility(visible?View.VISIBLE:View.GONE);
	}
	
}
