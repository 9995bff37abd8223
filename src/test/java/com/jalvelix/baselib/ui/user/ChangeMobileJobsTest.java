/*
 * Moves an account from one mobile number to an already registered one through two
 * ChangeMobileActivity steps, first the number and then its SMS code, followed by a confirm
 * dialog. The checks at the end require the server's user id to sit under the new number and the
 * session's mobile to have changed.
 */
package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.UserSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChangeMobileJobsTest extends ProfileJobTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A new number (already registered) and its SMS code move the account there; the old account goes. */
    @Test
    public void changesMobile() {
        String mobile = "13800000011";
        String taken = "13800000111";
        // Registering the target number first is what makes step two show the have-user notice.
        server.addUser(taken);
        UserInfoActivity page = openProfile(mobile);
        String id = server.userId(mobile);
        click(page.findViewById(R.id.menu_update_mobile));
        ChangeMobileActivity step1 = next(ChangeMobileActivity.class);
        assertEquals("当前手机号：" + mobile, text(step1, R.id.tv_now_mobile));
        TextView number = step1.findViewById(R.id.et_mobile);
        click(step1.findViewById(R.id.btn_next));
        assertEquals("手机号码不能为空", lastToast());
        // Seven digits fail the format check.
        type(number, "1380000");
        click(step1.findViewById(R.id.btn_next));
        assertEquals("输入的手机号码格式不对", lastToast());
        type(number, taken);
        click(step1.findViewById(R.id.btn_next));

        // The same activity class serves both steps, and next() returns the second instance.
        ChangeMobileActivity step2 = next(ChangeMobileActivity.class);
        waitUntil("registered number noticed", () -> step2.findViewById(R.id.tv_have_user).getVisibility() == View.VISIBLE);
        // The code is the one sent to the new number, not to the current one.
        String code = smsCode(taken);
        click(step2.findViewById(R.id.btn_next));
        assertEquals("验证不能为空", lastToast());
        type(step2.findViewById(R.id.et_mobile), code);
        click(step2.findViewById(R.id.btn_next));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认更换吗", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        click(confirm.findViewById(R.id.tv_sure));

        ChangeMobileSuccessActivity done = next(ChangeMobileSuccessActivity.class);
        assertEquals(taken, text(done, R.id.tv_mobile));
        // The account itself moved: its id now resolves from the new number only.
        assertEquals(id, server.userId(taken));
        assertNull(server.userId(mobile));
        assertEquals(taken, UserSession.getUser().getMobile());
    }
}
