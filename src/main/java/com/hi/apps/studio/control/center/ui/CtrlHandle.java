/*
 * Handle of the control center that shows either an arrow image or a prompt text. showPrompt hides
 * the arrow, shows the text and posts message 1 to its handler after three seconds. Touch events
 * go to the control center when one is attached; otherwise normal interception applies. The arrow
 * and prompt views are found after inflation, so the methods using them need inflation to have
 * finished.
 */
package com.hi.apps.studio.control.center.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

/**
 * 控制中心操作把手<br>
 */
public class CtrlHandle extends FrameLayout {

	TextView promptView;

	ImageView arrowView;
	Handler mHandler = new CtrlHandleHandler(this);
	ControlsCenter controlsCenter;
	int arrowStyle;

	public CtrlHandle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setArrowStyle(int style) {
		// The tint is reapplied only when the style actually changes.
		if (this.arrowStyle != style) {
			this.arrowStyle = style;
			String curTheme = ThemeHelper.getCurrentTheme(getContext());
			ThemeHelper.setImageTinted(getContext(), arrowView, style, curTheme);

		}
	}

	public void showPrompt(String prompt) {
		// Dropping a pending message 1 first means repeated prompts restart the three-second
		// delay, with at most one message queued.
		mHandler.removeMessages(1);
		arrowView.setVisibility(View.INVISIBLE);
		promptView.setText(prompt);
		promptView.setVisibility(View.VISIBLE);
		mHandler.sendEmptyMessageDelayed(1, 3000L);
	}

	/**
	 * 提示文本框展示动画
	 */
	public void playPromptAnimation() {
		Animation anim = AnimationUtils.loadAnimation(getContext(),
				R.anim.anim_scale_alpha);
		anim.setAnimationListener(new HandleAnimationListener(this));
		promptView.startAnimation(anim);
	}

	public int getArrowHeight(float density) {
		Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.controls_panel_arrow_downward);
		// The bitmap is decoded on each call; the result adds 6 scaled by density, e.g. a 40 px
		// arrow at density 2 gives 52.
		return bmp.getHeight() + (int) (6 * density);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		promptView = (TextView) findViewById(R.id.opr_prompt);
		arrowView = (ImageView) findViewById(R.id.handle_arrow);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (controlsCenter == null) {
			return super.onInterceptTouchEvent(ev);
		} else {
			boolean ret = controlsCenter.handleTouch(ev);
			// When the control center returns false, the superclass decides.
			return ret ? ret : super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The down event already went to the control center through onInterceptTouchEvent, so it
		// is skipped here; returning true keeps the rest of the gesture coming.
		if (ev.getAction() != MotionEvent.ACTION_DOWN
				&& controlsCenter != null)
			controlsCenter.handleTouch(ev);
		return true;
	}

	/**
	 * mode为1时显示箭头，否则显示提示文本
	 * 
	 * @param mode
	 */
	public void setMode(int mode) {
		// Any mode other than 1, such as 0, hides the arrow with GONE and shows the prompt.
		promptView.setVisibility(1 == mode ? View.GONE
				: View.VISIBLE);
		arrowView.setVisibility((1 == mode) ? View.VISIBLE
				: View.GONE);
	}
}
