/*
 * Logs a new user in to the main screen, then opens each listed screen with a plain explicit
 * intent and no extras, and for every one checks that its decor view was laid out with a non-zero
 * size and draws it into a PNG named after the activity's simple class name. Native graphics mode
 * makes Robolectric render real pixels into the bitmaps. Each launch goes through JobTest.launch,
 * which idles the main looper, and settle then gives replies from the backend time to arrive
 * before the capture.
 */
package com.jalvelix.hopetest;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalvelix.baselib.ui.AboutAppActivity;
import com.jalvelix.baselib.ui.AboutHopeStoryActivity;
import com.jalvelix.baselib.ui.AppExplainActivity;
import com.jalvelix.baselib.ui.FansPartnerActivity;
import com.jalvelix.baselib.ui.ShareFriendActivity;
import com.jalvelix.baselib.ui.SupportHopeActivity;
import com.jalvelix.baselib.ui.message.NotificationActivity;
import com.jalvelix.baselib.ui.user.BindAccountActivity;
import com.jalvelix.baselib.ui.user.BindQQActivity;
import com.jalvelix.baselib.ui.user.BindWxActivity;
import com.jalvelix.baselib.ui.user.ChangeMobileActivity;
import com.jalvelix.baselib.ui.user.FeedBackActivity;
import com.jalvelix.baselib.ui.user.ReportActivity;
import com.jalvelix.baselib.ui.user.UpdatePasswordActivity;
import com.jalvelix.baselib.ui.user.UserInfoActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Every screen of a logged-in user opens with its layout and resources (no missing view or resource), and a PNG of
 * each is saved to target/screens for a look at what it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest extends MainJobTest {
    @Test
    public void everyScreenOpensAndShowsItsViews() throws IOException {
        save(loginToMain("13700000001"));
        // Each screen is started with an empty intent and only the logged-in session, so a screen
        // that needs extras to start cannot simply be added to this list.
        Class<?>[] screens = {UserInfoActivity.class, UpdatePasswordActivity.class, ChangeMobileActivity.class,
                BindAccountActivity.class, BindQQActivity.class, BindWxActivity.class, FeedBackActivity.class,
                ReportActivity.class, AboutAppActivity.class, AboutHopeStoryActivity.class, AppExplainActivity.class,
                FansPartnerActivity.class, ShareFriendActivity.class, SupportHopeActivity.class,
                NotificationActivity.class};
        for (Class<?> screen : screens) {
            // asSubclass narrows Class<?> to a Class of an Activity for launch, and throws
            // ClassCastException if an entry is not an Activity.
            Activity activity = launch(screen.asSubclass(Activity.class),
                    new Intent(RuntimeEnvironment.getApplication(), screen));
            // Requests run on other threads; 300 ms of real and looper time lets their results be
            // posted and bound before the screen is drawn.
            settle(300);
            save(activity);
        }
    }

    /**
     * The assertion fails when the decor view was never measured (width or height 0), and it also
     * keeps Bitmap.createBitmap from being asked for a zero-size bitmap. The path is relative to
     * the working directory, and saving the same activity class twice overwrites its PNG.
     */
    private static void save(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        assertTrue(activity.getClass().getSimpleName() + " lays out", root.getWidth() > 0 && root.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
