/*
 * Binds and unbinds QQ, e-mail and WeChat from the drawer's bind screen for one fixed number,
 * checking the server's stored user fields and the screen's labels. input and unbind wrap the
 * popup and confirm-dialog steps. The WeChat step must show the not-installed toast before
 * installWeChat, then take a WeChat answer.
 */
package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.jalvelix.baselib.R;
import com.jalvelix.hopetest.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BindAccountJobsTest extends ProfileJobTest {

    private static final String MOBILE = "13800000016";

    private static Object stored(String key) {
        return server.user(MOBILE).get(key);
    }

    private static String text(BindAccountActivity bind, int id) {
        return ((TextView) bind.findViewById(id)).getText().toString();
    }

    /** Types into the input popup and submits; answers the toast. */
    private static String input(BindAccountActivity bind, int row, String text) {
        // Returns the newest toast, so a submit that raises none yields an earlier one; the
        // successful binds therefore wait on their own toast or stored value instead.
        click(bind.findViewById(row));
        Dialog popup = dialog(bind, "inputTomorrowPopup").getDialog();
        type(popup.findViewById(R.id.et_content), text);
        click(popup.findViewById(R.id.iv_submit));
        return lastToast();
    }

    private static void unbind(BindAccountActivity bind, int button) {
        // Cleared first so the wait cannot match the success toast left by an earlier unbind.
        org.robolectric.shadows.ShadowToast.reset();
        click(bind.findViewById(button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil("unbound", () -> "解绑成功".equals(lastToast()));
    }

    /** The drawer's "绑定" binds QQ, e-mail and WeChat to the account and unbinds them. */
    @Test
    public void bindsAndUnbindsAccounts() {
        MainActivity main = loginToMain(MOBILE);
        openDrawer(main);
        click(main.findViewById(R.id.menu_bind_other));
        BindAccountActivity bind = next(BindAccountActivity.class);

        assertEquals("内容不能为空哦~", input(bind, R.id.fl_unbind_qq, ""));
        input(bind, R.id.fl_unbind_qq, "12345678");
        waitUntil("QQ bound", () -> "绑定成功".equals(lastToast()));
        assertEquals("12345678", stored("qq"));
        assertEquals("已绑定12345678", text(bind, R.id.tv_qq_number));

        assertEquals("邮箱格式不正确", input(bind, R.id.fl_unbind_email, "hope.example"));
        // 40 + 13 = 53 characters, past the 50 limit, while the address itself is well formed.
        assertEquals("50字以内~", input(bind, R.id.fl_unbind_email, "a".repeat(40) + "@hope.example"));
        input(bind, R.id.fl_unbind_email, "me@hope.example");
        waitUntil("mail bound", () -> "me@hope.example".equals(stored("mailbox")));
        assertEquals("已绑定me@hope.example", text(bind, R.id.tv_email));

        click(bind.findViewById(R.id.fl_unbind_wx));
        assertEquals("微信版本过低或未安装，请先更新微信", lastToast());
        installWeChat();
        click(bind.findViewById(R.id.fl_unbind_wx));
        // The answer's name 'bind16' becomes the open id 'wx-bind16' on the server and '微信bind16'
        // in the label.
        weChatAnswers("bind16");
        waitUntil("WeChat bound", () -> "wx-bind16".equals(stored("wxOpenId")));
        waitUntil("shown", () -> "已绑定微信bind16".equals(text(bind, R.id.tv_wx_name)));

        unbind(bind, R.id.tv_unbind_qq);
        // Unbinding leaves an empty string in the record, not a missing key.
        assertEquals("", stored("qq"));
        unbind(bind, R.id.tv_unbind_wx);
        assertEquals("", stored("wxOpenId"));
    }
}
