package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.adapter.FeedBackAdapter;
import com.jalvelix.baselib.model.UserFeedback;
import com.jalvelix.baselib.ui.AppExplainActivity;
import com.jalvelix.baselib.ui.hopephoto.HopePhotoActivity;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;

import java.io.IOException;
import java.util.List;

/** The feedback conversation (text, picture, paging, canned reply), its update-check and Q&A rows. */
public class FeedbackJobsTest extends MainJobTest {

    private static List<UserFeedback> rows(FeedBackActivity feedback) {
        return ((FeedBackAdapter) ((RecyclerView) feedback.findViewById(R.id.recycler)).getAdapter()).getDataList();
    }

    private static int sent(String userId) {
        int n = 0;
        for (String line : server.log()) {
            n += line.startsWith("Feedback from " + userId + ":") ? 1 : 0;
        }
        return n;
    }

    /** Sends 第1条 … 第N条, closes the screen and opens it again from the drawer. */
    private FeedBackActivity sendThenReopen(MainActivity main, FeedBackActivity feedback, String userId, int count) {
        for (int i = 1; i <= count; i++) {
            send(feedback, userId, "第" + i + "条");
        }
        feedback.finish();
        drawerMenu(main, R.id.menu_feed_back);
        return next(FeedBackActivity.class);
    }

    private static void send(FeedBackActivity feedback, String userId, String text) {
        int before = sent(userId);
        type(feedback.findViewById(R.id.feedback_content), text);
        click(feedback.findViewById(R.id.tv_send));
        waitUntil("feedback sent", () -> sent(userId) == before + 1);
    }

    @Test
    public void feedbackConversation() throws IOException {
        MainActivity main = loginToMain("13800000033");
        String userId = UserSession.getUser().getId();
        drawerMenu(main, R.id.menu_feed_back);
        FeedBackActivity feedback = next(FeedBackActivity.class);
        // a new user sees only the greeting row
        waitUntil("the greeting", () -> rows(feedback).size() == 1);
        assertTrue(rows(feedback).get(0).getInfo().startsWith("对hope"));

        click(feedback.findViewById(R.id.tv_send));
        assertEquals("内容不能为空哦！", lastToast());

        // the first message is answered by the canned reply after 2 s
        send(feedback, userId, "希望能加夜间模式");
        assertEquals("", ((TextView) feedback.findViewById(R.id.feedback_content)).getText().toString());
        settle(2500);
        assertEquals(3, rows(feedback).size());
        assertEquals("希望能加夜间模式", rows(feedback).get(1).getInfo());
        assertEquals(feedback.getString(R.string.label_default_feedback_msg, UserSession.getUser().getNickName()), rows(feedback).get(2).getInfo());

        // a picture: the system picker answers with an image file, which is compressed and sent
        int before = sent(userId);
        assertEquals(Intent.ACTION_GET_CONTENT, pickPicture(feedback, feedback.findViewById(R.id.iv_choose_image), 800, 1600).getAction());
        waitUntil("the picture sent", () -> sent(userId) == before + 1);
        waitUntil("the picture row", () -> rows(feedback).get(rows(feedback).size() - 1).getFeedbackType() == UserFeedback.FEED_BACK_TYPE_IMAGE);
        String imgUrl = rows(feedback).get(rows(feedback).size() - 1).getImgUrl();
        assertTrue(imgUrl, imgUrl.endsWith("temp_self.jpeg"));
        // a tap on the picture opens it in the viewer
        RecyclerView list = feedback.findViewById(R.id.recycler);
        int last = rows(feedback).size() - 1;
        list.scrollToPosition(last);
        waitUntil("the picture row shown", () -> list.findViewHolderForAdapterPosition(last) != null);
        click(list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.message_image));
        HopePhotoActivity viewer = next(HopePhotoActivity.class);
        assertTrue(viewer.getIntent().getStringExtra(HopePhotoActivity.IMAGE_LIST).contains(imgUrl));
        viewer.finish();

        // older messages page in when the list is pulled down
        FeedBackActivity again = sendThenReopen(main, feedback, userId, 20);
        // 22 sent + the staff reply = 23; the newest 20 come first
        waitUntil("the newest page", () -> rows(again).size() == 20);
        assertEquals("第20条", rows(again).get(18).getInfo());
        // what the refresh layout calls on a pull (its spinner's end, View.onAnimationEnd, is never drawn here)
        // a send before the pull: the older page starts after every row held, none repeats
        send(again, userId, "第21条");
        waitUntil("the sent row", () -> rows(again).size() == 21);
        again.onRefresh();
        waitUntil("the older page", () -> rows(again).size() == 24 + 2);
        // greeting, the first message, the canned reply, then the rest in order
        assertEquals("希望能加夜间模式", rows(again).get(1).getInfo());
        assertEquals(imgUrl, rows(again).get(3).getImgUrl());

        // update row: no newer version, and the Q&A row opens the FAQ
        click(again.findViewById(R.id.ll_checked_update));
        assertEquals("是最新版咯，下一版已在路上 ^_^", lastToast());
        click(again.findViewById(R.id.ll_qa));
        next(AppExplainActivity.class);
    }

    @Test
    public void anOlderPageWithMoreLeftShowsWhenPulled() {
        MainActivity main = loginToMain("13800000233");
        String userId = UserSession.getUser().getId();
        drawerMenu(main, R.id.menu_feed_back);
        FeedBackActivity feedback = next(FeedBackActivity.class);
        waitUntil("the greeting", () -> rows(feedback).size() == 1);
        FeedBackActivity again = sendThenReopen(main, feedback, userId, 41);
        waitUntil("the newest page", () -> rows(again).size() == 20);
        // what the refresh layout calls on a pull
        again.onRefresh();
        waitUntil("the older page", () -> rows(again).size() == 40);
        settle(1000);
        // more records remain on the server (no greeting yet); each row on screen shows the record at its position
        RecyclerView list = again.findViewById(R.id.recycler);
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(rows(again).get(list.getChildAdapterPosition(row)).getInfo(),
                    ((TextView) row.findViewById(R.id.message_text)).getText().toString());
        }
    }

    @Test
    public void updateRowOffersANewerVersion() {
        MainActivity main = loginToMain("13800000133");
        server.setAppVersion("208", server.fileUrl("hope.apk"), 0, "修复了一些问题");
        try {
            drawerMenu(main, R.id.menu_feed_back);
            FeedBackActivity newer = next(FeedBackActivity.class);
            waitUntil("the new version", () -> "发现新版".equals(
                    ((TextView) newer.findViewById(R.id.tv_checked_update)).getText().toString()));
            click(newer.findViewById(R.id.ll_checked_update));
            dialog(newer, "appUpdatePopup");
        } finally {
            server.setAppVersion("1", server.fileUrl("hope.apk"), 0, "");
        }
    }
}
