/*
 * Draws its label with a moving highlight. The text, captured with its size once at construction,
 * is painted gray into a screen-wide offscreen bitmap. That bitmap is then masked with SRC_IN by a
 * radial-gradient bitmap shifted right by scrollX, so the text takes the mask's colors where they
 * overlap. Each frame advances and wraps scrollX, draws the result vertically centered and calls
 * invalidate to schedule the next frame.
 */
package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

public class SlideText extends TextView {

    private Interpolator mInterpolator = new DecelerateInterpolator(0.8f);
    private Paint maskPaint;
    private Paint textPaint;

    private Shader shader;
    private boolean animating;

    private int scrollLength = 0;
    private int scrollX;
    private int offset;
    private float scrollProgress = 0F;
    private Bitmap textBitmap;
    private Bitmap maskBitmap;
    private Canvas textCanvas;
    private Canvas maskCanvas;

    private Handler mHandler = new Handler();

    String text;
    int textSize;

    DisplayMetrics metrics = new DisplayMetrics();

    public SlideText(Context context) {
        this(context, null);
    }

    public SlideText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        text = this.getText().toString();
        textSize = (int) this.getTextSize();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        init();
    }

    private void init() {
        offset = 0;
        scrollX = 0;

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setARGB(255, 255, 255, 255);

        maskPaint = new Paint();
        maskPaint.setARGB(255, 255, 255, 255);

        // Both bitmaps are as wide as the screen, not the view, and as tall as the font's
        // ascent-to-descent height.
        textBitmap = Bitmap.createBitmap(metrics.widthPixels,
                getTextHeight(), Bitmap.Config.ARGB_8888);

        maskBitmap = Bitmap.createBitmap(metrics.widthPixels,
                getTextHeight(), Bitmap.Config.ARGB_8888);

        textCanvas = new Canvas(textBitmap);

        maskCanvas = new Canvas(maskBitmap);

        // The gradient is centered at (50, 50) with radius 50. It runs from translucent white to
        // opaque gray and stays gray beyond the radius.
        shader = new RadialGradient(50, 50, 50, 0xB4ffffff, 0xFF4D4D4D,
                Shader.TileMode.CLAMP);

        maskPaint.setShader(shader);

        maskCanvas.drawRect(0, 0, metrics.widthPixels, getTextHeight(), maskPaint);

    }

    /**
     * Measured with textPaint, so it reflects the size set in init.
     */
    public int getTextHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (int) (fm.descent - fm.ascent);
    }

    public int getPaddedTextHeight() {
        // Adds 10 scaled pixels, for example 20 px at a scaled density of 2.
        return getTextHeight() + (int) (10 * metrics.scaledDensity);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // animating is set at the start of every draw, so each frame ends by requesting the next
        // one through invalidate.
        animating = true;

        textBitmap.eraseColor(Color.TRANSPARENT);

        textPaint.setXfermode(null);
        textPaint.setARGB(255, 0x4d, 0x4d, 0x4d);
        // The baseline sits textSize pixels below the bitmap's top.
        textCanvas.drawText(text, 0, textSize, textPaint);

        // keep only the text pixels covered by the moving gradient mask
        textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        textCanvas.drawBitmap(maskBitmap, scrollX, 0, textPaint);

        // The mask moves by text length × 5/15 each frame, e.g. 3 px for a 9-character text, and by
        // at least 1 px.
        scrollX += Math.max(1, (int) (text.length() * 5 / 15F));

        // The mask wraps once it has moved past text length × text height. For example, a
        // 5-character label with a 20 px height moves 1 px per frame and wraps after passing 100
        // px.
        if (scrollX > text.length() * getTextHeight()) {
            scrollX = 0;
        }

        //draw title
        canvas.drawBitmap(textBitmap, 0, (getHeight() - getTextHeight()) / 2, null);

        //invalidate
        if (animating) {
            scrollProgress = scrollProgress + 0.15f;
            // offset is scrollLength scaled by the share of interpolated progress still remaining;
            // progress grows by 0.15 each frame.
            offset = (int) (scrollLength * (1 - mInterpolator
                    .getInterpolation(scrollProgress)));
        }
        if (animating) {
            if (!animating && scrollX == 0 && offset == 0) { // 一个周期完成，判断是否还需要继续滚动。
                mHandler.removeCallbacks(scrollRunnable);
                mHandler.postDelayed(scrollRunnable, 2000); // 每次滚动周期间隔2秒

            } else {
                invalidate();
            }
        }

    }


    final Runnable scrollRunnable = new SlideTextRunnable(this);

}
