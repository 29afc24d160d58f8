/*
 * Runs a slide-in control panel built from system overlay windows. A thin disguise strip on one
 * screen edge serves as the handle. A full-screen container holds the panel, the date bar and the
 * handle, and a one-pixel-high window watches for outside touches. Touch events go through
 * handleTouch or handleTouchMove into moveTo, which places the views along the axis chosen by
 * towards. A release or fling goes to fling, which picks an acceleration and starts a frame loop
 * that ends in onExpanded or onCollapsed. start must run first because it loads preferences,
 * metrics and dimensions and adds the windows; stop removes them again.
 */
package com.hi.apps.studio.control.center.ui;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.icontrol.style.os.R;
import com.hi.apps.studio.control.center.gravity.GravityConfig;
import com.hi.apps.studio.control.center.click.ClickPatternDetector;
import com.hi.apps.studio.control.center.panel.PanelAdapterBase;
import com.hi.apps.studio.control.center.service.ControlCenterManager;
import com.hi.apps.studio.control.center.service.ControlPresenter;
import com.hi.apps.studio.control.center.service.ControlView;
import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.hi.apps.studio.control.center.utils.ControlCenterUtils;
import com.hi.apps.studio.control.center.utils.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements ControlView, so the ControlPresenter registered in start can drive it through show,
 * dismiss, setText, setProgress and setPanel.
 */
public class ControlsCenter extends BasePanel implements ControlView {

	/**
	 * Direction in which the panel slides open. It also decides what a "position" means: for
	 * TOWARDS_UP it is the panel's top y, and for the two horizontal values it is an x coordinate.
	 */
	public static enum Towards {
		TOWARDS_RIGHT, TOWARDS_UP, TOWARDS_LEFT,
	}

	/**
	 * Current direction. handleTouchMove can change it in the middle of a drag.
	 */
	Towards towards = Towards.TOWARDS_UP;

	/**
	 * Direction taken from the disguise side by setTowardsFromSide. onExpanded and onCollapsed
	 * copy it back into towards unless disguise_auto is on.
	 */
	Towards savedTowards = Towards.TOWARDS_UP;

	/**
	 * Filled in start and again in onConfigurationChanged. Every position and size calculation
	 * reads heightPixels or widthPixels from it.
	 */
	DisplayMetrics displayMetrics = new DisplayMetrics();

	private float collapseMinDisplayFraction;

	/**
	 * Resource fraction used by isPastExpandThreshold to decide how far the panel must be pulled
	 * before a slow release still opens it.
	 */
	private float expandMinDisplayFraction;

	/**
	 * Fling speed thresholds in pixels per second. They are compared with the signed result of
	 * computeFlingVelocity, where a positive value means movement toward the open position.
	 */
	private float flingExpandMinVelocity;
	private float flingCollapseMinVelocity;

	/**
	 * Upper limit on the horizontal part of a vertical fling before it is combined with the
	 * vertical part in computeFlingVelocity.
	 */
	private float flingMaxXVelocity;

	boolean snapping = false;
	/**
	 * True from startDrag until resetDrag. handleTouch only handles move, up and cancel events
	 * while it is set.
	 */
	private boolean tracking;

	/**
	 * Set by onExpanded and cleared by onCollapsed. fling uses it to choose between its collapse
	 * rules and its expand rules.
	 */
	boolean expanded;

	/**
	 * Starting speed for animateExpand. selfCollapseVelocity on the next line is scaled by the
	 * percentage passed to collapseBy.
	 */
	private float selfExpandVelocity;
	private float selfCollapseVelocity;

	/**
	 * Acceleration rate for the collapse animation.
	 */
	private float collapseAccel;
	/**
	 * Acceleration rate for the expand animation.
	 */
	private float expandAccel;

	/**
	 * Signed acceleration of the running animation: expandAccel pushes toward open and
	 * -collapseAccel pushes toward closed.
	 */
	float animAccel;
	/**
	 * Uptime of the last animation step. stepAnimation resets it on every frame, so each step
	 * covers only the time since the previous one.
	 */
	long animStartTime;

	boolean animating;
	/**
	 * Absolute uptime at which the next frame message is due. It advances by 16 ms per frame.
	 */
	long nextAnimTime;
	/**
	 * Position along the current axis while animating, kept as a float so that small per-frame
	 * moves add up.
	 */
	float animPos;
	float animVel;

	/**
	 * Receives frame messages 100 and 101. fling, runAnimationFrame and startDrag clear and post
	 * these codes.
	 */
	Handler mHandler = new ControlCenterHandler(this);
	SharedPreferences prefs;
	/**
	 * Registered in start and unregistered in stop.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferenceListener(this);
	WindowManager windowManager;
	DisguiseView disguiseView;
	WindowManager.LayoutParams disguiseParams;
	/**
	 * One-pixel-high window added in start with FLAG_WATCH_OUTSIDE_TOUCH.
	 */
	View outsideTouchMonitor;
	WindowManager.LayoutParams outsideTouchParams;
	AbsControlCenterContainer container;
	FrameLayout ctrlContainer;
	WindowManager.LayoutParams containerParams;
	/**
	 * Panel height in pixels. When opening upward, the fully open position is heightPixels -
	 * ctrlHeight.
	 */
	int ctrlHeight;
	ControlsCenterView controlCenterView;
	CtrlHandle ctrlHandle;
	LinearLayout dateContainer;
	TextView dateView;
	/**
	 * Date patterns from a string array. The date_format preference selects one by index.
	 */
	String[] dateFormats;
	Vibrator vibrator;

	PhoneStateListener phoneStateListener = new CallStateListener(this);
	TelephonyManager telephonyManager;
	VelocityTracker mVelocityTracker;
	BroadcastReceiver mReceiver = new ControlCenterReceiver(this);
	/**
	 * Created on first use in handleKeyboardPattern and only while lab_keyboard_pattern is on.
	 */
	private ClickPatternDetector keyboardPattern;

	/**
	 * Loaded on the first call to moveTo or in start. It is compared with "pink" to choose arrow
	 * drawables.
	 */
	String theme = null;

	/**
	 * Set once a drag has travelled far enough for handleTouchMove to pick a direction. Cleared by
	 * onFlingGesture and onExpanded, so the next gesture chooses again.
	 */
	boolean directionLocked = false;

	/**
	 * Turns a detected fling into an animation. It rebuilds the release position the same way
	 * getDragPosition does: opening upward with heightPixels 1920, ctrlHeight 800 and the finger
	 * 100 px lower, the position is 1120 + 100 = 1220. always is false, so fling decides between
	 * open and closed.
	 */
	public void onFlingGesture(MotionEvent downEvent, MotionEvent event, float velocityX, float velocityY) {
		float velocity = computeFlingVelocity(velocityX, velocityY);
		boolean always = false;
		int position = towards == Towards.TOWARDS_UP ? displayMetrics.heightPixels - ctrlHeight
				+ (int) (event.getRawY() - downEvent.getRawY())
				: (towards == Towards.TOWARDS_RIGHT ? displayMetrics.widthPixels + (int) (event.getRawX() - downEvent
						.getRawX()) : (int) (event.getRawX() - downEvent.getRawX()));
		fling(position, velocity, always);
		directionLocked = false;
		if (prefs.getBoolean("disguise_auto", false)) {
			updateDisguiseSide();
		}
	}

