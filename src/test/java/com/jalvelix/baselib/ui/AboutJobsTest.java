/*
 * Walks the FAQ, story hub, about page and share screens after logging in through the MainJobTest
 * helpers, against the test server's data. The FAQ answers with three titles unless FaqTitles adds
 * one. Row taps first wait for the RecyclerView to lay the row out. Tests that change server
 * state, the extra FAQ title or the offered app version, restore it in a finally block so that
 * later tests see the usual answers.
 */
package com.jalvelix.baselib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.adapter.LocationApplyAdapter;
import com.jalvelix.baselib.ui.message.NotificationActivity;
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.widght.popupwindow.AppUpdatePopup;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.FaqTitles;

/** FAQ, the story hub and about page with the update check, sharing the app. */
public class AboutJobsTest extends MainJobTest {

    private static RecyclerView list(AppExplainActivity faq, int id) {
        return faq.findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view inside the row at that position, once the list has laid it out. */
    private static void tapRow(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null until the row has been laid out, so
        // tapping any earlier would fail.
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    private AppExplainActivity openFaq(String mobile) {
        drawerMenu(loginToMain(mobile), R.id.menu_faq);
        return next(AppExplainActivity.class);
    }

    @Test
    public void faqTitlesCardsAndSearch() {
        AppExplainActivity faq = openFaq("13800000034");
        RecyclerView titles = list(faq, R.id.title_recycle);
        RecyclerView cards = list(faq, R.id.content_recycler);
        // The server's FAQ has three titles, and the first title shows three cards.
        waitUntil("the FAQ", () -> titles.getAdapter().getItemCount() == 3);
        assertEquals(3, cards.getAdapter().getItemCount());

        // another title, then a card's detail and paging through every card
        tapRow(titles, 1, R.id.tv_title);
        // Tapping the second title swaps the card list to that title's questions.
        assertEquals("hope club有哪些权益？",
                ((LocationApplyAdapter) cards.getAdapter()).getDataList().get(0).getTitle());
        // Tapping card 1 of that title opens the info panel on it. The settle gives the panel time
        // to become visible.
        tapRow(cards, 1, R.id.tv_detail);
        View info = faq.findViewById(R.id.fqa_info);
        settle(800);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("优惠券怎么使用？", text(info, R.id.tv_info_title));
        // Paging runs across titles in order. Stepping forward past the final card gives the "last
        // one" toast, six steps back reach the very first card, and one more step back gives the
        // "first one" toast.
        click(faq.findViewById(R.id.iv_next));
        assertEquals("怎么反馈问题？", text(info, R.id.tv_info_title));
        click(faq.findViewById(R.id.iv_next));
        click(faq.findViewById(R.id.iv_next));
        assertEquals("已经是最后一张了", lastToast());
        for (int i = 0; i < 6; i++) {
            click(faq.findViewById(R.id.iv_last));
        }
        assertEquals("怎么修改密码？", text(info, R.id.tv_info_title));
        click(faq.findViewById(R.id.iv_last));
        assertEquals("已经是第一张了", lastToast());
        // Hiding leaves the panel INVISIBLE, not GONE. The settle lets the hide complete first.
        click(faq.findViewById(R.id.iv_hide));
        settle(1000);
        assertEquals(View.INVISIBLE, info.getVisibility());

        // search
        click(faq.findViewById(R.id.iv_search));
        // An empty keyword only shows a toast. "密码" matches two cards, and "夜间模式" matches none and
        // shows not_data. The clean button empties the field and brings back the three cards.
        assertEquals("关键字不能为空", lastToast());
        type(faq.findViewById(R.id.et_search), "密码");
        click(faq.findViewById(R.id.iv_search));
        waitUntil("the results", () -> cards.getAdapter().getItemCount() == 2);
        type(faq.findViewById(R.id.et_search), "夜间模式");
        click(faq.findViewById(R.id.iv_search));
        waitUntil("no results", () -> faq.findViewById(R.id.not_data).getVisibility() == View.VISIBLE);
        click(faq.findViewById(R.id.iv_clean));
        assertEquals("", text(faq.getWindow().getDecorView(), R.id.et_search));
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals(View.GONE, faq.findViewById(R.id.not_data).getVisibility());
    }

    @Test
    public void faqOpenedOnATitlePagesIntoTheNextTitle() {
        MainActivity main = loginToMain("13800000134");
        // the new user's guide message links to the FAQ on its title 账号
        click(main.findViewById(com.jalvelix.hopetest.R.id.fl_message));
        // Row 1 of the message list is the system conversation, and its row 1 is the guide. The
        // guide opens the FAQ on its title, so the first card shown is "怎么修改密码？".
        RecyclerView chats = main.findViewById(com.jalvelix.hopetest.R.id.recycler_view);
        waitUntil("the system conversation", () -> chats.findViewHolderForAdapterPosition(1) != null);
        click(chats.findViewHolderForAdapterPosition(1).itemView);
        RecyclerView notes = next(NotificationActivity.class).findViewById(R.id.recycler);
        waitUntil("the guide", () -> notes.findViewHolderForAdapterPosition(1) != null);
        click(notes.findViewHolderForAdapterPosition(1).itemView);
        AppExplainActivity faq = next(AppExplainActivity.class);
        RecyclerView titles = list(faq, R.id.title_recycle);
        RecyclerView cards = list(faq, R.id.content_recycler);
        waitUntil("the FAQ", () -> titles.getAdapter().getItemCount() == 3);
        assertEquals("怎么修改密码？", ((LocationApplyAdapter) cards.getAdapter()).getDataList().get(0).getTitle());

        // paging past the title's last card selects the next title
        tapRow(cards, 2, R.id.tv_detail);
        // Card 2 is that title's last card, so paging forward moves the panel to the next title's
        // first card and also switches the card list to that title.
        View info = faq.findViewById(R.id.fqa_info);
        settle(800);
        assertEquals("怎么更换手机号？", text(info, R.id.tv_info_title));
        click(faq.findViewById(R.id.iv_next));
        assertEquals("hope club有哪些权益？", text(info, R.id.tv_info_title));
        assertEquals("hope club有哪些权益？",
                ((LocationApplyAdapter) cards.getAdapter()).getDataList().get(0).getTitle());
    }

    @Test
    public void faqTitleWithoutQuestionsStillOpensACard() {
        // The extra title has no contentList, which makes four titles. The finally block removes
        // it so that other FAQ tests still see three.
        FaqTitles.addWithoutQuestions(server, "新功能");
        try {
            AppExplainActivity faq = openFaq("13800000234");
            RecyclerView titles = list(faq, R.id.title_recycle);
            RecyclerView cards = list(faq, R.id.content_recycler);
            waitUntil("the FAQ", () -> titles.getAdapter().getItemCount() == 4);
            // Card 0 of the first title must still open in the panel while an empty title is in
            // the list.
            tapRow(cards, 0, R.id.tv_detail);
            View info = faq.findViewById(R.id.fqa_info);
            settle(800);
            assertEquals(View.VISIBLE, info.getVisibility());
            assertEquals("怎么修改密码？", text(info, R.id.tv_info_title));
        } finally {
            FaqTitles.clear(server);
        }
    }

    @Test
    public void storyHubAndAppVersion() {
        MainActivity main = loginToMain("13800000035");
        drawerMenu(main, R.id.menu_hope_story);
        AboutHopeStoryActivity story = next(AboutHopeStoryActivity.class);
        click(story.findViewById(R.id.tv_share));
        next(ShareFriendActivity.class);
        click(story.findViewById(R.id.menu_grow));
        // The growth menu opens the info screen with Config.URL.HOPE_HISTORY passed as the
        // activityUrl extra.
        assertEquals(Config.URL.HOPE_HISTORY,
                next(HopeActivityInfoActivity.class).getIntent().getStringExtra("activityUrl"));
        click(story.findViewById(R.id.menu_intro));
        AboutAppActivity about = next(AboutAppActivity.class);
        assertEquals("hope 3.10.01", text(about.getWindow().getDecorView(), R.id.version_name));
        assertEquals("207", text(about.getWindow().getDecorView(), R.id.version_code));

        click(about.findViewById(R.id.tv_check_update));
        // The first check must answer with the "latest version" toast. With version 208, above the
        // shown code 207, the check must open the update popup. The finally block puts the server
        // on version 1 with an empty note again.
        waitUntil("the answer", () -> "是最新版咯，下一版已在路上 ^_^".equals(lastToast()));
        server.setAppVersion("208", server.fileUrl("hope.apk"), 0, "修复了一些问题");
        try {
            click(about.findViewById(R.id.tv_check_update));
            AppUpdatePopup popup = dialog(about, "appUpdatePopup");
            assertEquals("208", popup.getAppVersion().getVersion());
        } finally {
            server.setAppVersion("1", server.fileUrl("hope.apk"), 0, "");
        }
    }

    @Test
    public void shareTheAppRewardsTheFirstShare() {
        MainActivity main = loginToMain("13800000037");
        // The server logs this line for each rewarded share, built from the logged-in user's id.
        // The test later counts it to prove the reward is given once.
        String reward = "Share reward: user " + UserSession.getUser().getId() + " qq +30 leaves";
        drawerMenu(main, R.id.iv_share);
        ShareFriendActivity share = next(ShareFriendActivity.class);
        waitUntil("the share status", () -> share.userShareStatus != null);
        View qqChecked = share.findViewById(R.id.iv_qq_checked);
        assertEquals(View.INVISIBLE, qqChecked.getVisibility());

        // QQ is not installed: the share fails and nothing is recorded
        click(share.findViewById(R.id.rl_qq));
        // Without QQ installed, no activity is started.
        settle(300);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Registering the QQ package with the shadow package manager makes it count as installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        int leaves = UserSession.getUser().getLeafCount();
        click(share.findViewById(R.id.rl_qq));
        // The wait holds until the reward is logged. The share is then an ACTION_SEND aimed at the
        // QQ package, with text ending in the share link, and the user's leaf count rises by 30.
        waitUntil("the reward", () -> server.log().contains(reward));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://hope.example/shareApp"));
        waitUntil("the tick", () -> qqChecked.getVisibility() == View.VISIBLE);
        assertEquals(leaves + 30, UserSession.getUser().getLeafCount());

        // a second share to QQ earns nothing more
        click(share.findViewById(R.id.rl_qq));
        // The reward line must still appear exactly once after the second share.
        settle(500);
        assertEquals(1, server.log().stream().filter(reward::equals).count());
    }
}
