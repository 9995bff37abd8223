/*
 * Checks the guide drawer on the club page. Q&A opens the right drawer, two next buttons reach the
 * third pager page, and that page's centre button plays the guide audio. ShadowMediaPlayer is told
 * the audio lasts 75000 ms, which the timer shows as 1′15″ (75 s = 1 min 15 s). The test therefore
 * waits for a 1′ text, then for it to change. A tap on the shaded area must close the drawer,
 * reset the pager to page 0 and the timer to 1′15″.
 */
package com.jalvelix.baselib.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.ui.SupportHopeActivity;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class CpRightControlJobsTest extends MainJobTest {

    /**
     * Registered with ShadowMediaPlayer before login, so a player given this source gets the set
     * duration.
     */
    private static final String GUIDE_AUDIO = "http://media.example/static/guide_audio.mp3";

    /** The club page's Q&A opens the right drawer: three guide pages, the last plays the guide audio in a loop. */
    @Test
    public void guideDrawer() {
        // MediaInfo(75000, 0) means a 75000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(GUIDE_AUDIO), new ShadowMediaPlayer.MediaInfo(75000, 0));
        MainActivity main = loginToMain("13800000021");
        click(main.findViewById(com.jalvelix.hopetest.R.id.fl_head));
        drawer(main.mBind.drawerLayout, main.mBind.dlStart, true);
        click(main.findViewById(R.id.cl_vip));
        SupportHopeActivity club = next(SupportHopeActivity.class);

        click(club.findViewById(R.id.menu_qa));
        DrawerLayout layout = club.findViewById(R.id.drawer_layout);
        View right = club.findViewById(R.id.ll_right);
        drawer(layout, right, true);
        ViewPager pages = right.findViewById(R.id.right_view_pager);
        click(pages.getChildAt(0).findViewById(R.id.tv_right_next));
        click(pages.getChildAt(1).findViewById(R.id.tv_right_next));
        assertEquals(2, pages.getCurrentItem());

        View guide = pages.getChildAt(2);
        click(guide.findViewById(R.id.iv_center));
        TextView time = guide.findViewById(R.id.tv_time);
        waitUntil("the audio to play", () -> time.getText().toString().startsWith("1′"));
        // The screen must be kept on while the guide audio plays.
        assertTrue((club.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        waitUntil("the countdown", () -> !time.getText().toString().equals("1′15″"));

        // a tap on the shaded page beside the drawer closes it
        long t = SystemClock.uptimeMillis();
        // x = 5 lies left of the right-side drawer, on the shaded content, so this DOWN/UP pair
        // counts as a tap outside the drawer; both events share the downTime t.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 200, 0));
        drawer(layout, right, false);
        assertEquals(0, pages.getCurrentItem());
        assertEquals("1′15″", time.getText().toString());
    }
}
