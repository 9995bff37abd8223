/*
 * Drives two account flows through real screens: deleting the account from the story page, and
 * sending the user to an app store to rate the app. For deletion, story reaches the story page
 * through the home drawer, and confirm repeats the two confirmation steps, so the cancel path and
 * the accept path both start from the same showing dialog. The server's user record, its log and
 * the cached session are checked afterwards. For rating, fake store activities are registered with
 * Robolectric's package manager one at a time, so each call to IntentUtils.getGive and
 * ShareUtils.getGoodPraise sees a different set of installed stores.
 */
package com.jalvelix.baselib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.APPLifeUtils;
import com.jalvelix.baselib.utils.IntentUtils;
import com.jalvelix.baselib.utils.ShareUtils;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.widght.popupwindow.LoginOutUserPopup;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;
import com.jalvelix.hopetest.ui.SplashScreenActivity;
import com.jalvelix.hopetest.ui.main.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;

/** Deleting the account, rating the app in a store. */
public class AccountJobsTest extends MainJobTest {

    /** Closes the screens a test left open, so that their windows do not outlive its Application. */
    @After
    public void closeScreens() {
        // Loops over a copy, so the loop does not walk a collection that the destroy callbacks may
        // change.
        for (Activity activity : new ArrayList<>(APPLifeUtils.activityStack)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
    }

    /** Drawer (the avatar on the home page) → 关于hope的故事. */
    private static AboutHopeStoryActivity story(MainActivity main) {
        // Only the HomeFragment's avatar is clicked to open the drawer; other attached fragments
        // are skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                click(f.getView().findViewById(R.id.fl_head));
            }
        }
        // The story entry is then picked from the drawer menu, and the activity that click started
        // is returned as AboutHopeStoryActivity.
        click(main.findViewById(R.id.menu_hope_story));
        return next(AboutHopeStoryActivity.class);
    }

    /**
     * tv_login_out shows the LoginOutUserPopup fragment under the tag loginOutUserPopup, and its
     * tv_sure shows a second Dialog. That dialog is returned only after it is asserted to be
     * showing, so callers can press either of its buttons.
     */
    private static Dialog confirm(AboutHopeStoryActivity story) {
        click(story.findViewById(R.id.tv_login_out));
        LoginOutUserPopup popup = dialog(story, "loginOutUserPopup");
        click(popup.getView().findViewById(R.id.tv_sure));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        return sure;
    }

    /**
     * Neither cancel button may delete anything; only the final confirmation removes the server
     * account, closes both screens and clears the cached user.
     */
    @Test
    public void deletingTheAccountAsksTwiceThenRemovesItAndClosesTheApp() {
        MainActivity main = loginToMain("13900000054");
        // The id is read before deletion because the number no longer maps to it afterwards, and
        // the log line checked at the end names it.
        String userId = server.userId("13900000054");
        AboutHopeStoryActivity story = story(main);
        // 我再想想, then 再想想 on the popup: nothing is deleted
        Dialog sure = confirm(story);
        // tv_exit closes only the second dialog; the popup fragment stays, so its tv_think can
        // still be clicked.
        click(sure.findViewById(R.id.tv_exit));
        assertFalse(sure.isShowing());
        click(((LoginOutUserPopup) story.getSupportFragmentManager().findFragmentByTag("loginOutUserPopup"))
                .getView().findViewById(R.id.tv_think));
        assertNull(story.getSupportFragmentManager().findFragmentByTag("loginOutUserPopup"));
        assertNotNull(server.userId("13900000054"));

        // A fresh confirm chain, this time accepted. Closing happens later, so the test waits for
        // both activities to be finishing rather than asserting at once.
        click(confirm(story).findViewById(R.id.tv_sure));
        waitUntil("the app closed", () -> story.isFinishing() && main.isFinishing());
        assertNull(server.userId("13900000054"));
        assertTrue(server.log().contains("Account " + userId + " deleted"));
        assertNull(UserSession.getCacheUser());
    }

    /**
     * Three stages with a growing set of installed stores: none, then a handler for market links,
     * then also a Samsung store that handles http links.
     */
    @Test
    public void ratingOpensTheSamsungStoreOrTheMarketOrSaysThereIsNone() {
        SplashScreenActivity app = launch(SplashScreenActivity.class);
        // With checkActivities(true), starting an intent that no installed activity resolves
        // raises ActivityNotFoundException; with no store registered, both calls must end in the
        // 没有找到应用市场 toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentUtils.getGive(app);
        assertEquals("没有找到应用市场", lastToast());
        ShareUtils.getGoodPraise(app);
        assertEquals("没有找到应用市场", lastToast());

        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName market = new ComponentName("com.android.vending", "com.android.vending.Details");
        IntentFilter marketLinks = new IntentFilter(Intent.ACTION_VIEW);
        marketLinks.addCategory(Intent.CATEGORY_DEFAULT);
        marketLinks.addDataScheme("market");
        pm.addActivityIfNotPresent(market);
        pm.addIntentFilterForActivity(market, marketLinks);
        IntentUtils.getGive(app);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.jalvelix.hopetest", opened.getDataString());

        // Once a Samsung store handling http VIEW intents is present, getGoodPraise must send an
        // intent pinned to that package, carrying the store's appDetail web link as its data.
        ComponentName samsung = new ComponentName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Detail");
        IntentFilter webLinks = new IntentFilter(Intent.ACTION_VIEW);
        webLinks.addCategory(Intent.CATEGORY_DEFAULT);
        webLinks.addDataScheme("http");
        pm.addActivityIfNotPresent(samsung);
        pm.addIntentFilterForActivity(samsung, webLinks);
        ShareUtils.getGoodPraise(app);
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.sec.android.app.samsungapps", opened.getPackage());
        assertEquals("http://www.samsungapps.com/appquery/appDetail.as?appId=com.jalvelix.hopetest", opened.getDataString());
    }
}
