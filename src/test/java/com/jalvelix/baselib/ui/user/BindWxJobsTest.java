/*
 * Binds and then unbinds WeChat on the WeChat screen, with weChatAnswers playing WeChat's reply
 * each time and the stored wxOpenId checked on the server.
 */
package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalvelix.baselib.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BindWxJobsTest extends ProfileJobTest {

    private static final String MOBILE = "13800000018";

    private static String status(BindWxActivity bind) {
        return ((TextView) bind.findViewById(R.id.tv_bind_status)).getText().toString();
    }

    /** The WeChat screen (opened by class name) binds the WeChat that answers, then unbinds it after re-asking. */
    @Test
    public void bindsAndUnbindsWeChat() {
        loginToMain(MOBILE);
        installWeChat();
        BindWxActivity bind = launch(BindWxActivity.class);
        assertEquals("尚未绑定微信", status(bind));
        click(bind.findViewById(R.id.tv_bind));
        weChatAnswers("bind18");
        // The screen closes itself once the binding succeeds.
        waitUntil("bound", bind::isFinishing);
        assertEquals("wx-bind18", server.user(MOBILE).get("wxOpenId"));

        // A fresh instance reads the bound state, showing the status and the nickname built from
        // 'bind18'.
        BindWxActivity again = launch(BindWxActivity.class);
        assertEquals("已经绑定微信", status(again));
        assertEquals("微信bind18", ((TextView) again.findViewById(R.id.tv_nick_name)).getText().toString());
        click(again.findViewById(R.id.tv_bind));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Unbinding also goes through WeChat, so WeChat must answer again before the server clears
        // the open id to an empty string.
        weChatAnswers("bind18");
        waitUntil("unbound", () -> "尚未绑定微信".equals(status(again)));
        assertEquals("", server.user(MOBILE).get("wxOpenId"));
        assertTrue(server.log().contains("POST userService/unBindWx -> 1 成功"));
    }
}
