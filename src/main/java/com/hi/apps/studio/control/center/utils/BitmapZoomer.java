package com.hi.apps.studio.control.center.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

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
        scaleMatrix.postScale(w / ((float) width), h / ((float) height));

        return Bitmap.createBitmap(bm, 0, 0, width, height, scaleMatrix, true);
	}
}
