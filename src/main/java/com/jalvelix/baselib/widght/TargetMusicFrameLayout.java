/*
 * Frame layout that paints a white filled shape behind its children. The shape covers the right
 * and bottom edges of the view, with a slanted top edge that runs from the top-right corner down
 * to 50 dp on the left side. The two-argument constructor reads the styled colour and height
 * attributes, then turns drawing on through init().
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.DimenUtils;

public class TargetMusicFrameLayout extends FrameLayout {
    int backgroundColor = 0x00000fff;
    float mHeight;
    Paint mPaint;
    Path path;

    public TargetMusicFrameLayout(Context context) {
        super(context);
        init();
    }

    public TargetMusicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        mHeight = DimenUtils.dip2px(context, 50);

        // Reads t_backgroundColor, which defaults to white, and t_height, whose fallback of 50 is
        // in pixels because getDimension returns pixels. If reading fails, the fields keep the
        // values they already had.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TargetMusicFrameLayout);
        try {
            backgroundColor = typedArray.getColor(R.styleable
                            .TargetMusicFrameLayout_t_backgroundColor,
                    ContextCompat.getColor(getContext(), android.R.color.white));
            mHeight = typedArray
                    .getDimension(R.styleable
                            .TargetMusicFrameLayout_t_height, 50);
        } catch (Exception e) {
            e.printStackTrace();
        }
        init();
    }
    public void init() {
        // A ViewGroup skips onDraw unless told otherwise, and the white shape is drawn there.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

         setLayerType(View.LAYER_TYPE_SOFTWARE, null);
         Paint paint = new Paint();
         paint.setAntiAlias(true);//抗锯齿
         paint.setColor(getResources().getColor(R.color.white));
         paint.setStrokeWidth(10.0f);

         // The paint keeps the default fill style, so this open path is filled as if it were
         // closed back to the top-right corner. For a 300 x 200 view where 50 dp comes out as 150
         // px, the corners are (300,0), (300,200), (0,200) and (0,150).
         Path path = new Path();
         path.moveTo(getWidth(), 0);
         path.lineTo(getWidth(), getHeight());
         path.lineTo(0, getHeight());
         path.lineTo(0, DimenUtils.dip2px(getContext(), 50));
         canvas.drawPath(path, paint);
    }
}
