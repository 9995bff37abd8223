/*
 * Installs three sharing apps' packages in the shadow package manager, opens the story's history
 * page from the drawer, and drives its JavaScript bridge directly. A screenshot goes through the
 * share popup, where the grid position picks the target. A cancelled popup leaves no fragment
 * behind. A link and a mini-program card go straight to their apps. Each share is caught by the
 * shared helper as the next ACTION_SEND intent the application started.
 */
package com.jalvelix.baselib.ui.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.GridView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.ui.AboutHopeStoryActivity;
import com.jalvelix.baselib.widght.popupwindow.SharePopupWindow;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** An H5 page (the story's history page) shares a screenshot through the share popup, a link and a mini-program. */
public class SharePopupJobsTest extends MainJobTest {

    /**
     * Marks a package as installed in Robolectric's package manager with only its name filled in,
     * so the app's installed-app checks find it.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Polls for the next activity the application started and requires it to be a send. The
     * one-slot array lets the lambda hand the intent out, since a lambda cannot assign a local
     * variable.
     */
    private static Intent shared() {
        Intent[] found = new Intent[1];
        waitUntil("a share", () -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, found[0].getAction());
        return found[0];
    }

    @Test
    public void pageSharesThroughThePopupAndHelpers() {
        MainActivity main = loginToMain("13800000038");
        install("com.tencent.mobileqq");
        install("com.tencent.mm");
        install("com.sina.weibo");
        drawerMenu(main, R.id.menu_hope_story);
        click(next(AboutHopeStoryActivity.class).findViewById(R.id.menu_grow));
        HopeActivityInfoActivity page = next(HopeActivityInfoActivity.class);
        HopeActivityInfoActivity.CallBack js = (HopeActivityInfoActivity.CallBack)
                shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("AndroidWebView");

        // a screenshot of the page goes to QQ, chosen in the share popup
        js.appShareScreenshot(null);
        SharePopupWindow popup = dialog(page, "sharePopupWindow");
        GridView platforms = popup.requireView().findViewById(R.id.grid_view);
        // The grid holds five platform cells. The one at index 2 is checked by its label, and
        // performItemClick passes that cell with position 2 and id 2.
        assertEquals(5, platforms.getAdapter().getCount());
        assertEquals("QQ", platforms.getAdapter().getItem(2));
        platforms.performItemClick(platforms.getChildAt(2), 2, 2);
        assertEquals("com.tencent.mobileqq", shared().getPackage());

        // a second screenshot, the popup cancelled without choosing: it leaves the page
        js.appShareScreenshot(null);
        dialog(page, "sharePopupWindow").getDialog().cancel();
        // The pause lets the cancelled dialog's fragment be removed before the tag lookup.
        settle(300);
        assertNull(page.getSupportFragmentManager().findFragmentByTag("sharePopupWindow"));

        // a link to Weibo
        js.appShareH5("{\"type\":\"weibo\",\"url\":\"https://h.site.example/story\",\"title\":\"hope的故事\",\"content\":\"一起看看\"}");
        Intent weibo = shared();
        assertEquals("com.sina.weibo", weibo.getPackage());
        assertEquals("hope的故事", weibo.getStringExtra(Intent.EXTRA_SUBJECT));
        // The subject carries the title, and the text is the content, a newline, then the link.
        assertEquals("一起看看\nhttps://h.site.example/story", weibo.getStringExtra(Intent.EXTRA_TEXT));

        // a WeChat mini-program card without a picture of its own takes the bundled one
        js.appShareH5("{\"type\":\"wxMini\",\"url\":\"pages/index\",\"title\":\"hope\",\"content\":\"测一测\",\"img_http_url\":\"\",\"wxAppId\":\"gh_hope\"}");
        Intent mini = shared();
        assertEquals("com.tencent.mm", mini.getPackage());
        // With an empty picture field, only the end of the shared text is checked.
        assertTrue(mini.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://hope.example/download"));
    }
}
