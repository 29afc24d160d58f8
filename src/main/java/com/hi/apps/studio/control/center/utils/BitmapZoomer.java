package com.hi.apps.studio.control.center.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public class BitmapZoomer {
	public static Bitmap zoomBitmap(Bitmap bm, int w, int h)
	{
        if (bm == null) 
        {
            throw new IllegalArgumentException("Couldn't zoom the null bitmap.");
        }

        int width = bm.getWidth();
        int height = bm.getHeight();
		        Matrix scaleMatrix = new Matrix();
        // x and y are scaled separately, so aspect ratio is not kept. For example, 200x100 to
        // 50x50 scales by 0.25 and 0.5.
        scaleMatrix.postScale(w / ((float) width), h / ((float) height));

        // true turns on bitmap filtering while scaling.
        return Bitmap.createBitmap(bm, 0, 0, width, height, scaleMatrix, true);
	}

	/**
	 * Draws any kind of drawable (launcher icons are mostly adaptive icons now, not bitmaps) into
	 * a w x h bitmap.
	 */
	public static Bitmap zoomDrawable(Drawable drawable, int w, int h)
	{
		// w and h must be positive, or createBitmap throws.
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(new Canvas(bitmap));
		return bitmap;
	}
}
