/*
 * Draws a filled bar one page wide whose left edge follows the page and offset passed to
 * onPageScrolled. When fading is on, the bar turns opaque as soon as the pager leaves the idle
 * state. Once the pager is idle again, the view's property animator fades it to transparent after
 * fadeDelay, over fadeLength milliseconds.
 */
package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.icontrol.style.os.R;

/**
 * A bar under the current page of a ViewPager, one page-width wide, that follows the scroll and
 * fades out once the pager rests.
 */
public class UnderlinePageIndicator extends PagerIndicatorView {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean fades;
	private int fadeDelay;
	private int fadeLength;
	private float positionOffset;

	public UnderlinePageIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UnderlinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		final Resources res = getResources();
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnderlinePageIndicator, defStyle, 0);
		fades = a.getBoolean(R.styleable.UnderlinePageIndicator_fades,
				res.getBoolean(R.bool.default_underline_indicator_fades));
		fadeDelay = a.getInteger(R.styleable.UnderlinePageIndicator_fadeDelay,
				res.getInteger(R.integer.default_underline_indicator_fade_delay));
		fadeLength = a.getInteger(R.styleable.UnderlinePageIndicator_fadeLength,
				res.getInteger(R.integer.default_underline_indicator_fade_length));
		paint.setColor(a.getColor(R.styleable.UnderlinePageIndicator_selectedColor,
				res.getColor(R.color.default_underline_indicator_selected_color)));
		Drawable background = a.getDrawable(R.styleable.UnderlinePageIndicator_android_background);
		if (background != null) {
			setBackgroundDrawable(background);
		}
		a.recycle();
	}

	@Override
	void onViewPagerSet() {
		// A new pager starts with the bar on a whole page, then fades.
		positionOffset = 0;
		fadeOut();
	}

	/**
	 * Cancelling and resetting alpha to 1 first restarts the fade from full opacity, even if an
	 * earlier fade was half done.
	 */
	private void fadeOut() {
		if (fades) {
			animate().cancel();
			setAlpha(1f);
			animate().alpha(0f).setStartDelay(fadeDelay).setDuration(fadeLength);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final int count = getPageCount();
		if (count == 0) {
			return;
		}
		// The content width is split evenly: 300 px over 3 pages gives a 100 px bar.
		final float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (1f * count);
		// The fraction moves the bar during a drag: page 1 with offset 0.5 puts the left edge 150
		// px past the left padding.
		final float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
		canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			fadeOut();
		} else if (fades) {
			animate().cancel();
			setAlpha(1f);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		currentPage = position;
		positionOffset = offset;
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		// Clearing the fraction puts the bar on a whole page, even when a selection comes without
		// scroll callbacks.
		positionOffset = 0;
		invalidate();
	}
}
