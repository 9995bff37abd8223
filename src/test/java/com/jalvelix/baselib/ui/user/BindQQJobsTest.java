/*
 * Applies for a QQ binding twice on the QQ screen. Each apply types a number, confirms an
 * AlertDialog whose title is checked, and waits for the server record to hold that number.
 */
package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.jalvelix.baselib.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BindQQJobsTest extends ProfileJobTest {

    private static final String MOBILE = "13800000017";

    private static void apply(BindQQActivity bind, String qq, String title) {
        type(bind.findViewById(R.id.et_qq_number), qq);
        click(bind.findViewById(R.id.btn_sure));
        // The latest dialog is cast to AlertDialog so its positive button can be clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil("QQ " + qq + " saved", () -> qq.equals(server.user(MOBILE).get("qq")));
    }

    /** The QQ screen (opened by class name) applies for binding a QQ number, then for another one. */
    @Test
    public void appliesForQQ() {
        loginToMain(MOBILE);
        BindQQActivity bind = launch(BindQQActivity.class);
        type(bind.findViewById(R.id.et_qq_number), "1234");
        click(bind.findViewById(R.id.btn_sure));
        // Four digits are rejected by the format check before any dialog opens.
        assertEquals("QQ号码格式不正确", lastToast());

        apply(bind, "12345678", "查收qq邮箱进行验证");
        waitUntil("verifying", () -> "验证中".equals(((TextView) bind.findViewById(R.id.tv_status)).getText().toString()));
        assertEquals(1, ((Number) server.user(MOBILE).get("qqStatus")).intValue());
        // With a number already on record, the confirm dialog's title changes to the rebind
        // question.
        apply(bind, "87654321", "确定重新绑定吗？");
    }
}