	@Override
	public void setPanel(PanelAdapterBase panel) {
		// The panel is stored before the callback is set, so the callback can use it right away.
		this.panel = panel;
		panel.setCallback(new PanelLayoutListener(this));
	}

	@Override
	public void setText(String text) {
		ctrlHandle.showPrompt(text);
	}

	/*
	 * Re-adds the disguise window when the keyguard is shown and its window type no longer matches.
	 */
	final void refreshDisguiseWindow(boolean keyguardEnabled) {
		// Only acts while the keyguard restricts input. A window's type cannot be changed after it
		// is added, so the disguise is removed and added again with the new type. The container is
		// removed as well and is not added back here.
		if (isKeyguardLocked()) {
			int wantType = keyguardEnabled ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
					: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
			if (wantType != disguiseParams.type) {
				if (disguiseView != null && disguiseView.getParent() != null) {
					windowManager.removeViewImmediate(disguiseView);
				}
				if (container != null && container.getParent() != null) {
					windowManager.removeViewImmediate(container);
				}
				disguiseParams.type = wantType;
				windowManager.addView(disguiseView, disguiseParams);
			}
		}
	}

	final void updateDateView(SharedPreferences prefs) {
		// The date shows only when show_date is 1. The text is today's date in the pattern that
		// date_format selects from dateFormats.
		boolean showDate = prefs.getInt("show_date", 1) == 1;
		int visibility = showDate ? View.VISIBLE : View.GONE;
		dateView.setVisibility(visibility);
		SimpleDateFormat format = new SimpleDateFormat(dateFormats[prefs.getInt("date_format", 0)]);
		Date date = new Date();
		dateView.setText(format.format(date));
	}

	/**
	 * Runs the first time the container is about to show. While the settings prompt is still
	 * enabled, it hides the prompt and shrinks the strip to 30% of the screen width, for example
	 * 324 px of a 1080 px screen. It stores 30 as disguise_width and then turns the prompt off for
	 * good.
	 */
	private void prepareDisguiseExpand() {
		if (container.getVisibility() != View.VISIBLE) {
			container.setVisibility(View.VISIBLE);
			disguiseView.setIndicatorVisible(false);
			if (prefs.getBoolean("settings_prompt_enabled", true)) {
				disguiseView.setPromptVisible(false);
				int height = (int) (prefs.getInt("disguise_height", 22) * displayMetrics.scaledDensity);
				int width = (int) (displayMetrics.widthPixels * 0.3f);
				// A side strip is rotated, so its length goes into height and its thickness into
				// width.
				if (towards == Towards.TOWARDS_UP) {
					disguiseParams.height = height;
					disguiseParams.width = width;
				} else {
					disguiseParams.height = width;
					disguiseParams.width = height;
				}
				prefs.edit().putInt("disguise_width", 30).commit();
				disguiseSettings.width = 30;
				disguiseSettings.height = prefs.getInt("disguise_height", 22);
				windowManager.updateViewLayout(disguiseView, disguiseParams);
			}
			prefs.edit().putBoolean("settings_prompt_enabled", false).commit();
		}
	}

	private void refreshDateView() {
		updateDateView(prefs);
	}

	final void handleKeyboardPattern(MotionEvent event) {
		// Click patterns are recorded only while the lab_keyboard_pattern preference is on.
		if (prefs.getBoolean("lab_keyboard_pattern", false)) {
			if (keyboardPattern == null) {
				keyboardPattern = new ClickPatternDetector(mContext, new PanelVisibilityListener(this));
			}
			keyboardPattern.recordEvent(event);
		}
	}

	/**
	 * Shifts the event to raw screen coordinates so the tracker measures finger motion on the
	 * screen, even while the window under the finger moves. It then shifts the event back, so the
	 * caller sees it unchanged.
	 */
	private void addVelocityMovement(MotionEvent event) {
		final float dx = event.getRawX() - event.getX();
		final float dy = event.getRawY() - event.getY();
		event.offsetLocation(dx, dy);
		mVelocityTracker.addMovement(event);
		event.offsetLocation(-dx, -dy);
	}

	/**
	 * Distance of the touch from the edge the panel opens from. Opening upward with heightPixels
	 * 1920 and a touch at y 1700, the result is 220. handleTouch compares this with the strip
	 * thickness.
	 */
	int adjustForTowards(int x, int y, Towards towards) {
		int newCoord = 0;
		switch (towards) {
		case TOWARDS_UP:
			newCoord = this.displayMetrics.heightPixels - y;
			break;
		case TOWARDS_LEFT:
			newCoord = this.displayMetrics.widthPixels - x;
			break;
		case TOWARDS_RIGHT:
			newCoord = x;
			break;
		}
		return newCoord;
	}

	/**
	 * True once the position has reached or passed the fully open point, using the same limits as
	 * isFullyOpen. moveTo then clamps the position.
	 */
	boolean isBeyondLimit(int y) {
		boolean beyond = false;
		switch (towards) {
		case TOWARDS_UP:
			if (y <= displayMetrics.heightPixels - ctrlHeight)
				beyond = true;
			break;
		case TOWARDS_LEFT:
			if (y <= 0)
				beyond = true;
			break;
		case TOWARDS_RIGHT:
			if (y >= displayMetrics.widthPixels)
				beyond = true;
			break;
		}
		return beyond;
	}

	/*
	 * x offset of the control center view for the given position
	 */
	int getPanelOffsetX(Towards towards, int y) {
		// Horizontal panel offset. For TOWARDS_LEFT the panel's x equals the position, so at 0 it
		// sits flush. For TOWARDS_RIGHT, position widthPixels gives 0 and position 0 gives
		// -widthPixels, fully off the left edge.
		int offset = 0;
		switch (towards) {
		case TOWARDS_UP:
			offset = 0;
			break;
		case TOWARDS_LEFT:
			offset = y;
			break;
		case TOWARDS_RIGHT:
			offset = y - displayMetrics.widthPixels;
			break;
		}
		return offset;
	}

	int getBarOffsetX(int y) {
		// Date bar offset. It is 0 at the fully open position in every direction, and the bar
		// slides in from the side opposite the panel.
		int offset = 0;
		if (towards == Towards.TOWARDS_UP) {
			offset = 0;
		} else if (towards == Towards.TOWARDS_RIGHT) {
			offset = displayMetrics.widthPixels - y;
		} else {
			offset = -y;
		}
		return offset;
	}

	/*
	 * vertical date offset while the panel moves upward, scaled by the panel height
	 */
	int getDateOffset(int y) {
		// dateContainer's height H is heightPixels - ctrlHeight + status bar height (see
		// addContainerWindow). With heightPixels 1920, ctrlHeight 800 and a 60 px status bar, H is
		// 1180: y 1120 (open) gives 0 and y 1920 (closed) gives 1180 * -800 / 800 = -1180.
		// Multiplying before dividing keeps the integer result exact. TOWARDS_LEFT also gives 0.
		int offset = 0;
		if (towards == Towards.TOWARDS_UP) {
			offset = dateContainer.getHeight()
					* (dateContainer.getHeight() - ControlCenterUtils.getStatusBarHeight(mContext, 30) - y)
					/ ctrlHeight;
		} else if (towards == Towards.TOWARDS_RIGHT) {
			offset = 0;
		}
		return offset;
	}

