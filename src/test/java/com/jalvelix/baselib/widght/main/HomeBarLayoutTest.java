/*
 * Draws a HomeBarLayout into a 600×90 bitmap with native graphics. It samples a row above the
 * band, where only the bump is painted, to find which slot the bump stands over. changeBarSize
 * sets the slot count, and start moves the bump with an animation that runs when the main looper
 * is idled.
 */
package com.jalvelix.baselib.widght.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The home bottom bar: its bump stands behind the selected tab's slot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeBarLayoutTest {
    private static final int WIDTH = 600;
    private static final int HEIGHT = 90;
    /** Above the band, so only the bump is drawn at this height. */
    private static final int BUMP_Y = 10;
    private HomeBarLayout bar;

    @Before
    public void setUp() {
        bar = new HomeBarLayout(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, WIDTH, HEIGHT);
    }

    @Test
    public void bumpMovesToTheSelectedSlot() {
        bar.changeBarSize(2);
        // Two slots of 300 px have centres at 150 and 450, and the bump starts over the first.
        assertBumpAt(150, 450);

        // start(1) selects the second slot. After the animation, the bump and the empty spot swap
        // places.
        bar.start(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertBumpAt(450, 150);
    }

    @Test
    public void aNewSlotCountKeepsTheBumpOverTheSelectedTab() {
        bar.changeBarSize(2);
        bar.start(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Three slots of 200 px: the second one is centred at 300.
        bar.changeBarSize(3);
        assertBumpAt(300, 500);
    }

    /**
     * Takes the bump's expected x and an x that must stay empty, both sampled at BUMP_Y.
     */
    private void assertBumpAt(int bumpX, int emptyX) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        assertEquals(Color.WHITE, bitmap.getPixel(bumpX, BUMP_Y));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(emptyX, BUMP_Y));
    }
}
