/*
 * A settings row made of an indicator image, a configuration icon and a name label, inflated into
 * this LinearLayout. Callers either set each part directly or call updateState, which sets the
 * row's colors, indicator and enabled state together from an availability flag.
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

public class CustomPanelItemView extends LinearLayout{
	
	private LayoutInflater mInflater;

	private TextView nameText;
	private ImageView indicator;
	private ImageView configIcon;

	public CustomPanelItemView(Context context) {
		super(context, null);
		init(context);
	}
	
	public CustomPanelItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context){

		mInflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this makes the inflated views children of the row, which the lookups below
		// rely on.
		LayoutInflater.from(context).inflate(
				R.layout.hi_settings_custom_panel_item, this, true);
		
		indicator = (ImageView)findViewById(R.id.indicator);
		configIcon = (ImageView)findViewById(R.id.config_icon);
		nameText = (TextView)findViewById(R.id.panel_name);
		
	}

	public void setIndicatorImage(int resId) {
		indicator.setImageResource(resId);
	}
	
	public void setIndicatorVisibility(int visiblility){
		indicator.setVisibility(visiblility);
	}
	
	public void setConfigIconVisibility(int visibility){
		configIcon.setVisibility(visibility);
	}
	
	/**
	 * Available rows get the enabled text color and the selected indicator; other rows get the
	 * disabled color and the gray indicator.
	 */
	public void updateState(Context context, boolean aviable, boolean hasMix){
		if(aviable){
			nameText.setTextColor(context.getResources().getColor(R.color.text_enabled_color));
			indicator.setImageResource(R.drawable.hi_settings_item_selected);
		}else{
			nameText.setTextColor(context.getResources().getColor(R.color.text_disabled_color));
			indicator.setImageResource(R.drawable.hi_settings_item_gray);
		}
		
		// When hasMix is true the enabled state is left as it was, so an unavailable row can look
		// disabled while staying enabled.
		if(!hasMix){
			setEnabled(aviable);
		}
	}
	
	public void setConfigIconClickListener(View.OnClickListener listener){
		configIcon.setOnClickListener(listener);
	}
	
	public int getIndicatorVisibility(){
		return indicator.getVisibility();
	}
	
	public void setName(String name){
		nameText.setText(name);
	}
	
}
