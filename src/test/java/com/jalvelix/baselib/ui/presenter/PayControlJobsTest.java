/*
 * Pays a support amount of type 28 on a SupportHopeActivity built by hand. It covers amount
 * validation in the ChoosePayPopup and a WeChat round trip answered through the WeChat SDK's own
 * message channel. It then makes an Alipay payment whose PayTask.payV2 is replaced by the
 * PaidAlipay shadow, and a product order through ProductPayControl. Results are read from toasts,
 * server log lines, WxPayEvent posts collected by PayAnswers and the club screen's views. Amounts
 * appear in the log in cents, so 1200 becomes 120000.
 */
package com.jalvelix.baselib.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.jalvelix.baselib.BasicConfig;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.eventbus.WxPayEvent;
import com.jalvelix.baselib.ui.SupportHopeActivity;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.widght.popupwindow.ChoosePayPopup;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;
import com.jalvelix.hopetest.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paying a support amount. WeChat is asked and answers cancelled; Alipay answers PAID here (this test's own
 * stand-in), so the club screen shows the success page, while the server still holds the order unpaid and nothing is
 * added to the paid total.
 */
@Config(shadows = PayControlJobsTest.PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
public class PayControlJobsTest extends MainJobTest {

    /**
     * Robolectric can shadow PayTask only because the class config lists com.alipay.sdk.app as
     * instrumented; every payV2 call then returns just resultStatus 9000 without running the SDK's
     * own code.
     */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            Map<String, String> answer = new HashMap<>();
            answer.put("resultStatus", "9000");
            return answer;
        }
    }

    public static class PayAnswers {
        /**
         * Filled on EventBus's posting thread; only events posted after the register call are
         * seen.
         */
        final List<WxPayEvent> events = new ArrayList<>();

        @Subscribe
        public void onPayAnswer(WxPayEvent event) {
            events.add(event);
        }
    }

    @Test
    public void payTheSupportAmount() {
        installWeChat();
        // this WeChat takes pay requests at its pay entry
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.tencent.mm")
                .applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        MainActivity main = loginToMain("13800000043");
        SupportHopeActivity.open(main, 28);
        // Built from the pending intent instead of through next(), so the test keeps the
        // controller for the pause and resume after WeChat.
        ActivityController<SupportHopeActivity> club = Robolectric.buildActivity(SupportHopeActivity.class, nextIntent()).setup();
        SupportHopeActivity hope = club.get();
        waitUntil("the partner plan", () -> hope.getBuyVipVm().getPayTypeModel() != null);
        click(hope.findViewById(R.id.cb_agreement));
        click(hope.findViewById(R.id.btn_join));
        ChoosePayPopup pay = dialog(hope, "choosePayPopup");
        click(pay.mBind.flNext);
        assertEquals("请输入扶持金额", lastToast());
        type(pay.mBind.etInput, "500");
        click(pay.mBind.flNext);
        assertEquals("金额不能低于1000元", lastToast());
        // A lone '.' gets the same empty-amount toast as no input at all.
        type(pay.mBind.etInput, ".");
        click(pay.mBind.flNext);
        assertEquals("请输入扶持金额", lastToast());
        type(pay.mBind.etInput, "2000000");
        click(pay.mBind.flNext);
        assertEquals("金额太大啦", lastToast());

        // WeChat: the order, its prepay id, then WeChat opens to pay it; it answers cancelled (WXPayEntryActivity)
        type(pay.mBind.etInput, "1200");
        click(pay.wxView);
        click(pay.mBind.flNext);
        Intent toWeChat = nextIntent();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The prepay id carries a two-character prefix that the logged order number lacks, hence
        // substring(2) when matching the log line.
        String prepay = toWeChat.getStringExtra("_wxapi_payreq_prepayid");
        assertTrue(server.log().stream().anyMatch(l -> l.matches("Order " + prepay.substring(2)
                + ": wx payType 28 amount 120000 platform 0 user \\d+ \\(unpaid\\)")));
        PayAnswers answers = new PayAnswers();
        EventBus.getDefault().register(answers);
        // Registered just before this answer so its single event is counted; -2 must come back
        // unchanged as payStatus.
        wechatAnswersPay(-2);
        // The entry activity finishes itself once it has handled the response.
        assertTrue(next(WXPayEntryActivity.class).isFinishing());
        assertEquals(1, answers.events.size());
        assertEquals(-2, answers.events.get(0).payStatus);
        assertEquals(28, answers.events.get(0).payType);
        // Pause then resume plays the return from WeChat; afterwards the join button must be
        // usable again and the success panel still hidden.
        club.pause().resume();
        assertTrue(hope.findViewById(R.id.btn_join).isEnabled());
        assertEquals(View.GONE, hope.findViewById(R.id.cl_pay_success).getVisibility());

        // Alipay (paid here)
        click(hope.findViewById(R.id.btn_join));
        pay = dialog(hope, "choosePayPopup");
        type(pay.mBind.etInput, "1200");
        click(pay.aliView);
        click(pay.mBind.flNext);
        waitUntil("the success page", () -> hope.findViewById(R.id.cl_pay_success).getVisibility() == View.VISIBLE);
        waitUntil("the pay log", () -> server.log().contains("POST payService/getPayLog -> 1 成功"));
        assertTrue(server.log().stream().anyMatch(l -> l.contains(": ali payType 28 amount 120000 ") && l.endsWith("(unpaid)")));
        assertEquals(0, UserSession.getUser().getPayedTotalMoney());

        // the product engine (no screen uses it yet): an order for two, paid in Alipay
        ProductPayControl product = new ProductPayControl(hope);
        // -1 marks that no success callback has come yet; the wait below needs the callback's
        // payType, 7.
        int[] paid = {-1};
        product.setPayCallBack(new ProductPayControl.AliPayCallBack() {
            public void setPaySuccess(int payType) {
                paid[0] = payType;
            }

            public void startPay() {
            }

            public void finishPay() {
            }
        });
        // Two items at 39 yuan give 2 × 39 × 100 = 7800 cents in the logged order; the 7 comes
        // back as setPaySuccess's payType, while the log line shows payType 0.
        product.showChoose(2, 39, 7);
        pay = dialog(hope, "choosePayPopup");
        click(pay.aliView);
        click(pay.mBind.flNext);
        waitUntil("the product payment", () -> paid[0] == 7);
        assertTrue(server.log().stream().anyMatch(l -> l.contains(": product payType 0 amount 7800 platform 1 ")));
    }

    /** Plays WeChat answering a pay request, through the served SDK's channel to the app's wxapi.WXPayEntryActivity. */
    private static void wechatAnswersPay(int errCode) {
        Context app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The response is serialized into the bundle the SDK carries, and the token entry is then
        // added to that same bundle.
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        // The URI names the app's configured WeChat app id.
        args.content = "weixin://sendresp?appid=" + BasicConfig.getInstance().getWX_APP_ID();
        args.bundle = bundle;
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        // The wrapper reports WeChat's package to send, so the message goes out in WeChat's name
        // rather than the test app's.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
    }
}