	int getFlingTarget() {
		// Start point for collapseBy when no animation is running. Opening upward it is one pixel
		// past the open limit, which isFullyOpen still accepts.
		int target = 0;
		switch (towards) {
		case TOWARDS_UP:
			target = displayMetrics.heightPixels - ctrlHeight - 1;
			break;
		case TOWARDS_LEFT:
			target = 0;
			break;
		case TOWARDS_RIGHT:
			target = displayMetrics.widthPixels;
			break;
		}
		return target;
	}

	int getCollapsePosition() {
		// Opening upward this is heightPixels - 1, the value isFullyCollapsed accepts, so the
		// final moveTo lands on the exact end state.
		int position = 0;
		switch (this.towards) {
		case TOWARDS_UP:
			position = this.displayMetrics.heightPixels - 1;
			break;
		case TOWARDS_LEFT:
			position = this.displayMetrics.widthPixels;
			break;
		case TOWARDS_RIGHT:
			position = 0;
			break;
		}
		return position;
	}

	int getExpandedPosition(Towards towards) {
		// Position at which the panel is fully open. moveTo uses it for the -10001 request.
		int position = 0;
		switch (towards) {
		case TOWARDS_UP:
			position = this.displayMetrics.heightPixels - this.ctrlHeight;
			break;
		case TOWARDS_LEFT:
			position = 0;
			break;
		case TOWARDS_RIGHT:
			position = this.displayMetrics.widthPixels;
			break;
		}
		return position;
	}

	int getExpandedDistance(Towards towards) {
		// Returns the same values as getExpandedPosition. moveTo uses it to clamp a position that
		// has passed the open limit.
		int distance = 0;
		switch (towards) {
		case TOWARDS_UP:
			distance = this.displayMetrics.heightPixels - this.ctrlHeight;
			break;
		case TOWARDS_LEFT:
			distance = 0;
			break;
		case TOWARDS_RIGHT:
			distance = this.displayMetrics.widthPixels;
			break;
		}
		return distance;
	}

	int getExpandStartPosition() {
		// The closed edge, where animateExpand starts its slide in.
		int position = 0;
		switch (this.towards) {
		case TOWARDS_UP:
			position = this.displayMetrics.heightPixels;
			break;
		case TOWARDS_LEFT:
			position = this.displayMetrics.widthPixels;
			break;
		case TOWARDS_RIGHT:
			position = 0;
			break;
		}
		return position;
	}

	int getDragPosition(MotionEvent downEvent, MotionEvent event) {
		// Starts from the fully open position and adds the finger's movement since the down event,
		// so the drag moves relative to an open panel. Opening to the right on a 1080 px screen
		// with the finger moved 200 px left, the result is 880.
		int position = 0;
		switch (this.towards) {
		case TOWARDS_UP:
			position = this.displayMetrics.heightPixels - this.ctrlHeight + (int) (event.getRawY() - downEvent.getRawY());
			break;
		case TOWARDS_RIGHT:
			position = (int) (event.getRawX() - downEvent.getRawX()) + this.displayMetrics.widthPixels;
			break;
		case TOWARDS_LEFT:
			position = (int) (event.getRawX() - downEvent.getRawX());
			break;
		}
		return position;
	}

	int getDisguiseHeight() {
		// Returns 0 until the strip has been measured.
		return disguiseView.getMeasuredHeight();
	}

	/**
	 * Turns a position into on-screen layout. It clamps positions past the open limit and switches
	 * the handle arrow: a downward arrow when clamped, the plain indicator otherwise. It moves the
	 * date bar and the panel, then pushes the container's window params so the window is laid out
	 * again.
	 */
	void moveTo(int y) {
		if (theme == null) {
			theme = ThemeHelper.getCurrentTheme(mContext);
		}
		// -10001 requests the fully opened position
		if (y == -10001) {
			DebugLog.logDebug("full open: " + getExpandedPosition(towards), false);
			y = getExpandedPosition(towards);
		} else {
			DebugLog.logDebug("movement : " + y, false);
		}
		if (isBeyondLimit(y)) {
			y = getExpandedDistance(towards);
			if (theme.equals("pink")) {
				ctrlHandle.setArrowStyle(R.drawable.controls_panel_arrow_downward_pink);
			} else {
				ctrlHandle.setArrowStyle(R.drawable.controls_panel_arrow_downward);
			}
		} else {
			if (theme.equals("pink")) {
				ctrlHandle.setArrowStyle(R.drawable.controls_panel_indicator_pink);
			} else {
				ctrlHandle.setArrowStyle(R.drawable.controls_panel_indicator);
			}
		}
		// The child layout params are AbsoluteLayout params, and they are changed only while the
		// container is attached to a window.
		if (container.getParent() != null) {
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) dateContainer.getLayoutParams();
			params.y = getDateOffset(y);
			params.x = getBarOffsetX(y);
			dateContainer.setLayoutParams(params);
			dateContainer.invalidate();
		}

