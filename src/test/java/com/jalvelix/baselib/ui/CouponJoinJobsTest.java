/*
 * Seeds a coupon for plan 10, then joins that plan with the agreement ticked. The test waits for
 * the success view and for a membership log line naming this user, payType 10 and that coupon.
 * Opening plan 10 again must show 已加入, and tapping it must neither open choosePayPopup nor show
 * the success view.
 */
package com.jalvelix.baselib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;

/** A coupon that covers the whole price joins without paying; a plan the user has is not offered again. */
public class CouponJoinJobsTest extends MainJobTest {

    @Test
    public void aWholePriceCouponJoinsAndTheOwnedPlanIsClosed() {
        String mobile = "13800000139";
        MainActivity main = loginToMain(mobile);
        // addCoupon gets the user id, plan 10 and 16800; the id it returns is the one the
        // membership log line must contain.
        long coupon = server.addCoupon(server.userId(mobile), 10, 16800);
        SupportHopeActivity.open(main, 10);
        SupportHopeActivity hope = next(SupportHopeActivity.class);
        LineNextView join = hope.findViewById(R.id.btn_join);
        waitUntil("the plans", () -> "加入".equals(join.getText()));
        click(hope.findViewById(R.id.cb_agreement));
        click(join);
        waitUntil("the success page", () -> hope.findViewById(R.id.cl_pay_success).getVisibility() == View.VISIBLE);
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("Membership: user " + server.userId(mobile)
                + " payType 10 with coupon " + coupon)));

        SupportHopeActivity.open(main, 10);
        SupportHopeActivity again = next(SupportHopeActivity.class);
        LineNextView owned = again.findViewById(R.id.btn_join);
        waitUntil("the owned plan", () -> "已加入".equals(owned.getText()));
        click(owned);
        settle(300);
        // The owned plan offers no payment: no choosePayPopup fragment exists and the success view
        // stays hidden after the click.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("choosePayPopup"));
        assertEquals(View.GONE, again.findViewById(R.id.cl_pay_success).getVisibility());
    }
}
