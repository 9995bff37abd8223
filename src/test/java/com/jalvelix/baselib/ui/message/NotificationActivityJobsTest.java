/*
 * Drives the notification screen end to end for a logged-in user. Each test seeds messages on the
 * test server and reaches the list through the message tab's conversation at position 1. It then
 * checks paging, refresh, read marking, link rows and adapter removal by reading RecyclerView
 * rows. Where the inbox is not emptied first, the list holds two rows more than were seeded: 25
 * give 27, and 2 give 4.
 */
package com.jalvelix.baselib.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.adapter.NotificationAdapter;
import com.jalvelix.baselib.ui.AppExplainActivity;
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity;
import com.jalvelix.baselib.ui.welfare.popup.CampWebViewPopup;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;

import java.util.Map;

import backend.EmptyInbox;

public class NotificationActivityJobsTest extends MainJobTest {

    /**
     * Scrolls and settles 100 ms first because a holder exists only for a laid-out row. Scrolling
     * near the end is also what makes the list ask for its next page, as the read of row 19 does.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The message tab's system conversation opens the notification list. */
    private static NotificationActivity openNotifications(MainActivity main) {
        click(main.findViewById(com.jalvelix.hopetest.R.id.fl_message));
        RecyclerView chats = main.findViewById(com.jalvelix.hopetest.R.id.recycler_view);
        // The conversation list fills after the tab opens, so clicking before the holder at
        // position 1 exists would dereference null.
        waitUntil("the system conversation", () -> chats.findViewHolderForAdapterPosition(1) != null);
        click(chats.findViewHolderForAdapterPosition(1).itemView);
        return next(NotificationActivity.class);
    }

    /** The notification list pages by 20, refreshes, marks all read; a message with a link opens its screen. */
    @Test
    public void notifications() {
        MainActivity main = loginToMain("13800000029");
        String id = server.userId("13800000029");
        for (int i = 1; i <= 25; i++) {
            server.addMessage(id, "活动通知" + i, "第" + i + "期活动开始了");
        }
        NotificationActivity notes = openNotifications(main);
        RecyclerView list = notes.findViewById(R.id.recycler);
        // The first load stops at 20 of the 27 rows, and opening the screen also sends one
        // readMessages request that marks everything read.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20);
        waitUntil("all marked read", () -> server.log().contains("POST userMessageService/readMessages -> 1 成功"));
        assertEquals("活动通知25", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());

        // Only the scroll matters here: reaching row 19, the last of the first page, loads the
        // rest, 20 + 7 = 27.
        row(list, 19);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 27);
        View guide = row(list, 26);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_link).getVisibility());
        assertEquals("查看常见问题", ((TextView) guide.findViewById(R.id.tv_link)).getText().toString());
        // With all 27 rows held, this pull ends in the no-more-data toast instead of a third page.
        pull(notes.findViewById(R.id.smart_refresh), -400);
        assertEquals("没有更多数据了", lastToast());

        click(row(list, 25));
        assertNull(started());
        click(guide);
        Intent faq = nextIntent();
        assertEquals(AppExplainActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("账号", faq.getStringExtra(Config.KEY.TIPS_VALUE));

        row(list, 0);
        pull(notes.findViewById(R.id.smart_refresh), 400);
        waitUntil("the refreshed first page", () -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aNotificationToAnEmptyListShowsOnRefresh() {
        MainActivity main = loginToMain("13800000229");
        EmptyInbox.of(server, "13800000229");
        NotificationActivity notes = openNotifications(main);
        RecyclerView list = notes.findViewById(R.id.recycler);
        // Starting from an emptied inbox, the placeholder shows instead of rows; the later refresh
        // must replace it with the one new message.
        waitUntil("the empty list", () -> notes.findViewById(R.id.rl_not_data).getVisibility() == View.VISIBLE);

        server.addMessage(server.userId("13800000229"), "活动通知", "新一期活动开始了");
        pull(notes.findViewById(R.id.smart_refresh), 400);
        waitUntil("the new notification", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("活动通知", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** A row linked to an activity page opens HopeActivityInfoActivity with its URL; one linked to the web popup shows it. */
    @Test
    public void notificationLinks() {
        MainActivity main = loginToMain("13800000129");
        String id = server.userId("13800000129");
        String page = server.fileUrl("summer.html");
        server.addMessage(id, "夏日活动", "报名开始了", "HopeActivityInfoActivity", Map.of("activityUrl", page));
        server.addMessage(id, "活动弹窗", "点开看看", "WebViewPopup", Map.of("activityUrl", page));
        NotificationActivity notes = openNotifications(main);
        RecyclerView list = notes.findViewById(R.id.recycler);
        // Two seeded rows plus two more give 4. The newest, the popup link, is row 0 and the
        // activity-page link is row 1.
        waitUntil("the list", () -> list.getAdapter().getItemCount() == 4);

        click(row(list, 1));
        HopeActivityInfoActivity info = next(HopeActivityInfoActivity.class);
        String loaded = shadowOf((WebView) info.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The screen appends a query to the URL, so only the part up to '?' is fixed; the loaded
        // URL doubles as the failure message.
        assertTrue(loaded, loaded.startsWith(page + "?"));

        click(row(list, 0));
        CampWebViewPopup popup = dialog(notes, "campWebViewPopup");
        assertEquals(page, popup.getActivityUrl());
    }

    /** A row taken out of the list is the one removal the list is told of; the next row moves up and opens its own link. */
    @Test
    public void aRowMovedUpByARemovalOpensItsOwnLink() {
        MainActivity main = loginToMain("13800000329");
        String id = server.userId("13800000329");
        server.addMessage(id, "夏日活动", "报名开始了", "HopeActivityInfoActivity", Map.of("activityUrl", server.fileUrl("summer.html")));
        server.addMessage(id, "新一期", "没有链接");
        NotificationActivity notes = openNotifications(main);
        RecyclerView list = notes.findViewById(R.id.recycler);
        waitUntil("the list", () -> list.getAdapter().getItemCount() == 4);

        // This is a one-element array because the anonymous observer can only capture effectively
        // final locals but must add to the count.
        int[] removed = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] += itemCount;
            }
        });
        ((NotificationAdapter) list.getAdapter()).removeItem(0);
        // Exactly one item must be removed: a whole-list change notice would leave the count at 0,
        // and a wider range would push it past 1.
        assertEquals(1, removed[0]);
        // Row 0 held the unlinked newest message; after the removal it holds the activity-page
        // row, so this click must open HopeActivityInfoActivity from the shifted position.
        click(row(list, 0));
        next(HopeActivityInfoActivity.class);
    }
}
