/*
 * Checks the home tab of a freshly logged-in user. The H5 page URL loaded into the WebView must
 * carry the user's parameters, and the day counter must read 第1天. Tapping the avatar header must
 * open the start drawer and add the user fragment.
 */
package com.jalvelix.hopetest.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvelix.baselib.base.BaseApplication;
import com.jalvelix.hopetest.R;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;

public class HomeFragmentJobsTest extends MainJobTest {

    /** The home tab loads the H5 test page with the user's parameters; its avatar header opens the drawer. */
    @Test
    public void homePage() {
        MainActivity main = loginToMain("13800000022");
        WebView web = main.findViewById(R.id.web_view);
        // The shadow's last loaded URL is parsed so that the path and each query parameter are
        // checked on their own, whatever their order.
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("/hope_web/hope_project/page/mbtiTest.html", page.getPath());
        assertEquals("true", page.getQueryParameter("canPay"));
        // The userId must equal the id the test server gave the same mobile number at login.
        assertEquals(server.userId("13800000022"), page.getQueryParameter("userId"));
        assertEquals("hopetest", page.getQueryParameter("hopeAppId"));
        assertEquals("9DD3A8", page.getQueryParameter("theme_color"));
        assertEquals(String.valueOf(BaseApplication.getVersionCode()), page.getQueryParameter("androidVersionCode"));
        assertEquals("第1天", ((TextView) main.findViewById(R.id.tv_at_day)).getText().toString());

        click(main.findViewById(R.id.fl_head));
        // The user fragment is checked only after the drawer has fully opened.
        drawer(main.mBind.drawerLayout, main.mBind.dlStart, true);
        assertTrue(main.getUserFragment().isAdded());
    }
}
