/*
 * Claims coupons from the anniversary balloon on the club page: once the balloon is visible, the
 * test taps its weal icon, then its get button. Success means the server logged exactly three
 * lines starting with "Coupon ", the balloon is gone, the reloaded plan model carries a coupon
 * with a positive id, and the coupon list is shown.
 */
package com.jalvelix.baselib.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jalvelix.baselib.R;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;

/** The anniversary balloon hands out the club coupons; the plans then carry them. */
public class CouponBalloonJobsTest extends MainJobTest {

    @Test
    public void receiveTheCouponsFromTheBalloon() {
        MainActivity main = loginToMain("13800000041");
        SupportHopeActivity.open(main);
        SupportHopeActivity hope = next(SupportHopeActivity.class);
        View balloon = hope.findViewById(R.id.balloon_view);
        waitUntil("the balloon", () -> balloon.getVisibility() == View.VISIBLE);
        click(balloon.findViewById(R.id.iv_weal));
        click(balloon.findViewById(R.id.btn_get));
        // The count must equal three, so a different number of logged coupons never satisfies this
        // wait.
        waitUntil("the coupons", () -> server.log().stream().filter(l -> l.startsWith("Coupon ")).count() == 3);
        waitUntil("the plans reloaded with them", () -> balloon.getVisibility() == View.GONE
                && hope.getBuyVipVm().getPayTypeModel().getCoupon().getId() > 0);
        assertEquals(View.VISIBLE, balloon.findViewById(R.id.view_coupon_list).getVisibility());
    }
}