		if (container.getParent() != null) {
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) controlCenterView.getLayoutParams();
			// In the horizontal modes the panel stays at the bottom at its open height, and only x
			// changes.
			params.y = towards == Towards.TOWARDS_UP ? y : displayMetrics.heightPixels - ctrlHeight;
			params.x = getPanelOffsetX(towards, y);
			DebugLog.logDebug("x : " + params.x + " y : " + params.y, false);
			controlCenterView.setLayoutParams(params);
			container.invalidate();
		}

		if (container != null && container.getParent() != null) {
			windowManager.updateViewLayout(container, containerParams);
		}

	}

	/**
	 * Decides whether a slow release still opens the panel. Assume a fraction of 0.25. Opening
	 * upward with heightPixels 1920 and ctrlHeight 800, more than 600 px must show, so y must be
	 * below 1320. The horizontal cases compare against the screen width instead.
	 */
	boolean isPastExpandThreshold(int y) {
		boolean expand = false;
		switch (towards) {
		case TOWARDS_UP:
			if (displayMetrics.heightPixels - y > ctrlHeight * (1 - expandMinDisplayFraction)) {
				expand = true;
			}
			break;
		case TOWARDS_LEFT:
			if (y < displayMetrics.widthPixels * (1 - expandMinDisplayFraction)) {
				expand = true;
			}
			break;
		case TOWARDS_RIGHT:
			if (y > displayMetrics.widthPixels * (1 - expandMinDisplayFraction)) {
				expand = true;
			}
			break;
		}
		return expand;
	}

	/**
	 * Any side other than LEFT or RIGHT, including the default BOTTOM, gives TOWARDS_UP. The
	 * result is also stored as savedTowards.
	 */
	void setTowardsFromSide(int side) {
		// a disguise on the left edge opens toward the right and vice versa
		if (side == Gravity.LEFT) {
			towards = Towards.TOWARDS_RIGHT;
		} else if (side == Gravity.RIGHT) {
			towards = Towards.TOWARDS_LEFT;
		} else {
			towards = Towards.TOWARDS_UP;
		}
		savedTowards = towards;
	}

	/**
	 * Chooses the end state. When open, a forward speed above flingCollapseMinVelocity, or a
	 * position past the threshold without a strong closing fling, keeps it open; always forces a
	 * close (collapseBy). When closed, always forces an open (animateExpand). A starting speed
	 * against the chosen direction is set to 0, so the panel never moves away first.
	 */
	void fling(int y, float vel, boolean always) {
		snapping = false;
		this.animPos = y;
		this.animVel = vel;
		DebugLog.logDebug("Fling[animY: " + animPos + " animVel:" + animVel + "]", false);
		if (expanded) {
			// collapse region
			DebugLog.logDebug("Collapse[FlingCollapseMinVelocityPx: " + flingCollapseMinVelocity
					+ " FlingExpandMinVelocityPx: " + flingExpandMinVelocity + "]", false);
			if (!always
					&& (vel > flingCollapseMinVelocity || (isPastExpandThreshold(y) && vel > -flingExpandMinVelocity))) {
				DebugLog.logDebug("show expanded...", false);
				// snap back open
				this.animAccel = this.expandAccel;
				if (vel < 0) {
					this.animVel = 0;
				}
			} else {
				DebugLog.logDebug("collapse accel...", false);
				// snap closed
				this.animAccel = -this.collapseAccel;
				if (vel > 0) {
					this.animVel = 0;
				}
			}
		} else {// expand region
			DebugLog.logDebug("Expand[FlingCollapseMinVelocityPx: " + flingCollapseMinVelocity
					+ " heightPixels - y:" + this.displayMetrics.heightPixels
					+ " ctrlHeight*: " + (ctrlHeight * (1 - expandMinDisplayFraction))
					+ " FlingExpandMinVelocityPx: " + flingExpandMinVelocity + "]", false);
			if (always
					|| vel > flingExpandMinVelocity || (isPastExpandThreshold(y) && vel > -this.flingCollapseMinVelocity)) {
				DebugLog.logDebug("always expanded accel...", false);

				// snap open
				this.animAccel = this.expandAccel;
				if (vel < 0) {
					this.animVel = 0;
				}
			} else {
				DebugLog.logDebug("always collapse accel...", false);

				// snap closed
				this.animAccel = -this.collapseAccel;
				if (vel > 0) {
					this.animVel = 0;
				}
			}
		}
		// Frames are timed from now. Pending frame messages are removed first so that only one
		// animation loop runs. The velocity tracker is released because the drag is over.
		long now = SystemClock.uptimeMillis();
		this.animStartTime = now;
		this.nextAnimTime = now + 16L;
		this.animating = true;
		this.mHandler.removeMessages(100);
		this.mHandler.removeMessages(101);
		this.mHandler.sendMessageAtTime(this.mHandler.obtainMessage(100), nextAnimTime);

		resetDrag();
	}

	/**
	 * One frame. It advances the physics, then either snaps to an end state and fires onExpanded
	 * or onCollapsed, or moves to the rounded position and posts the next frame. Frames are due at
	 * absolute times 16 ms apart, so a late message does not push later frames back.
	 */
	void runAnimationFrame() {
		if (animating) {
			DebugLog.logDebug("No increment AnimY:" + animPos, false);
			stepAnimation();
			DebugLog.logDebug("doAnimation[ animation pos:" + animPos + "Disguise Height" + getDisguiseHeight()
					+ " mDisplayMetrics.heightPixels - 1: " + (displayMetrics.heightPixels - 1) + "]", false);
			if (isFullyOpen(animPos)) {
				// Fully expanded. Stop animating.
				animating = false;
				DebugLog.logDebug("Full open", false);
				moveTo(-10001);
				onExpanded();
			} else if (isFullyCollapsed(animPos)) {
				// Collapsing.
				animating = false;
				DebugLog.logDebug("collapse....", false);
				moveTo(getCollapsePosition());
				onCollapsed();
			} else {
				DebugLog.logDebug("update expanded view pos:" + (int) animPos, false);
				moveTo((int) animPos);
				nextAnimTime += 16L;
				mHandler.sendMessageAtTime(mHandler.obtainMessage(100), nextAnimTime);
			}
		}

	}

	/**
	 * Gives one signed speed where positive means toward open. Opening upward, it is hypot(vy,
	 * capped |vx|), with the sign set by whether y decreases: vy -3000 and vx 500 with a cap of
	 * 400 give about +3026.5. Horizontally only vx counts, and it is negated for TOWARDS_LEFT
	 * because that mode opens toward x 0.
	 */
	float computeFlingVelocity(float xVel, float yVel) {
		if (this.towards == Towards.TOWARDS_UP) {
			boolean flingingUp = yVel < 0;
			xVel = xVel < 0 ? -xVel : xVel;
			xVel = xVel > flingMaxXVelocity ? flingMaxXVelocity : xVel;
			yVel = (float) Math.hypot(yVel, xVel);
			if (!flingingUp) {
				yVel = -yVel;
			}
		} else {
			if (this.towards != Towards.TOWARDS_RIGHT) {
				yVel = -xVel;
			} else {
				yVel = xVel;
			}
		}
		return yVel;
	}

	float computeAnimPosition(float startPos, float velocity, float at) {
		// Displacements are measured toward open. TOWARDS_UP and TOWARDS_LEFT open toward smaller
		// coordinates, so they subtract, and TOWARDS_RIGHT adds.
		float newPos = 0;
		switch (this.towards) {
		case TOWARDS_UP:
			newPos = startPos - velocity - at;
			break;
		case TOWARDS_LEFT:
			newPos = startPos - velocity - at;
			break;
		case TOWARDS_RIGHT:
			newPos = startPos + velocity + at;
			break;
		}
		return newPos;
	}

	/**
	 * Integrates motion at constant acceleration over the time since the last step: v*t + a*t^2/2,
	 * then v += a*t. For example, with vel 1000, accel 2000 and t 0.016 s, the panel moves 16 +
	 * 0.256 px toward open and vel becomes 1032.
	 */
	void stepAnimation() {
		long now = SystemClock.uptimeMillis();
		float t = (now - animStartTime) / 1000f;
		DebugLog.logDebug("t: " + t, true);
		float pos = animPos;
		float vel = animVel;
		float accel = animAccel;
		float vt = vel * t;
		float att = 0.5f * accel * t * t;
		DebugLog.logDebug("increment anim[animY: " + pos + " animVel:" + vel + " animAccel:" + accel + "  vt: " + vt
				+ " att:" + att, true);
		animPos = computeAnimPosition(pos, vel * t, 0.5f * accel * t * t);
		DebugLog.logDebug("animate pos: " + animPos, true);
		animVel += accel * t;
		animStartTime = now;
	}

	/**
	 * End condition for opening; the limits match isBeyondLimit.
	 */
	boolean isFullyOpen(float y) {
		boolean fullyOpen = false;
		switch (this.towards) {
		case TOWARDS_LEFT:
			if (y <= 0) {
				fullyOpen = true;
			}
			break;
		case TOWARDS_RIGHT:
			if (y >= displayMetrics.widthPixels) {
				fullyOpen = true;
			}
			break;
		case TOWARDS_UP:
			if (y <= displayMetrics.heightPixels - ctrlHeight) {
				fullyOpen = true;
			}
			break;
		}
		return fullyOpen;
	}

	/**
	 * End condition for closing. Opening upward it uses heightPixels - 1, matching
	 * getCollapsePosition.
	 */
	boolean isFullyCollapsed(float y) {
		boolean fullyCollapsed = false;
		switch (this.towards) {
		case TOWARDS_LEFT:
			if (y >= displayMetrics.widthPixels) {
				fullyCollapsed = true;
			}
			break;
		case TOWARDS_RIGHT:
			if (y <= 0) {
				fullyCollapsed = true;
			}
			break;
		case TOWARDS_UP:
			if (y >= displayMetrics.heightPixels - 1) {
				fullyCollapsed = true;
			}
			break;
		}
		return fullyCollapsed;
	}

	/**
	 * Applies disguise settings carried in an intent. width is a percentage of the edge length:
	 * the screen width for the bottom edge, or the height minus the status bar for a side edge.
	 * With 50 on a 1920 px screen and a 60 px status bar, the length is 1860 * 50 / 100 = 930.
	 * height is scaled by scaledDensity, and the prompt size is added while the prompt is enabled.
	 */
	void applyDisguiseIntent(Intent data) {
		int gravity = data.getIntExtra("gravity", Gravity.CENTER);
		int side = data.getIntExtra("side", Gravity.BOTTOM);

		setTowardsFromSide(side);

		disguiseSettings.side = side;
		disguiseSettings.gravity = gravity;

		int sourceHeight = towards == Towards.TOWARDS_UP ? displayMetrics.widthPixels : displayMetrics.heightPixels
				- ControlCenterUtils.getStatusBarHeight(mContext, 30);
		int width = (int) (sourceHeight * data.getIntExtra("width", 100) / 100);
		int iconSize = data.getIntExtra("height", 22);
		int height = (int) (iconSize * displayMetrics.scaledDensity);
		if (prefs.getBoolean("settings_prompt_enabled", true)) {
			height += disguiseView.getPromptSize();
		}
		
		if(towards == Towards.TOWARDS_UP){
			disguiseParams.height = height;
			disguiseParams.width = width;
		}else{
			disguiseParams.height = width;
			disguiseParams.width = height;
		}

		disguiseParams.windowAnimations = getWindowAnimations();
		// Side and in-edge gravity are OR-ed into a single window gravity.
		disguiseParams.gravity = side | gravity;
		Log.d("ControlCenter", "width: " + disguiseParams.width + " height: " + disguiseParams.height);
		Log.d("ControlCenter", side + "|" + gravity);
		disguiseView.setArrowResource(getArrowResource(), getDisguiseGravity());
		windowManager.updateViewLayout(disguiseView, disguiseParams);
	}

	public void handleTouchMove(MotionEvent downEvent, MotionEvent event) {
		// 离开判断方向
		if (!directionLocked) {
			// Distances are measured from the down event, not from the previous move.
			float rawY = event.getRawY() - downEvent.getRawY();
			float rawX = event.getRawX() - downEvent.getRawX();
			if (Math.sqrt(rawY * rawY + rawX * rawX) >= 60.0) {

				double rotate = 0;
				// A purely vertical drag has no slope, so it counts as infinite and selects
				// TOWARDS_UP.
				if (rawX != 0) {
					rotate = rawY / rawX;
				} else {
					rotate = Double.POSITIVE_INFINITY;
				}

				// A slope between -1 and 1 means the drag is mostly horizontal.
				if (rotate > -1 && rotate < 1) {
					// A rightward finger motion selects TOWARDS_LEFT, matching how getDragPosition
					// turns a positive dx into a position.
					if (rawX > 0) {
						towards = Towards.TOWARDS_LEFT;
					} else {
						towards = Towards.TOWARDS_RIGHT;
					}
				} else {
					towards = Towards.TOWARDS_UP;
				}
				directionLocked = true;
			}
		}

		if (directionLocked) {
			int newY = getDragPosition(downEvent, event);
			this.moveTo(newY);
		}
	}

	/**
	 * Moves the strip to the edge that matches the direction just used. A gravity along the old
	 * edge is rotated to fit the new one: TOP to LEFT and BOTTOM to RIGHT on the bottom edge, LEFT
	 * to TOP and RIGHT to BOTTOM on the side edges. It then resizes the strip the same way
	 * applyDisguiseIntent does and saves the settings.
	 */
	void updateDisguiseSide() {
		if (towards == Towards.TOWARDS_UP) {
			disguiseSettings.side = Gravity.BOTTOM;
			if (disguiseSettings.gravity == Gravity.TOP) {
				disguiseSettings.gravity = Gravity.LEFT;
			} else if (disguiseSettings.gravity == Gravity.BOTTOM) {
				disguiseSettings.gravity = Gravity.RIGHT;
			}
		} else if (towards == Towards.TOWARDS_RIGHT) {
			disguiseSettings.side = Gravity.LEFT;
			if (disguiseSettings.gravity == Gravity.LEFT) {
				disguiseSettings.gravity = Gravity.TOP;
			} else if (disguiseSettings.gravity == Gravity.RIGHT) {
				disguiseSettings.gravity = Gravity.BOTTOM;
			}
		} else {
			disguiseSettings.side = Gravity.RIGHT;
			if (disguiseSettings.gravity == Gravity.LEFT) {
				disguiseSettings.gravity = Gravity.TOP;
			} else if (disguiseSettings.gravity == Gravity.RIGHT) {
				disguiseSettings.gravity = Gravity.BOTTOM;
			}
		}

		int sourceHeight = towards == Towards.TOWARDS_UP ? displayMetrics.widthPixels : displayMetrics.heightPixels
				- ControlCenterUtils.getStatusBarHeight(mContext, 30);
		// disguiseSettings.width is a percentage of the edge length. Example: 30 on a 1080 px bottom edge
		// gives 324 px. -1 keeps the full length.
		int width = disguiseSettings.width == -1 ? -1 : (int) (sourceHeight * disguiseSettings.width / 100);
		int height = (int) (disguiseSettings.height * displayMetrics.scaledDensity);

		if (prefs.getBoolean("settings_prompt_enabled", true)) {
			height += disguiseView.getPromptSize();
		}

		if(towards == Towards.TOWARDS_UP){
			disguiseParams.height = height;
			disguiseParams.width = width;
		}else{
			disguiseParams.height = width;
			disguiseParams.width = height;
		}

		disguiseParams.windowAnimations = getWindowAnimations();
		disguiseParams.gravity = disguiseSettings.side | disguiseSettings.gravity;

		disguiseView.setArrowResource(getArrowResource(), getDisguiseGravity());
		windowManager.updateViewLayout(disguiseView, disguiseParams);

		saveDisguiseSettings();
	}

	/**
	 * Side, in-edge gravity, width percentage (-1 for full length) and height in scaled pixels for
	 * the strip. These are read from and written to SharedPreferences.
	 */
	GravityConfig disguiseSettings = new GravityConfig();

	void loadDisguiseSettings() {
		// Defaults: bottom edge, centered, full length, height 22. The side also sets towards and
		// savedTowards.
		disguiseSettings.side = prefs.getInt("disguise_side", Gravity.BOTTOM);
		setTowardsFromSide(disguiseSettings.side);
		disguiseSettings.gravity = prefs.getInt("disguise_gravity", Gravity.CENTER);
		disguiseSettings.width = prefs.getInt("disguise_width", -1);
		disguiseSettings.height = prefs.getInt("disguise_height", 22);
	}

	void saveDisguiseSettings() {
		// Each key is written with its own commit.
		prefs.edit().putInt("disguise_side", disguiseSettings.side).commit();
		prefs.edit().putInt("disguise_gravity", disguiseSettings.gravity).commit();
		prefs.edit().putInt("disguise_width", disguiseSettings.width).commit();
		prefs.edit().putInt("disguise_height", disguiseSettings.height).commit();
	}

	/**
	 * The window animation style follows the opening direction.
	 */
	int getWindowAnimations() {
		int windowAnimations = 0;
		switch (this.towards) {
		case TOWARDS_UP:
			windowAnimations = R.style.arraw_window_animation;
			break;
		case TOWARDS_RIGHT:
			windowAnimations = R.style.arrow_window_animation_towards_right;
			break;
		case TOWARDS_LEFT:
			windowAnimations = R.style.arrow_window_animation_towards_left;
			break;
		}
		return windowAnimations;
	}

	boolean isKeyguardLocked() {
		// Reports whether the keyguard restricts input. That decides between the TYPE_SYSTEM_ERROR
		// and TYPE_SYSTEM_ALERT window types.
		KeyguardManager km = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
		return km.inKeyguardRestrictedInputMode();
	}

	@Override
	public void setProgress(float progress) {
		// WindowManager treats screenBrightness as a value from 0 to 1, with a negative value
		// meaning the user's own setting. It is applied at once only while the container is
		// attached.
		if (containerParams != null && container != null) {
			containerParams.screenBrightness = progress;
			if (container.getParent() != null) {
				windowManager.updateViewLayout(container, containerParams);
			}
		}
	}

	int getDisguiseGravity() {
		// Places the arrow inside the strip at the side facing the screen.
		int gravity = 0;
		switch (this.towards) {
		case TOWARDS_UP:
			gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			break;
		case TOWARDS_LEFT:
			gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
			break;
		case TOWARDS_RIGHT:
			gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
			break;
		}
		return gravity;
	}

	int getArrowResource() {
		// The arrow drawable is resolved by name from the current arrow theme.
		int resId = 0;
		String arrow = ThemeHelper.getCurrentArrow(mContext);
		switch (this.towards) {
		case TOWARDS_UP:
			resId = ThemeHelper.getArrowDrawableId(mContext, "controls_center_arrow_upward", arrow);
			break;
		case TOWARDS_LEFT:
			resId = ThemeHelper.getArrowDrawableId(mContext, "controls_center_arrow_towards_left", arrow);
			break;
		case TOWARDS_RIGHT:
			resId = ThemeHelper.getArrowDrawableId(mContext, "controls_center_arrow_towards_right", arrow);
			break;
		}
		return resId;
	}

	/**
	 * Begins a touch or scripted drag with a new velocity tracker. With animate, it places the
	 * panel at the strip's thickness and posts message 101; animateExpand then calls fling right
	 * away, which clears that message. Without animate, it stops any running animation, jumps to y
	 * and gives a 30 ms vibration when touch_vibration is on.
	 */
	void startDrag(int y, boolean animate) {
		tracking = true;

		mVelocityTracker = VelocityTracker.obtain();
		if (animate) {
			this.animAccel = this.expandAccel;
			this.animVel = this.flingExpandMinVelocity;
			this.animPos = (this.towards == Towards.TOWARDS_UP ? getDisguiseHeight() : this.disguiseView
					.getMeasuredWidth());

			moveTo((int) this.animPos);

			this.animating = true;
			this.snapping = true;
			this.mHandler.removeMessages(100);
			this.mHandler.removeMessages(101);
			long now = SystemClock.uptimeMillis();
			this.animStartTime = now;
			this.nextAnimTime = now + 16L;
			this.animating = true;
			this.mHandler.sendMessageAtTime(this.mHandler.obtainMessage(101),
					nextAnimTime);
		} else {
			if (this.animating) {
				this.animating = false;
				this.mHandler.removeMessages(100);
			}
			moveTo(y);

			if (prefs.getBoolean("touch_vibration", true)) {
				vibrator.vibrate(30);
			}
		}
		// The date is refreshed on every drag start, so it is current whenever the panel opens.
		refreshDateView();
	}

	void resetDrag() {
		// The tracker is recycled and set to null, so it must not be used until the next
		// startDrag.
		tracking = false;
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}

	/**
	 * Runs only when settings_keyguard_enabled is on. The container is removed; the disguise is
	 * re-added with the type that fits the current lock state, because the type cannot change in
	 * place. The outside-touch window is also removed and added again.
	 */
	void refreshWindows() {
		DebugLog.logDebug("update view layout.", false);
		if (prefs.getBoolean("settings_keyguard_enabled", true)) {
			if (container != null && containerParams != null && container.getParent() != null) {
				windowManager.removeViewImmediate(container);
			}
			if (disguiseView != null && disguiseParams != null && disguiseView.getParent() != null) {
				disguiseParams.type = isKeyguardLocked() ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
						: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
				windowManager.removeViewImmediate(disguiseView);
				disguiseParams.gravity = disguiseSettings.side | disguiseSettings.gravity;
				windowManager.addView(disguiseView, disguiseParams);
				DebugLog.logDebug("1.Disguise params type. " + disguiseParams.type, false);
			}
			if (outsideTouchMonitor != null && outsideTouchMonitor.getParent() != null) {
				windowManager.removeViewImmediate(outsideTouchMonitor);
				windowManager.addView(outsideTouchMonitor, outsideTouchParams);
			}
		}
	}

	public void collapseBy(float percentage) {
		// Works only while open. It starts from the running animation's position or from just past
		// the open limit. The speed is negative, meaning toward closed, and it scales with
		// percentage: animateCollapse passes 0.5. always makes fling choose the collapse path.
		if (expanded) {
			int y = animating ? (int) animPos : getFlingTarget();
			expanded = true;
			startDrag(y, false);
			float vel = -percentage * selfCollapseVelocity;
			fling(y, vel, true);
		}
	}

	void onCollapsed() {

		container.setVisibility(View.GONE);
		disguiseView.setIndicatorVisible(prefs.getBoolean("settings_arrow_enabled", true));

		if (panel != null) {
			panel.onPause();
		}

		expanded = false;

		// restore the saved direction
		if (!prefs.getBoolean("disguise_auto", false)) {
			this.towards = this.savedTowards;
			this.savedTowards = towards;
		}
	}

	void onExpanded() {
		// The panel is resumed only on the change from collapsed to expanded, so repeated calls do
		// not resume it twice.
		moveTo(-10001);
		if (!expanded) {
			if (panel != null) {
				panel.onResume();
			}
		}
		expanded = true;
		directionLocked = false;

		if (!prefs.getBoolean("disguise_auto", false)) {
			this.towards = this.savedTowards;
			this.savedTowards = towards;
		}
	}

	void loadDimensions() {
		// getDimension returns pixel values scaled by the screen density. getFraction with base 1
		// returns the plain fraction.
		final Resources resources = mContext.getResources();
		selfExpandVelocity = resources.getDimension(R.dimen.self_expand_velocity);
		selfCollapseVelocity = resources.getDimension(R.dimen.self_collapse_velocity);
		flingExpandMinVelocity = resources.getDimension(R.dimen.fling_expand_min_velocity);
		flingCollapseMinVelocity = resources.getDimension(R.dimen.fling_collapse_min_velocity);
		collapseMinDisplayFraction = resources.getFraction(R.dimen.collapse_min_display_fraction, 1, 1);
		expandMinDisplayFraction = resources.getFraction(R.dimen.expand_min_display_fraction, 1, 1);
		expandAccel = resources.getDimension(R.dimen.expand_accel);
		collapseAccel = resources.getDimension(R.dimen.collapse_accel);
		flingMaxXVelocity = resources.getDimension(R.dimen.fling_gesture_max_x_velocity);
	}

	public void animateCollapse() {
		// Collapses at half of selfCollapseVelocity.
		collapseBy(0.5f);
	}

	public void animateExpand() {
		// Does nothing if the panel is already open. Otherwise it slides the panel from the closed
		// edge at selfExpandVelocity.
		if (!expanded) {
			DebugLog.logDebug("perform animate expand.", false);
			prepareDisguiseExpand();
			int start = getExpandStartPosition();
			startDrag(start, true);
			fling(start, selfExpandVelocity, true);
		}
	}

	void inflateContainer() {
		// Inflates the container and gives each custom view a reference back to this object, which
		// stop clears again. The panel's view for the current orientation replaces whatever
		// ctrlContainer holds.
		container = (AbsControlCenterContainer) View.inflate(mContext, R.layout.hi_ctrl_center, null);
		container.setOnClickListener(new CollapseClickListener(this));
		container.controlsCenter = this;

		controlCenterView = (ControlsCenterView) container.findViewById(R.id.control_center);
		controlCenterView.controlsCenter = this;

		ctrlHandle = (CtrlHandle) container.findViewById(R.id.ctrl_handle);
		ctrlHandle.controlsCenter = this;

		dateContainer = (LinearLayout) container.findViewById(R.id.date_container);

		dateView = (TextView) container.findViewById(R.id.date);

		ctrlContainer = (FrameLayout) container.findViewById(R.id.ctrl_container);

		if (panel != null) {
			Configuration configuration = mContext.getResources().getConfiguration();
			View view = panel.createView(configuration.orientation, mContext);
			if (view != null) {
				ctrlContainer.removeAllViews();
				ctrlContainer.addView(view);
			}
		}

		// The drawing cache is turned off, so the container draws live while it moves.
		container.destroyDrawingCache();
		container.setDrawingCacheEnabled(false);
		container.setAlwaysDrawnWithCacheEnabled(false);
	}

	void addContainerWindow() {
		// Full-screen container window. It goes above the keyguard only when the device is locked
		// and settings_keyguard_enabled is on.
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
				(isKeyguardLocked() && prefs.getBoolean("settings_keyguard_enabled", true)) ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
						: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);

		params.gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;

		params.setTitle("ControlsCenterView");

		containerParams = params;

		if (ctrlHandle != null) {
			ctrlHandle.setMode(1);
		}

		windowManager.addView(container, params);

		// The panel starts at its fully open position at the bottom, ctrlHeight tall.
		if (container.getParent() != null) {
			AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) controlCenterView.getLayoutParams();
			p.width = ViewGroup.LayoutParams.MATCH_PARENT;
			p.height = ctrlHeight;
			p.y = displayMetrics.heightPixels - ctrlHeight;
			controlCenterView.setLayoutParams(p);
		}

		// The date bar covers the space above the panel plus the status bar height. getDateOffset
		// depends on this height to slide it out of view.
		ViewGroup.LayoutParams p = dateContainer.getLayoutParams();
		p.height = displayMetrics.heightPixels - ctrlHeight
				+ ControlCenterUtils.getStatusBarHeight(mContext, 30);
		dateContainer.setLayoutParams(p);
		DebugLog.logDebug("2.Control center view params type. " + params.type, false);

	}

	@Override
	public void dismiss() {
		animateCollapse();
	}

	@Override
	public void show() {
		animateExpand();
	}

	@Override
	public void start() {
		ControlCenterManager.getInstance().setPresenter(new ControlPresenter(this));

		prefs = mContext.getSharedPreferences("control_center_settings", Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(prefsListener);
		loadDisguiseSettings();

		dateFormats = mContext.getResources().getStringArray(R.array.control_center_date_format);

		telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

		windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);

		vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);

		loadDimensions();

		inflateContainer();

		outsideTouchMonitor = LayoutInflater.from(mContext).inflate(
				R.layout.outside_touch_monitor, null);
		outsideTouchMonitor.setOnTouchListener(new OutsideTouchListener(this));
		outsideTouchParams = new WindowManager.LayoutParams();
		outsideTouchParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		outsideTouchParams.format = PixelFormat.RGBA_8888;
		outsideTouchParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		outsideTouchParams.gravity = Gravity.BOTTOM;
		outsideTouchParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		outsideTouchParams.height = 1;
		windowManager.addView(outsideTouchMonitor, outsideTouchParams);

		LayoutInflater inflater = LayoutInflater.from(mContext);
		DisguiseView disguise = (DisguiseView) inflater.inflate(R.layout.hi_ctrl_disguise, null);
		disguise.controlsCenter = this;
		disguise.setPromptVisible(prefs.getBoolean("settings_prompt_enabled", true));
		disguise.setIndicatorVisible(prefs.getBoolean("settings_arrow_enabled", true));
		disguise.setTouchEnabled(prefs.getBoolean("settings_arrow_click_effect_enabled", true));

		disguiseView = disguise;

		DebugLog.logDebug(displayMetrics.toString(), false);

		disguiseParams = new WindowManager.LayoutParams();
		disguiseParams.type = isKeyguardLocked() && prefs.getBoolean("settings_keyguard_enabled", true) ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
				: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		disguiseParams.format = PixelFormat.RGBA_8888;
		disguiseParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

		disguiseParams.gravity = disguiseSettings.side | disguiseSettings.gravity;

		disguiseParams.windowAnimations = getWindowAnimations();

		// The height is in scaled pixels, and the prompt size is added while the prompt is
		// enabled.
		int realheight = (int) (disguiseSettings.height * displayMetrics.scaledDensity);
		if (prefs.getBoolean("settings_prompt_enabled", true)) {
			realheight += disguise.getPromptSize();
		}
		// Here the width percentage is taken of the screen width for every side, for example 30 on
		// a 1080 px screen gives 324.
		int realwidth = disguiseSettings.width;
		// -1 keeps the full width
		if (disguiseSettings.width != -1) {
			realwidth = (int) (realwidth * displayMetrics.widthPixels / 100);
		}

		if (towards == Towards.TOWARDS_UP) {
			disguiseParams.height = realheight;
			disguiseParams.width = realwidth;
		} else {
			disguiseParams.height = realwidth;
			disguiseParams.width = realheight;
		}

		disguiseParams.setTitle("ControlsCenterDisguise");
		disguiseParams.packageName = mContext.getPackageName();

		disguiseView.setArrowResource(getArrowResource(), getDisguiseGravity());

		windowManager.addView(disguiseView, disguiseParams);

		// One receiver covers setting changes, screen on and off events and theme changes.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.easyandroid.hi.action.ARROW_INDICATOR_ENABLED");
		filter.addAction("com.easyandroid.hi.action.ARROW_EFFECT_ENABLED");
		filter.addAction("com.easyandroid.hi.action.TOUCHABLE_AT_SETTING");
		filter.addAction("com.easyandroid.hi.action.TOUCHABLE_SETTINGS");
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction("com.easyandroid.hi.action.USER_PRESENT");
		filter.addAction("com.easyandroid.hi.action.THEME_SETTINGS");
		filter.addAction("com.hi.apps.studio.control.center");
		mContext.registerReceiver(mReceiver, filter);

		if (theme == null) {
			theme = ThemeHelper.getCurrentTheme(mContext);
		}

		int bgId = ThemeHelper.getControlCenterBgId(mContext, theme);
		if (bgId != 0) {
			controlCenterView.setBackgroundResource(bgId);
		}
		// The theme alpha is applied to whatever background controlCenterView has, whether or not
		// a theme background was set.
		int alpha = ThemeHelper.getBackgroundAlpha(mContext);
		controlCenterView.getBackground().setAlpha(alpha);

	}

	@Override
	public void stop() {
		if (disguiseView != null && disguiseView.getParent() != null) {
			windowManager.removeViewImmediate(disguiseView);
			disguiseView.controlsCenter = null;
		}
		if (outsideTouchMonitor != null && outsideTouchMonitor.getParent() != null) {
			windowManager.removeViewImmediate(outsideTouchMonitor);
			outsideTouchMonitor = null;
		}
		if (container != null && container.getParent() != null) {
			windowManager.removeViewImmediate(container);
			controlCenterView.controlsCenter = null;
		}
		if (controlCenterView != null) {
			controlCenterView.controlsCenter = null;
		}
		if (ctrlHandle != null) {
			ctrlHandle.controlsCenter = null;
		}
		if (panel != null) {
			panel.onDestroy();
		}
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
		}
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
		ControlCenterManager.getInstance().recycle();
	}

	/**
	 * Drives a drag from raw touch events and always returns false. Down starts the drag at the
	 * finger's coordinate on the current axis. Moves reveal the container once the finger leaves
	 * the strip's thickness and then follow the finger. Up or cancel computes the speed in pixels
	 * per second, capped at 8000, and flings from the release point.
	 */
	boolean handleTouch(MotionEvent event) {
		final float maxVelocity = 8000;
		int action = event.getAction();
		int eventX;
		int eventY;
		int disguiseThickness = towards == Towards.TOWARDS_UP ? getDisguiseHeight() : disguiseView.getMeasuredWidth();

		eventX = (int) event.getRawX();
		eventY = (int) event.getRawY();
		int curPos = towards == Towards.TOWARDS_UP ? eventY : eventX;
		if (action == MotionEvent.ACTION_DOWN) {
			startDrag(curPos, false);
			addVelocityMovement(event);

		} else if (tracking) {
			addVelocityMovement(event);
			if (action == MotionEvent.ACTION_MOVE) {
				final int deltaY = adjustForTowards(eventX, eventY, towards);
				// Opening upward with heightPixels 1920 and a strip 66 px thick, a touch at y 1850
				// is 70 px from the edge and reveals the container.
				if (deltaY > disguiseThickness) {
					prepareDisguiseExpand();
				}
				moveTo(towards == Towards.TOWARDS_UP ? eventY : eventX);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				mVelocityTracker.computeCurrentVelocity(1000, maxVelocity);
				final float yVel = mVelocityTracker.getYVelocity();
				final float xVel = mVelocityTracker.getXVelocity();
				float vel = computeFlingVelocity(xVel, yVel);
				final int fling = towards == Towards.TOWARDS_UP ? eventY : eventX;

				fling(fling, vel, false);
			}
		}
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		int hRealheight = prefs.getInt("disguise_height", 22);
		// -2 keeps wrap content
		if (hRealheight != -2) {
			hRealheight = (int) (hRealheight * displayMetrics.scaledDensity);
		}
		if (prefs.getBoolean("settings_prompt_enabled", true)) {
			hRealheight += disguiseView.getPromptSize();
		}

		// -1 keeps the full width. Any other value is a percentage of the new screen width.
		int vRealwidth = prefs.getInt("disguise_width", -1);
		if (vRealwidth != -1) {
			vRealwidth = (int) (vRealwidth * displayMetrics.widthPixels / 100);
		}

		if (towards == Towards.TOWARDS_UP) {
			disguiseParams.height = hRealheight;
			disguiseParams.width = vRealwidth;
		} else {
			disguiseParams.height = vRealwidth;
			disguiseParams.width = hRealheight;
		}

		disguiseParams.windowAnimations = getWindowAnimations();

		disguiseView.setArrowResource(getArrowResource(), getDisguiseGravity());

		windowManager.updateViewLayout(disguiseView, disguiseParams);

		int orientation = mContext.getResources().getConfiguration().orientation;

		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			dateContainer.setVisibility(View.VISIBLE);
			if (container.getParent() != null) {
				AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) dateContainer.getLayoutParams();
				params.y = 0;
				dateContainer.setLayoutParams(params);
				dateContainer.invalidate();
			}
		} else {
			dateContainer.setVisibility(View.GONE);
		}

		// The old panel view is destroyed before a view for the new orientation replaces it in
		// ctrlContainer.
		if (panel != null) {
			panel.onDestroy();
			View view = panel.createView(mContext.getResources().getConfiguration().orientation, mContext);
			if (view != null) {
				ctrlContainer.removeAllViews();
				ctrlContainer.addView(view);
			}
		}

		DebugLog.logDebug("Control center height:(configuration changed.)" + containerParams.height, false);

		if (container.getParent() != null) {
			AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) controlCenterView.getLayoutParams();
			p.width = ViewGroup.LayoutParams.MATCH_PARENT;
			p.height = ctrlHeight;
			p.y = displayMetrics.heightPixels - ctrlHeight;
			controlCenterView.setLayoutParams(p);
		}

	}
}
