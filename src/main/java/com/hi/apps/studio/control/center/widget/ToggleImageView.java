/*
 * A clickable ImageView that keeps a checked flag, flips it on each click and adds state_checked
 * to its drawable state, so a state-list drawable can show separate checked and unchecked images.
 */
package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

public class ToggleImageView extends ImageView implements Checkable {

	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
	private boolean mChecked;

	ToggleListener checkedListener;
	
	public ToggleImageView(Context context) {
        super(context);
        setClickable(true);
    }

    public ToggleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
    
    @Override
    public boolean isChecked() {
        return mChecked;
    }
    
    @Override
	public int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved so the checked state fits when it is merged in.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}
    
    @Override
	public boolean performClick() {
		// Toggling before super.performClick lets click listeners read the new state.
		toggle();
		return super.performClick();
	}
    
    @Override
    public void setChecked(boolean checked) {
    	if (mChecked != checked) {
    		mChecked = checked;
    		refreshDrawableState();
    	}
		// The ToggleListener is called on every call, even when the state did not change.
		if(checkedListener!=null){
			checkedListener.onCheckedChanged(this, mChecked);
		}
	}


    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
