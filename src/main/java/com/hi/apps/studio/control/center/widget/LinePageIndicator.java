/*
 * Draws one short horizontal line per page of the attached pager, left to right with a fixed gap,
 * and paints the current page's line with the selected paint. Every size and colour comes from a
 * style attribute, each falling back to a resource default. PagerIndicatorView supplies the page
 * count and current page. Only onPageSelected moves the highlight, so it jumps from page to page
 * instead of following the scroll.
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
 * A row of short lines, one per page of a ViewPager; the current page's line is in the selected
 * colour.
 */
public class LinePageIndicator extends PagerIndicatorView {

	private final Paint paintUnselected = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean centered;
	private float lineWidth;
	private float gapWidth;

	public LinePageIndicator(Context context, AttributeSet attrs) {
		// The theme attribute is the default style, so a theme can set these values for every
		// indicator that doesn't override them.
		this(context, attrs, R.attr.ControlCenterLinePageIndicatorStyle);
	}

	public LinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		final Resources res = getResources();
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinePageIndicator, defStyle, 0);
		centered = a.getBoolean(R.styleable.LinePageIndicator_centered,
				res.getBoolean(R.bool.default_line_indicator_centered));
		lineWidth = a.getDimension(R.styleable.LinePageIndicator_lineWidth,
				res.getDimension(R.dimen.default_line_indicator_line_width));
		gapWidth = a.getDimension(R.styleable.LinePageIndicator_gapWidth,
				res.getDimension(R.dimen.default_line_indicator_gap_width));
		// Both paints share this stroke width, and onMeasure uses it as the content height.
		float strokeWidth = a.getDimension(R.styleable.LinePageIndicator_strokeWidth,
				res.getDimension(R.dimen.default_line_indicator_stroke_width));
		paintUnselected.setStrokeWidth(strokeWidth);
		paintUnselected.setColor(a.getColor(R.styleable.LinePageIndicator_unselectedColor,
				res.getColor(R.color.default_line_indicator_unselected_color)));
		paintSelected.setStrokeWidth(strokeWidth);
		paintSelected.setColor(a.getColor(R.styleable.LinePageIndicator_selectedColor,
				res.getColor(R.color.default_line_indicator_selected_color)));
		Drawable background = a.getDrawable(R.styleable.LinePageIndicator_android_background);
		if (background != null) {
			setBackgroundDrawable(background);
		}
		a.recycle();
	}

	@Override
	void onViewPagerSet() {
		// The page count sets the measured width, so a new pager needs a new layout pass and not
		// only a redraw.
		requestLayout();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final int count = getPageCount();
		// With no pager or no adapter the count is zero and nothing is drawn.
		if (count == 0) {
			return;
		}
		final float lineAndGap = lineWidth + gapWidth;
		// The last line has no gap after it: 3 pages with lineWidth 12 and gapWidth 4 give a row 3
		// * 16 - 4 = 44 wide.
		final float indicatorWidth = count * lineAndGap - gapWidth;
		final float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		float x = getPaddingLeft();
		if (centered) {
			// Moves the row so its middle meets the middle of the content area: with 100 px of
			// content and the 44 px row above, x moves 28 px right.
			x += (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f - indicatorWidth / 2f;
		}
		for (int i = 0; i < count; i++) {
			float left = x + i * lineAndGap;
			canvas.drawLine(left, y, left + lineWidth, y, i == currentPage ? paintSelected : paintUnselected);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int count = getPageCount();
		// Math.max stops a pager with no pages from subtracting a gap; resolveSize then lets the
		// parent's spec limit or override this size.
		int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count * lineWidth + Math.max(0, count - 1) * gapWidth);
		int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + paintSelected.getStrokeWidth());
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
	}
}
