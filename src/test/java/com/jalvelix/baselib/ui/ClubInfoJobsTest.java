/*
 * Follows the hope-coin explanation page into the club page, then checks where the club's links
 * lead. FansPartnerActivity, launched with IS_HOPE_COIN set, must be titled 希望币说明, and its next_to
 * button opens SupportHopeActivity. After the plans load, privilegeRow finds rows by title in the
 * privilege list, and each click is checked against the extras of the page it opens. The agreement
 * link and the Q&A drawer follow.
 */
package com.jalvelix.baselib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.model.HopeActivity;
import com.jalvelix.baselib.ui.pay.widget.HopeClubPrivilegeAdapter;
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;

/** The hope-coin page leads to the club, whose privilege rows open the MBTI and partner pages; its links. */
public class ClubInfoJobsTest extends MainJobTest {

    @Test
    public void clubInfoPages() {
        MainActivity main = loginToMain("13800000042");
        Intent coin = new Intent(main, FansPartnerActivity.class).putExtra(FansPartnerActivity.IS_HOPE_COIN, true);
        FansPartnerActivity fans = launch(FansPartnerActivity.class, coin);
        assertEquals("希望币说明", ((TextView) fans.findViewById(R.id.title_bar).findViewById(R.id.tv_title)).getText().toString());
        click(fans.findViewById(R.id.next_to));
        SupportHopeActivity hope = next(SupportHopeActivity.class);
        // The privilege list is tapped only once getPayTypeList is non-null, and the settle after
        // it lets the rows appear before they are searched.
        waitUntil("the plans", () -> hope.getBuyVipVm().getPayTypeList() != null);
        settle(300);

        click(privilegeRow(hope, "MBTI、九型人格等所有测评"));
        HopeActivityInfoActivity mbti = next(HopeActivityInfoActivity.class);
        // The MBTI row passes a serialized HopeActivity under HOPE_ACTIVITY, while the partner row
        // passes only an activityUrl string, so the two results are read differently.
        HopeActivity page = (HopeActivity) mbti.getIntent().getSerializableExtra("HOPE_ACTIVITY");
        assertTrue(page.getActivityUrl().endsWith("/mbti.html"));

        click(privilegeRow(hope, "享有hope所有权和回报权"));
        HopeActivityInfoActivity partner = next(HopeActivityInfoActivity.class);
        assertEquals(Config.URL.HOPE_PARTNER, partner.getIntent().getStringExtra("activityUrl"));

        click(hope.findViewById(R.id.vip_agreement));
        WebViewActivity agreement = next(WebViewActivity.class);
        assertTrue(agreement.getIntent().getStringExtra("URL").endsWith("/vipProtocol.html"));
        click(hope.findViewById(R.id.menu_qa));
        // Q&A must open the right-hand panel ll_right of drawer_layout.
        drawer(hope.findViewById(R.id.drawer_layout), hope.findViewById(R.id.ll_right), true);
    }

    /**
     * Searches the adapter's data rather than the visible views, then scrolls the match into place
     * so that a view holder exists for it, and returns that row's view. The first row with the
     * title wins; a title with no row fails the test with the title in the message.
     */
    private static View privilegeRow(SupportHopeActivity hope, String title) {
        RecyclerView list = hope.findViewById(R.id.club_privilege_view).findViewById(R.id.recycler);
        HopeClubPrivilegeAdapter adapter = (HopeClubPrivilegeAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (title.equals(adapter.getItem(i).getTitle())) {
                list.scrollToPosition(i);
                settle(100);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no privilege row " + title);
    }
}
