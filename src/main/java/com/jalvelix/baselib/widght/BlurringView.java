package com.jalvelix.baselib.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.baselib.R;

/**
 * Shows a blurred copy of another view (the blurred view) that lies behind it, under an overlay
 * colour. The part of the blurred view under this view is drawn into a bitmap made smaller by
 * downsampleFactor, box-blurred by blurRadius and drawn back at full size.
 */
public class BlurringView extends View {
    private View mBlurredView;
    private int mOverlayColor;
    private int mBlurRadius;
    private int mDownsampleFactor;
    private Bitmap mBitmap;
    private boolean mDrawingBlur;
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mDst = new Rect();

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BlurringView);
        mOverlayColor = a.getColor(R.styleable.BlurringView_blurOverlayColor, Color.TRANSPARENT);
        mBlurRadius = a.getInt(R.styleable.BlurringView_blurRadius, 8);
        mDownsampleFactor = Math.max(a.getInt(R.styleable.BlurringView_downsampleFactor, 8), 1);
        a.recycle();
    }

    /**
     * Null draws the overlay colour alone.
     */
    public void setBlurredView(View blurredView) {
        mBlurredView = blurredView;
        invalidate();
    }

    public void setOverlayColor(int color) {
        mOverlayColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The blurred view may contain this view. Drawing it then comes back here, and that inner
        // pass draws nothing.
        if (mDrawingBlur) {
            return;
        }
        if (mBlurredView != null && getWidth() > 0 && getHeight() > 0) {
            int w = Math.max(getWidth() / mDownsampleFactor, 1);
            int h = Math.max(getHeight() / mDownsampleFactor, 1);
            if (mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h) {
                mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            mBitmap.eraseColor(Color.TRANSPARENT);
            int[] mine = new int[2];
            int[] theirs = new int[2];
            getLocationInWindow(mine);
            mBlurredView.getLocationInWindow(theirs);
            Canvas small = new Canvas(mBitmap);
            small.scale(1f / mDownsampleFactor, 1f / mDownsampleFactor);
            // Moves the blurred view so that its part under this view lands at the bitmap origin.
            small.translate(theirs[0] - mine[0], theirs[1] - mine[1]);
            mDrawingBlur = true;
            mBlurredView.draw(small);
            mDrawingBlur = false;
            boxBlur(mBitmap, Math.max(mBlurRadius / mDownsampleFactor, 1));
            mDst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(mBitmap, null, mDst, mBitmapPaint);
        }
        canvas.drawColor(mOverlayColor);
    }

    /**
     * One horizontal and one vertical pass of a moving average over 2 * radius + 1 pixels, edges
     * clamped.
     */
    private static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blurPass(pixels, out, w, h, radius, 1, w);
        blurPass(out, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Averages along lines of length len: step is the index distance between neighbours on a line,
     * lineStep the distance between the starts of two lines.
     */
    private static void blurPass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        int div = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = in[start + clamp(i, len) * step];
                a += c >>> 24; r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                out[start + i * step] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                int leaving = in[start + clamp(i - radius, len) * step];
                int entering = in[start + clamp(i + radius + 1, len) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
