/*
 * Checks the main screen after an SMS-code login: the requests it sends at start-up, its tabs and
 * drawer, the double back press to exit, the logout of a banned account, and what background jobs
 * keep in the caches. Each test records the backend log size before it starts, and count tallies
 * successful answers to one request after that mark, so exact counts such as a single device
 * report can be asserted.
 */
package com.jalvelix.hopetest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalvelix.baselib.database.AppCache;
import com.jalvelix.baselib.database.UserCache;
import com.jalvelix.baselib.model.HopeActivity;
import com.jalvelix.baselib.ui.user.LoginActivity;
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.hopetest.R;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class MainActivityJobsTest extends MainJobTest {

    private int mark;

    @Before
    public void mark() {
        mark = server.log().size();
    }

    /** How often this request was answered with success since the test began. */
    private long count(String request) {
        List<String> log = server.log();
        // Counts lines starting with the request followed by " -> 1"; if pressureCheck were
        // answered twice, count would return 2 and the start-up wait below would never hold.
        return log.subList(mark, log.size()).stream().filter(line -> line.startsWith(request + " -> 1")).count();
    }

    /** The start-up sync, the two tabs, back closes the drawer, then a second press within 2 s exits. */
    @Test
    public void mainScreen() {
        MainActivity main = loginToMain("13800000019");
        String id = server.userId("13800000019");
        // All eight requests must each have succeeded exactly once; a repeated one keeps the
        // condition false until waitUntil fails after 15 s.
        waitUntil("the start-up sync", () -> count("POST appVersionService/androidVersion") == 1
                && count("GET hopeActivityService/getHopeSide/" + id) == 1 && count("GET accompany/getUserInfo/" + id) == 1
                && count("POST userService/getUserByIdAndMobile") == 1 && count("GET v2/pay/getPayment/" + id) == 1
                && count("GET v2/switchConfig/getSwitchConfig") == 1 && count("POST userService/updateUserV2") == 1
                && count("GET v2/hope/pressureCheck") == 1);

        // The message tab is page 1 of the view pager and the hope tab is page 0.
        click(main.findViewById(R.id.fl_message));
        assertEquals(1, main.mBind.viewPager.getCurrentItem());
        click(main.findViewById(R.id.fl_hope));
        assertEquals(0, main.mBind.viewPager.getCurrentItem());

        click(main.findViewById(R.id.fl_head));
        drawer(main.mBind.drawerLayout, main.mBind.dlStart, true);
        // The first back press only closes the drawer and shows no exit toast; the second shows
        // it. After 2200 ms, which is past the 2 s window, the next press does not finish the
        // activity, and a fourth press within the window does.
        main.onBackPressed();
        drawer(main.mBind.drawerLayout, main.mBind.dlStart, false);
        assertNotEquals("再按一次退出hope", lastToast());
        main.onBackPressed();
        assertEquals("再按一次退出hope", lastToast());
        settle(2200);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The refresh on opening the drawer logs a banned account out, back to the login screen. */
    @Test
    public void bannedAccountIsLoggedOut() {
        MainActivity main = loginToMain("13800000055");
        settle(500);
        // The status is set to -1 after the start-up requests have settled, so only the refresh on
        // opening the drawer can see it.
        server.setUserStatus("13800000055", -1);
        click(main.findViewById(R.id.fl_head));
        drawer(main.mBind.drawerLayout, main.mBind.dlStart, true);
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        // Logging out clears the session as well as returning to the login screen.
        assertNull(UserSession.getUser());
    }

    /** Switch config, payment default, device report and hope side are kept; the device is reported once. */
    @Test
    public void backgroundJobs() {
        MainActivity main = loginToMain("13800000057");
        waitUntil("the background jobs", () -> UserCache.getCache(UserCache.HOPE_SIDE) != null
                && UserCache.getCache(UserSession.CACHE_PAYMENT) != null && AppCache.getCache(AppCache.SWITCH_CONFIG) != null
                && count("POST userService/updateUserV2") == 1);
        // The payment default is cached as the string "0".
        assertEquals("0", UserCache.getCache(UserSession.CACHE_PAYMENT));

        click(main.findViewById(R.id.fl_head));
        drawer(main.mBind.drawerLayout, main.mBind.dlStart, true);
        click(main.findViewById(com.jalvelix.baselib.R.id.menu_shop));
        // nextIntent takes the intent without starting HopeActivityInfoActivity, so its
        // HOPE_ACTIVITY extra, the hope side kept from the background jobs, can be read directly.
        Intent shop = nextIntent();
        HopeActivity side = (HopeActivity) shop.getSerializableExtra("HOPE_ACTIVITY");
        assertEquals(HopeActivityInfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("hope周边", side.getActivityTitle());

        // A second start through the splash screen, with the session kept, lands on MainActivity;
        // after 1500 ms the device report is still counted once, so it is not sent again.
        launch(SplashScreenActivity.class);
        next(MainActivity.class);
        settle(1500);
        assertEquals(1, count("POST userService/updateUserV2"));
    }
}
