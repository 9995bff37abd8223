/*
 * Drives the app's push handling: a push is sent as a broadcast of JPush's receive action to the
 * app's own package, and its effects are checked on the main screen's views and in the backend
 * log. A shadow of JPushInterface records each alias the app sets and then calls the real method,
 * and the Config instruments the JPush API package so that shadow applies to it. mark records
 * where in the backend log a test's requests begin, requested searches only after it, and running
 * sets the activity manager's task list so a test controls whether a task of the app's package is
 * listed.
 */
package com.jalvelix.hopetest.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;
import com.jalvelix.hopetest.ui.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Config(shadows = PushJobsTest.ShadowJPushInterface.class, instrumentedPackages = "cn.jpush.android.api")
public class PushJobsTest extends MainJobTest {

    /** Notes the aliases the app gives JPush, then lets the stand-in answer. */
    @Implements(JPushInterface.class)
    public static class ShadowJPushInterface {
        /**
         * Static, so it keeps entries across the tests of the class; pushSetup clears it before it
         * logs in.
         */
        static final List<String> aliases = new ArrayList<>();

        @Implementation
        protected static void setAlias(Context context, String alias, JPushInterface.AliasCallback callback) {
            aliases.add(alias);
            // Shadow.directlyOn runs the real setAlias with the same arguments, so the SDK still
            // does its own work after the alias is noted.
            Shadow.directlyOn(JPushInterface.class, "setAlias", ClassParameter.from(Context.class, context),
                    ClassParameter.from(String.class, alias), ClassParameter.from(JPushInterface.AliasCallback.class, callback));
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private int mark;

    @Before
    public void mark() {
        // Log lines before this size come from earlier tests, so requested ignores them.
        mark = server.log().size();
    }

    private boolean requested(String request) {
        List<String> log = server.log();
        // Only lines whose answer status is 1 count; requested("POST
        // userService/getUserByIdAndMobile") matches a line starting "POST
        // userService/getUserByIdAndMobile -> 1".
        return log.subList(mark, log.size()).stream().anyMatch(line -> line.startsWith(request + " -> 1"));
    }

    /** JPush hands the app a push: a broadcast to its receiver. */
    private void push(String kind, String extras) {
        // setPackage limits delivery to the app's receivers; the kind and extras JSON fill the
        // fields the JPush receiver reads, and settle lets the receiver and any request it starts
        // run.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_KIND, kind).putExtra(JPushMessageReceiver.EXTRA_EXTRA, extras));
        settle(300);
    }

    /** The app counts as running when a task of its package is on the device. */
    private void running(boolean running) {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (running) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = task.baseActivity = new ComponentName(app, MainActivity.class);
            tasks.add(task);
        }
        // An empty list, when not running, means no task of the app's package is on the device.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    /** An arrived push becomes its in-app event: feedback reply pulses the drawer, messages refresh counts. */
    @Test
    public void pushArrives() {
        MainActivity main = loginToMain("13800000030");
        click(main.findViewById(com.jalvelix.hopetest.R.id.fl_head));
        drawer(main.mBind.drawerLayout, main.mBind.dlStart, true);
        View pulse = main.findViewById(R.id.view_message);
        assertEquals(View.INVISIBLE, pulse.getVisibility());

        // the message tab's dot: hidden at start, shown while the backend holds unread messages (a new user's two)
        View dot = main.mBind.flMessage.findViewById(R.id.view_point);
        assertEquals(View.GONE, dot.getVisibility());
        // A feedback-reply push shows the pulse at once after settling, while the unread dot waits
        // for the counts request to come back.
        push(JPushMessageReceiver.KIND_NOTIFICATION_ARRIVED, "{\"notificationType\":\"userFeedbackReply\"}");
        assertEquals(View.VISIBLE, pulse.getVisibility());
        waitUntil("the unread dot", () -> dot.getVisibility() == View.VISIBLE);

        // Moving the mark forward makes requested see only the requests caused by the next pushes.
        mark = server.log().size();
        push(JPushMessageReceiver.KIND_NOTIFICATION_ARRIVED, "{\"notificationType\":\"userMessage\",\"titleType\":26}");
        waitUntil("the user refresh", () -> requested("POST userService/getUserByIdAndMobile"));
        push(JPushMessageReceiver.KIND_NOTIFICATION_ARRIVED, "{\"notificationType\":\"hopeReply\"}");
        waitUntil("the operation count", () -> requested("POST userOperationService/getUserOperationCount"));

        // once the messages are read, the next push hides the dot
        RetrofitUtils.getInstance().getUserMessageServer().readMessages(server.userId("13800000030")).blockingFirst();
        push(JPushMessageReceiver.KIND_NOTIFICATION_ARRIVED, "{\"notificationType\":\"hopeReply\"}");
        waitUntil("the dot hidden", () -> dot.getVisibility() == View.GONE);
    }

    /** A tapped push opens the main screen while the app runs, and launches the app when it does not. */
    @Test
    public void pushIsTapped() {
        loginToMain("13800000031");
        running(true);
        push(JPushMessageReceiver.KIND_NOTIFICATION_OPENED, "{\"notificationType\":\"accompanyClock\"}");
        // With a task listed, an accompanyClock push starts MainActivity with HOME_TYPE set to
        // CHECKED_TYPE_STEP.
        assertEquals("CHECKED_TYPE_STEP", next(MainActivity.class).getIntent().getStringExtra("HOME_TYPE"));
        push(JPushMessageReceiver.KIND_NOTIFICATION_OPENED, "{\"notificationType\":\"hopeReply\"}");
        assertNull(started());
        push(JPushMessageReceiver.KIND_NOTIFICATION_OPENED, "{}");
        next(MainActivity.class);

        // With no task listed, the same hopeReply push starts the splash screen, which then goes
        // on to MainActivity.
        running(false);
        push(JPushMessageReceiver.KIND_NOTIFICATION_OPENED, "{\"notificationType\":\"hopeReply\"}");
        next(SplashScreenActivity.class);
        next(MainActivity.class);
    }

    /** The start sets the device id as push alias; JPush finds the app's service and receiver. */
    @Test
    public void pushSetup() {
        ShadowJPushInterface.aliases.clear();
        loginToMain("13800000032");
        settle(200);
        // Exactly one alias is expected, and it is the ANDROID_ID that JobTest.device wrote.
        assertEquals(Collections.singletonList("5f3c2a1b9d8e7f60"), ShadowJPushInterface.aliases);

        // get(0) throws IndexOutOfBoundsException if the manifest resolves nothing, which still
        // fails the test, but as an error rather than an assertion.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(PushService.class.getName(), services.get(0).serviceInfo.name);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName()), 0);
        assertEquals(PushMessageReceiver.class.getName(), receivers.get(0).activityInfo.name);
    }
}
