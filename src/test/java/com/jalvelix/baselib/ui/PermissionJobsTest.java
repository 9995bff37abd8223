/*
 * Checks what follows when permissions are refused, how the lost-permission screen names what is
 * missing and recovers once they are granted, and where the notification-settings prompt leads.
 * answer plays the system permission dialog. It reads the last request Robolectric recorded,
 * grants those permissions to the application if asked to, and delivers the answer as the result
 * of the REQUEST_PERMISSIONS activity, so the app's own permission callback runs. The first test
 * reaches the feedback page through the home drawer, refuses twice, then grants the permissions
 * one at a time while resuming LostPermissionActivity. The second launches that screen directly
 * with several permission arrays.
 */
package com.jalvelix.baselib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.ui.user.FeedBackActivity;
import com.jalvelix.baselib.utils.APPLifeUtils;
import com.jalvelix.baselib.utils.permission.PermissionExplainDialog;
import com.jalvelix.baselib.widght.popupwindow.NotificationSetPopup;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;
import com.jalvelix.hopetest.ui.SplashScreenActivity;
import com.jalvelix.hopetest.ui.main.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** The lost-permission screen behind the permission explanation, the notification-settings prompt. */
public class PermissionJobsTest extends MainJobTest {

    /** Closes the screens a test left open, so that their windows do not outlive its Application. */
    @After
    public void closeScreens() {
        // Loops over a copy, so the loop does not walk a collection that the destroy callbacks may
        // change.
        for (Activity activity : new ArrayList<>(APPLifeUtils.activityStack)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
    }

    /** The system permission prompt answers for every permission asked (the user allows or refuses). */
    private static void answer(Activity activity, int result) {
        // Answers only the most recent request, and gives every permission in it the same result.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, result);
        // A grant is also recorded on the application so that later permission checks see it; a
        // refusal leaves that state as it was.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        // Skips other activities started for a result until it finds the permission request intent
        // that the result must answer.
        Intent prompt;
        do {
            prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(prompt.getAction()));
        // The names and per-permission codes go under the extra keys that the androidx
        // RequestMultiplePermissions contract reads back.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Runs queued main-looper work, so callbacks posted by the result have finished before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aRefusedPhotoPermissionLeadsToTheLostPermissionScreenWhichClosesOnceGranted() {
        MainActivity main = loginToMain("13900000050");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                click(f.getView().findViewById(R.id.fl_head));
            }
        }
        click(main.findViewById(R.id.menu_feed_back));
        FeedBackActivity feedback = next(FeedBackActivity.class);
        click(feedback.findViewById(R.id.iv_choose_image));
        // The explanation dialog appears together with the request and names the gallery, media
        // and files permission.
        PermissionExplainDialog explain = dialog(feedback, "PermissionExplainDialog");
        assertTrue(((TextView) explain.getView().findViewById(R.id.tv_title)).getText().toString()
                .endsWith("请求“相册、媒体内容和文件”权限"));
        // After the first refusal the explanation is gone and LostPermissionActivity has been
        // started; next only collects it, and the test carries on from the feedback page.
        answer(feedback, PackageManager.PERMISSION_DENIED);
        assertNull(feedback.getSupportFragmentManager().findFragmentByTag("PermissionExplainDialog"));

        next(LostPermissionActivity.class);
        // refused for good ("don't ask again"): the next ask shows no explanation
        click(feedback.findViewById(R.id.iv_choose_image));
        assertNull(feedback.getSupportFragmentManager().findFragmentByTag("PermissionExplainDialog"));
        answer(feedback, PackageManager.PERMISSION_DENIED);
        LostPermissionActivity lost = next(LostPermissionActivity.class);
        // A storage refusal names both read and write storage in the message.
        assertEquals("我很伤心没有获得读存储、写存储权限……\n请点击进行授权先", text(lost, R.id.tv_lost_permission));
        assertEquals("去授权", text(lost, R.id.btn_jump));
        // btn_jump must open this package's application details settings.
        click(lost.findViewById(R.id.btn_jump));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.jalvelix.hopetest", settings.getDataString());

        // back from the settings with one of the two granted: the screen stays
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each resume checks the permissions again: with only READ granted the screen keeps
        // waiting, and once WRITE is granted as well it finishes with RESULT_OK.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(lost);
        assertFalse(lost.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(lost);
        assertTrue(lost.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lost).getResultCode());
    }

    @Test
    public void theLostPermissionScreenNamesWhatIsMissing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LostPermissionActivity.class);
        // Known permissions are joined with 、, so camera and recording are named; READ_CONTACTS
        // shows up only as 一些.
        intent.putExtra(Config.KEY.PERMISSION, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CONTACTS});
        assertEquals("我很伤心没有获得相机、录音、一些权限……\n请点击进行授权先",
                text(launch(LostPermissionActivity.class, intent), R.id.tv_lost_permission));

        // A location-only request gets its own dedicated text instead of the list of joined names.
        intent.putExtra(Config.KEY.PERMISSION, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION});
        assertEquals("我很伤心不知道自己在哪\n时间胶囊需要知道埋下的位置\n请授权hope精确位置权限哦",
                text(launch(LostPermissionActivity.class, intent), R.id.tv_lost_permission));

        // With no permission extra at all, the screen finishes as soon as it starts.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), LostPermissionActivity.class);
        assertTrue(launch(LostPermissionActivity.class, none).isFinishing());
    }

    @Test
    public void theNotificationPromptOpensTheAppSettings() {
        SplashScreenActivity app = launch(SplashScreenActivity.class);
        // Shown on the splash screen: tv_set starts this package's application details settings
        // and closes the popup, while iv_close closes it and starts nothing.
        new NotificationSetPopup().show(app.getSupportFragmentManager(), "notificationSetPopup");
        NotificationSetPopup popup = dialog(app, "notificationSetPopup");
        click(popup.getView().findViewById(R.id.tv_set));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.jalvelix.hopetest", settings.getDataString());
        assertNull(app.getSupportFragmentManager().findFragmentByTag("notificationSetPopup"));

        new NotificationSetPopup().show(app.getSupportFragmentManager(), "notificationSetPopup");
        click(((NotificationSetPopup) dialog(app, "notificationSetPopup")).getView().findViewById(R.id.iv_close));
        assertNull(app.getSupportFragmentManager().findFragmentByTag("notificationSetPopup"));
        // The settings intent was already taken from the queue above, so a null here means
        // iv_close started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
