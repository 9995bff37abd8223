/*
 * Drives the user drawer on the main screen against the test server. A user with one added coupon
 * opens the drawer from the home header, the drawer's fields are read through the text helper, and
 * each menu entry is tapped in turn and matched to the screen its intent starts. A second test
 * gives a member record an end date but no start date before login, then checks how the drawer
 * words the membership.
 */
package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.ui.AboutHopeStoryActivity;
import com.jalvelix.baselib.ui.AppExplainActivity;
import com.jalvelix.baselib.ui.ShareFriendActivity;
import com.jalvelix.baselib.ui.SupportHopeActivity;
import com.jalvelix.baselib.ui.WebViewActivity;
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;

import java.time.LocalDate;

import backend.EarlierRecord;

public class LeftUserFragmentJobsTest extends MainJobTest {

    /**
     * Casts the found view to TextView, so the id must name a TextView inside root, otherwise the
     * cast or the getText call fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The drawer shows the user, counters, the club block and a coupon; its entries open their screens. */
    @Test
    public void userDrawer() {
        MainActivity main = loginToMain("13800000020");
        String id = server.userId("13800000020");
        server.addCoupon(id, 10, 2000);
        click(main.findViewById(com.jalvelix.hopetest.R.id.fl_head));
        drawer(main.mBind.drawerLayout, main.mBind.dlStart, true);
        View drawer = main.mBind.dlStart;
        // The nickname, coupon count and coupon amount are waited for together because they fill
        // in after login. The count is looked up inside the uc_coupon block, where tv_count lives.
        waitUntil("the user and the coupon", () -> "hope0020".equals(text(drawer, R.id.tv_nick_name))
                && "1".equals(text(drawer.findViewById(R.id.uc_coupon), R.id.tv_count))
                && "¥ 20".equals(text(drawer, R.id.tv_coupon_money)));
        assertEquals("限时优惠", text(drawer, R.id.tv_vip_type));
        waitUntil("the partner value", () -> server.log().contains("GET v2/user/getPartnerValue/" + id + " -> 1 成功"));

        // These two arrays are parallel: entries[i] must open screens[i], so a new entry needs its
        // screen at the same index.
        int[] entries = {R.id.menu_bind_other, R.id.menu_feed_back, R.id.menu_hope_story, R.id.menu_faq, R.id.cl_vip,
                R.id.iv_share, R.id.menu_cooperation, R.id.tv_privacy};
        Class<?>[] screens = {BindAccountActivity.class, FeedBackActivity.class, AboutHopeStoryActivity.class,
                AppExplainActivity.class, SupportHopeActivity.class, ShareFriendActivity.class,
                HopeActivityInfoActivity.class, WebViewActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(drawer.findViewById(entries[i]));
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
        }
        click(drawer.findViewById(R.id.iv_back));
        drawer(main.mBind.drawerLayout, main.mBind.dlStart, false);

        // The drawer is opened again after iv_back closed it, so the avatar tap lands on a showing
        // drawer.
        click(main.findViewById(com.jalvelix.hopetest.R.id.fl_head));
        drawer(main.mBind.drawerLayout, main.mBind.dlStart, true);
        click(drawer.findViewById(R.id.iv_user_avatar));
        next(UserInfoActivity.class);
    }

    /** A member whose start date the server lacks sees the end date of the membership. */
    @Test
    public void memberWithoutStartDateSeesTheEndDate() {
        String end = LocalDate.now().plusYears(1).toString();
        server.addUser("13800000120");
        // The record is changed before loginToMain, so the drawer reads a member level with an end
        // date and no start date.
        EarlierRecord.set(server, "13800000120", "vipLevel", 1);
        EarlierRecord.set(server, "13800000120", "vipEndTime", end);
        MainActivity main = loginToMain("13800000120");
        click(main.findViewById(com.jalvelix.hopetest.R.id.fl_head));
        drawer(main.mBind.drawerLayout, main.mBind.dlStart, true);
        View drawer = main.mBind.dlStart;
        waitUntil("the membership", () -> "有效期".equals(text(drawer, R.id.tv_vip_type)));
        // LocalDate.toString gives yyyy-MM-dd, and the drawer is expected to show yyyy.MM.dd
        // followed by 到期.
        assertEquals(end.replace("-", ".") + "到期", text(drawer, R.id.tv_vip_time));
    }
}
