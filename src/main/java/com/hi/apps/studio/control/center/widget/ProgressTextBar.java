/*
 * Draws a progress bar whose label changes color at the progress edge. Each draw paints the bar
 * color and a white centered label into an offscreen bitmap sized to the view. It then paints the
 * same label in fillColor directly on the view and copies the bitmap's left progress/max share
 * over it. The filled part therefore shows white text on the bar color, and the rest shows
 * fillColor text. Colors come from the theme and from the styled attributes, read once in the
 * constructor.
 */
package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

public class ProgressTextBar extends ImageView {

    private Context mContext;
    private String theme;
    private int fillColor = Color.BLACK;     //与进度对应的文字颜色
    private int backgroundColor;
    private String text = "default";    //进度内容
    private Rect textBounds = new Rect();
    private Paint mPaint = new Paint();
    private int max;    //进度最大值
    private int progress = 50;   //默认值50
    private Bitmap bitmap;
    private Canvas canvas;

    public ProgressTextBar(Context context) {
        this(context, null);
        mContext = context;
    }

    public ProgressTextBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public ProgressTextBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        theme = ThemeHelper.getCurrentTheme(mContext);
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressTextBar, defStyle, 0);
        // The "default" theme uses black text and the attribute or resource bar color. "pink"
        // takes both colors from the theme's normal color. Any other theme keeps the attribute bar
        // color with themed text.
        if (theme.equals("default")) {
            this.fillColor = Color.BLACK;
            this.backgroundColor = typeArray.getInt(R.styleable.ProgressTextBar_color, getResources()
                    .getColor(R.color.progress_bar));
        } else if (theme.equals("pink")) {
            this.backgroundColor = ThemeHelper.getNormalColor(mContext, theme);
            this.fillColor = ThemeHelper.getNormalColor(mContext, theme);
        } else {
            this.backgroundColor = typeArray.getInt(R.styleable.ProgressTextBar_color, getResources()
                    .getColor(R.color.progress_bar));
            this.fillColor = ThemeHelper.getNormalColor(mContext, theme);
        }
        this.max = typeArray.getInt(R.styleable.ProgressTextBar_max, 100);
        // Text comes from the attributes; without it the default text stays.
        if (typeArray.hasValue(R.styleable.ProgressTextBar_text)) {
            this.text = typeArray.getString(R.styleable.ProgressTextBar_text);
        }

        typeArray.recycle();
    }

    /**
     * The value is not clamped. It takes effect at the next draw, through the progress * width /
     * max split.
     */
    public void setProgress(int nProgress) {
        this.progress = nProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mPaint.setAntiAlias(true);

        float fWidth;

        int nWidth = this.getWidth();
        int nHeight = this.getHeight();

        // The bitmap is built at the first size and again whenever the size changes.
        if (bitmap == null || bitmap.getWidth() != nWidth || bitmap.getHeight() != nHeight) {
            bitmap = Bitmap.createBitmap(nWidth, nHeight, Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(bitmap);
            int i = 1;
            float fTextHeight = 0;
            // The text size grows one unit at a time until the first half of the label is at least
            // 60% of the view height. For example, a 50 px view stops at the first size giving 30
            // px. That size stays on mPaint for later draws.
            while (fTextHeight < nHeight * 0.6) {
                mPaint.setTextSize(i);
                mPaint.getTextBounds(this.text, 0, text.length() / 2, textBounds);
                fTextHeight = textBounds.height();
                i += 1;
            }
        }
        fWidth = mPaint.measureText(text);
        // textBounds is used here for measuring text and is then reused as the fill rectangle, so
        // the height must be read before it is overwritten.
        mPaint.getTextBounds(this.text, 0, text.length() / 2, textBounds);
        float fTextHeight = textBounds.height();

        this.canvas.drawColor(Color.TRANSPARENT);
        // 设置背景颜色
        textBounds.set(0, 0, nWidth, nHeight);
        mPaint.setColor(backgroundColor);
        this.canvas.drawRect(textBounds, mPaint);


        // 绘制底色文字
        mPaint.setColor(Color.WHITE);
        this.canvas.drawText(this.text, (nWidth - fWidth) / 2f,
                (getHeight() + fTextHeight) / 2, mPaint);
        canvas.drawColor(Color.TRANSPARENT);

        mPaint.setColor(fillColor);
        canvas.drawText(this.text, (nWidth - fWidth) / 2f,
                (fTextHeight + getHeight()) / 2, mPaint);
        // 按进度绘制位图部分

        textBounds.set(0, 0, (this.progress * nWidth / this.max), nHeight);

        canvas.drawBitmap(bitmap, textBounds, textBounds, null);

    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }
}
