/*
 * Opens the club from the drawer's VIP block and tries to join the default plan. Joining is
 * refused with a toast until cb_agreement is ticked. Then choosePayPopup appears, Alipay is chosen
 * and confirmed, and the test waits for the join button to be enabled again. The server must have
 * logged an unpaid ali order for payType 10, amount 13800, platform 1 and this user, and no
 * success view may show.
 */
package com.jalvelix.baselib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;
import com.jalvelix.baselib.widght.popupwindow.ChoosePayPopup;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;

/** The drawer's VIP block opens the club; joining pays for the chosen plan, which stays unpaid here. */
public class SupportHopeJobsTest extends MainJobTest {

    @Test
    public void joinTheClubFromTheDrawerStaysUnpaid() {
        MainActivity main = loginToMain("13800000039");
        drawerMenu(main, R.id.cl_vip);
        SupportHopeActivity hope = next(SupportHopeActivity.class);
        LineNextView join = hope.findViewById(R.id.btn_join);
        waitUntil("the plans", () -> "加入".equals(join.getText()));

        click(join);
        assertEquals("请先阅读并勾选协议", lastToast());

        click(hope.findViewById(R.id.cb_agreement));
        click(join);
        ChoosePayPopup pay = dialog(hope, "choosePayPopup");
        click(pay.aliView);
        click(pay.mBind.flNext);
        waitUntil("the Alipay answer", () -> join.isEnabled());
        settle(500);
        String userId = server.userId("13800000039");
        // \S+ matches the order id, which differs from run to run; the rest of the line must match
        // exactly.
        assertTrue(server.log().stream().anyMatch(l -> l.matches("Order \\S+: ali payType 10 amount 13800 platform 1 user "
                + userId + " \\(unpaid\\)")));
        assertEquals(View.GONE, hope.findViewById(R.id.cl_pay_success).getVisibility());
    }
}
