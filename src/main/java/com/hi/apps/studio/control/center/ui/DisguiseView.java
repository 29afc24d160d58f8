/*
 * Disguise screen of the control center: a sliding prompt, an indicator area holding an arrow, and
 * touch routing to the control center. After inflation it finds its children, attaches click and
 * long-click listeners to the indicator and posts message 1 to its handler after three seconds.
 * Showing the indicator again restarts that delay, and hiding it resets the arrow's alpha. When
 * attached to a window it asks the control center to add its container window.
 */
package com.hi.apps.studio.control.center.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hi.apps.studio.control.center.widget.SlideText;
import com.icontrol.style.os.R;

/**
 * 伪装界面 <br>
 */
public class DisguiseView extends FrameLayout {

	SlideText slidePrompt;

	FrameLayout indicatorLayout;
	ImageView arrowImage;

	NotificationManager notificationManager;

	ControlsCenter controlsCenter;
	Handler mHandler = new DisguiseHandler(this);

	/**
	 * Set only through setTouchEnabled; starts false.
	 */
	boolean touchEnabled = false;

	Context mContext;

	public DisguiseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	
	public int getPromptSize() {
		return slidePrompt.getPaddedTextHeight();
	}

	public void setArrowResource(int arrow, int gravity) {

		arrowImage.setImageResource(arrow);
		// The arrow must already have FrameLayout params; only their gravity is changed before
		// they are set back.
		FrameLayout.LayoutParams params = (LayoutParams) arrowImage
				.getLayoutParams();
		params.gravity = gravity;
		arrowImage.setLayoutParams(params);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// With no control center assigned yet, attaching does nothing extra.
		if (controlsCenter != null)
			controlsCenter.addContainerWindow();
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Children are found here, so the setters in this class need inflation to have finished.
		slidePrompt = (SlideText) findViewById(R.id.ctrl_opr_prompt);
		indicatorLayout = (FrameLayout) findViewById(R.id.ctrl_opr_indicator);
		arrowImage = (ImageView) findViewById(R.id.ctrl_opr_arraw);

		indicatorLayout.setOnClickListener(new DisguiseClickListener(this));
		// The delayed message is posted as soon as inflation finishes, before any call to
		// setIndicatorVisible.
		mHandler.sendEmptyMessageDelayed(1, 3000L);

		notificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);

		indicatorLayout.setOnLongClickListener(new DisguiseLongClickListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (controlsCenter == null) {
			return super.onInterceptTouchEvent(ev);
		} else {
			boolean ret = controlsCenter.handleTouch(ev);
			// A false result from the control center falls back to the superclass decision.
			return ret ? ret : super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The down event was already handed over during interception and is not sent again;
		// returning true keeps the whole gesture on this view.
		if (ev.getAction() != MotionEvent.ACTION_DOWN
				&& controlsCenter != null)
			controlsCenter.handleTouch(ev);
		return true;
	}

	public void setPromptVisible(boolean visible) {
		slidePrompt.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setIndicatorVisible(boolean visible) {
		indicatorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		// Showing clears any pending message 1 before posting again, so only one stays queued;
		// hiding sets the arrow to full opacity (255).
		if (visible) {
			mHandler.removeMessages(1);
			mHandler.sendEmptyMessageDelayed(1, 3000L);
		} else
			arrowImage.setAlpha(255);
	}

}
