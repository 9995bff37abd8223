/*
 * Checks the messages tab after login. It waits for the system conversation row titled 欢迎来到hope,
 * then checks the session's newest message and the row's text colour. Next, the offline header
 * must follow simulated connectivity changes. Finally, tapping the row must open
 * NotificationActivity.
 */
package com.jalvelix.hopetest.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvelix.baselib.ui.message.NotificationActivity;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.hopetest.R;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class MessageFragmentJobsTest extends MainJobTest {

    /**
     * Setting the shadow's active network alone notifies nobody. The CONNECTIVITY_ACTION broadcast
     * makes listeners read the new state, and settle(100) lets them run before the caller checks
     * the header.
     */
    private static void network(boolean connected) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true,
                        connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(100);
    }

    /** The messages tab shows the system conversation with the newest message, an offline header, and opens the list. */
    @Test
    public void messageTab() {
        MainActivity main = loginToMain("13800000028");
        click(main.findViewById(R.id.fl_message));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // A one-element array lets the lambda hand the found row out, since locals captured by a
        // lambda must be effectively final.
        View[] row = new View[1];
        waitUntil("the system conversation", () -> {
            // Only the rows currently laid out as RecyclerView children are scanned. If several
            // carry the title, the last one found wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
                if (title != null && title.getText().toString().equals("欢迎来到hope")) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        // The session's newest message must be the same system message the row shows.
        assertEquals("欢迎来到hope", UserSession.getLastHopeMessage().getTitle());
        // the home colour at start has brightness 0: the rows are written in white
        assertEquals(Color.WHITE, ((TextView) row[0].findViewById(R.id.tv_title)).getCurrentTextColor());

        View offline = main.findViewById(R.id.conv_list_header);
        // Disconnecting shows the header and reconnecting hides it again. Reconnecting last leaves
        // the shadow network connected when the row is tapped.
        network(false);
        assertEquals(View.VISIBLE, offline.getVisibility());
        network(true);
        assertEquals(View.GONE, offline.getVisibility());

        click(row[0]);
        next(NotificationActivity.class);
    }
}
