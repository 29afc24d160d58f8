/*
 * A settings row with a text label and a ToggleButton inflated from a layout. Callers set the
 * label, the checked state and a listener that is handed straight to the toggle.
 */
package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.icontrol.style.os.R;

public class HiCtrlSettingsToggleItemView extends LinearLayout{
	
	private LayoutInflater mInflater;

	private TextView leftText;
	private ToggleButton  toggle;
	private CompoundButton.OnCheckedChangeListener checkedListener;

	public HiCtrlSettingsToggleItemView(Context context) {
		super(context);
		init(context, null);
	}
	
	public HiCtrlSettingsToggleItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs){

		LayoutInflater.from(context).inflate(R.layout.hi_ctrl_settings_toggle_item_view, this, true);
		
		leftText = (TextView)findViewById(R.id.left_txt);
		toggle = (ToggleButton )findViewById(R.id.toggle_view);
	}
	
	/**
	 * The listener is kept in a field and attached to the toggle; passing null detaches it.
	 */
	public void setToggleListener(CompoundButton.OnCheckedChangeListener listener){
		this.checkedListener = listener;
		toggle.setOnCheckedChangeListener(checkedListener);
	}
	
	public void setLeftText(String text){
		leftText.setText(text);
	}
	
	/**
	 * CompoundButton calls the attached listener when this changes the state, so programmatic
	 * changes also reach the toggle listener.
	 */
	public void setToggleChecked(boolean checked){
	   toggle.setChecked(checked);
	}
	
}
