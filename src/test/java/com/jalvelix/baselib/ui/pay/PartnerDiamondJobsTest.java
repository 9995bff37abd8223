/*
 * Runs a level-3 partner through the diamond switch on the support page for type 24. The deduction
 * route comes first and is refused for lack of earlier support; the paid route must then place an
 * Alipay order for 898 yuan. Popups are found by tag, and the pay-success panel must stay hidden
 * after both routes.
 */
package com.jalvelix.baselib.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.ui.SupportHopeActivity;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.widght.popupwindow.ChoosePayPopup;
import com.jalvelix.baselib.widght.popupwindow.TipRemindPopup;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;
import com.jalvelix.hopetest.ui.SplashScreenActivity;

import org.junit.Test;

/** A partner who is not a diamond member switches to diamond by paying or by deducting earlier support. */
public class PartnerDiamondJobsTest extends MainJobTest {

    @Test
    public void partnerToDiamond() {
        String mobile = "13800000040";
        loginToMain(mobile);
        backend.EarlierSupport.partner(server, mobile, 3);
        // Relaunching from the splash and then waiting on the session brings the seeded partner
        // level into UserSession before the page opens.
        launch(SplashScreenActivity.class);
        MainActivity main = next(MainActivity.class);
        waitUntil("the partner level", () -> UserSession.getUser().getPartnerLevel() == 3);
        SupportHopeActivity.open(main, 24);
        SupportHopeActivity hope = next(SupportHopeActivity.class);
        waitUntil("the diamond plan", () -> hope.getBuyVipVm().getPayTypeModel() != null);
        click(hope.findViewById(R.id.cb_agreement));

        click(hope.findViewById(R.id.btn_join));
        // The tags 'TipRemindPopup' and 'tipRemindPopup' differ only in case and find two
        // different popups: the diamond offer here and the deduction confirmation below.
        SupportBuyDiamondPopup diamond = dialog(hope, "TipRemindPopup");
        assertTrue(diamond.mBind.tvRemind.getText().toString().contains("立减 100 "));
        click(diamond.mBind.btnCancel);
        TipRemindPopup sure = dialog(hope, "tipRemindPopup");
        assertTrue(((TextView) sure.getDialog().findViewById(R.id.tv_info)).getText().toString().contains("扣除898元"));
        click(sure.getDialog().findViewById(R.id.btn_next));
        waitUntil("the refusal", () -> "合伙人扶持金额不足".equals(lastToast()));
        assertEquals(View.GONE, hope.findViewById(R.id.cl_pay_success).getVisibility());

        click(hope.findViewById(R.id.btn_join));
        diamond = dialog(hope, "TipRemindPopup");
        click(diamond.mBind.btnNext);
        ChoosePayPopup pay = dialog(hope, "choosePayPopup");
        click(pay.aliView);
        click(pay.mBind.flNext);
        // 89800 is 898 yuan in cents (898 × 100), matching the deduction amount; the order's
        // payType is 25 although the page was opened with 24.
        waitUntil("the order", () -> server.log().stream().anyMatch(l -> l.contains(": ali payType 25 amount 89800 ")));
        settle(500);
        assertEquals(View.GONE, hope.findViewById(R.id.cl_pay_success).getVisibility());
    }
}
