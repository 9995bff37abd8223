/*
 * Exercises the media viewer opened from the web bridge. Two PNG files and a video path known only
 * to ShadowMediaPlayer are passed to BaseWebCall.jumpNativeUI as IMAGE_LIST JSON, which opens
 * HopePhotoActivity. picture writes the images, page finds the fragment for a position by matching
 * the path in its arguments, and doubleTap and swipe feed touch events and fake drags. The steps
 * depend on their order: the first picture is zoomed, two swipes reach the video, one swipe back
 * returns to the second picture, which is saved and then closes the viewer with a tap.
 */
package com.jalvelix.baselib.ui.hopephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.model.HopeImage;
import com.jalvelix.baselib.ui.hopephoto.fragment.HopePhotoImageFragment;
import com.jalvelix.baselib.ui.hopephoto.fragment.HopePhotoVideoFragment;
import com.jalvelix.baselib.ui.welfare.utils.BaseWebCall;
import com.jalvelix.baselib.widght.PhotoView.PhotoView;
import com.jalvelix.baselib.widght.popupwindow.WebSavePopup;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A web page opens the viewer on two pictures and a video; pages turn, a picture zooms and is saved. */
public class HopePhotoJobsTest extends MainJobTest {

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as PNG into the cache directory and
     * returns its absolute path; the test later checks this width on the decoded drawable. PNG
     * ignores the quality argument of 100.
     */
    private static String picture(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The page fragment showing the item at that position, once it has its view. */
    private static Fragment page(HopePhotoActivity photos, int position) {
        // Matches by the item's path rather than by index, because the pager creates and keeps
        // fragments in its own order; only fragments that have both a view and arguments are
        // compared. The one-element array lets the lambda hand the match out.
        String path = photos.photoPager2Adapter.getDatas().get(position).getPath();
        Fragment[] found = new Fragment[1];
        waitUntil("page " + position, () -> {
            for (Fragment f : photos.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getArguments() != null
                        && path.equals(((HopeImage) f.getArguments().getSerializable(Config.KEY.URL)).getPath())) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        // Taps the centre twice. The first pair runs at t and t+50 with downTime t; the second at
        // t+150 and t+200 with downTime t+150, leaving 100 between the first UP and the second
        // DOWN.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        long[] times = {t, t + 50, t + 150, t + 200};
        for (int i = 0; i < 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(i < 2 ? t : t + 150, times[i], actions[i], x, y, 0));
        }
        settle(500);
    }

    /** A finger dragging the pager a page's width: to the left (-1) for the next page, to the right (1) back. */
    private static void swipe(ViewPager2 pager, int direction) {
        // Ten drags of a tenth of the width add up to one page. For example, a 1080-pixel pager
        // moves 108 per step, to the left for -1.
        pager.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            pager.fakeDragBy(direction * pager.getWidth() / 10f);
        }
        pager.endFakeDrag();
        settle(500);
    }

    @Test
    public void pagesZoomsAndSavesAPicture() throws IOException {
        MainActivity main = loginToMain("13800000046");
        String video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4").getAbsolutePath();
        // MediaInfo(83000, 0) gives the clip an 83000 ms length and no preparation delay; the file
        // itself is never written.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(83000, 0));
        String images = "[{\"path\":\"" + picture("a.png", 600, 900) + "\"},{\"path\":\"" + picture("b.png", 900, 600)
                + "\"},{\"path\":\"" + video + "\",\"type\":1}]";
        BaseWebCall bridge = (BaseWebCall) shadowOf((WebView) main.findViewById(R.id.web_view))
                .getJavascriptInterface("AndroidWebView");
        // IMAGE_LIST is itself a JSON string, so its quotes are backslash-escaped before it is
        // embedded in the outer JSON.
        bridge.jumpNativeUI("{\"className_android\":\"" + HopePhotoActivity.class.getName() + "\",\"android_params\":{"
                + "\"IMAGE_LIST\":\"" + images.replace("\"", "\\\"") + "\",\"SHOW_PROGRESS\":true}}");
        HopePhotoActivity photos = next(HopePhotoActivity.class);
        ViewPager2 pager = photos.findViewById(R.id.view_pager2);
        assertTrue(pager.isShown());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.view_flow_indicator).getVisibility());
        // The three items give an index of 1 and a count of /3.
        assertEquals("1", ((TextView) photos.findViewById(R.id.tv_progress_index)).getText().toString());
        assertEquals("/3", ((TextView) photos.findViewById(R.id.tv_progress_count)).getText().toString());

        // zoom the first picture with a double tap
        PhotoView first = ((HopePhotoImageFragment) page(photos, 0)).mBind.image;
        waitUntil("the picture", () -> first.getDrawable() != null);
        // A bitmap width of 600 identifies the decoded a.png rather than some other drawable; the
        // fitted picture must start at scale 1.
        waitUntil("the loaded picture", () -> first.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth() == 600);
        float fitted = first.getScale();
        assertEquals(1f, fitted, 0.01f);
        doubleTap(first);
        assertTrue(first.getScale() > fitted);

        // a swipe to the second picture, then the video, which plays
        swipe(pager, -1);
        assertEquals("2", ((TextView) photos.findViewById(R.id.tv_progress_index)).getText().toString());
        swipe(pager, -1);
        HopePhotoVideoFragment clip = (HopePhotoVideoFragment) page(photos, 2);
        waitUntil("the video prepared", () -> clip.mBind.loadingView.getVisibility() == View.GONE);
        assertTrue((photos.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // long-press the second picture, save it to the gallery
        swipe(pager, 1);
        PhotoView second = ((HopePhotoImageFragment) page(photos, 1)).mBind.image;
        waitUntil("the picture", () -> second.getDrawable() != null);
        second.performLongClick();
        WebSavePopup save = dialog(photos, "webSavePopup");
        click(save.requireView().findViewById(R.id.tv_save));
        waitUntil("saved", () -> "保存成功".equals(lastToast()));

        // a tap on the picture closes the viewer
        second.performClick();
        // This comes last because the tap finishes the viewer.
        assertTrue(photos.isFinishing());
    }
}
