/*
 * Renders a TargetMusicFrameLayout inside a plain FrameLayout into a 300×200 bitmap with native
 * graphics. It then samples pixels to check that the white shape covers the lower middle while the
 * top corner stays transparent.
 */
package com.jalvelix.baselib.widght;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The frame paints its white shape over its lower part even without a background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TargetMusicFrameLayoutTest {

    @Test
    public void theWhiteShapeIsDrawnInItsParent() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(new TargetMusicFrameLayout(RuntimeEnvironment.getApplication()));
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 200);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // The parent is drawn rather than the frame alone, so the shape is checked as it appears
        // through normal child drawing.
        parent.draw(new Canvas(bitmap));
        assertEquals(Color.WHITE, bitmap.getPixel(150, 190));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(10, 10));
    }
}
