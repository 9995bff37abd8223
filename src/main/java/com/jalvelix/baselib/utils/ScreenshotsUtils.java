/*
 * Draws a View into a new ARGB_8888 bitmap of its size, using the measured size when the view has
 * no laid-out width. A width or height above 5000 returns null, zero becomes 1, and the rest is
 * capped at 3000 wide and 3200 high. A capped view is clipped, not scaled.
 */
package com.jalvelix.baselib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

public class ScreenshotsUtils {

    public static Bitmap loadBitmapFromView(View view ) {
        int width = 0;
        int height = 0;
        if (view.getWidth() == 0) {
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        } else {
            width = view.getWidth();
            height = view.getHeight();
        }
        if (width > 5000 || height > 5000) {
            return null;
        }
        if (width == 0) {
            width = 1;
        }
        if (height == 0) {
            height = 1;
        }
        Log.i("Hw", "width    " + width + "     " + height + "    ");
        if (width > 3000) {
            width = 3000;
        }
        if (height > 3200) {
            height = 3200;
        }
        Log.i("Hw", "width    " + width + "     " + height + "    ");
        try {
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(bmp);
            // Colour 0 fills the bitmap with transparent pixels before drawing.
            cv.drawColor(0);
            // A view that has not been laid out is laid out to the chosen size first, so that draw
            // has bounds to work with.
            if (view.getWidth() == 0) {
                view.layout(0, 0, width, height);
                view.measure(width, height);
            }
            view.draw(cv);
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
