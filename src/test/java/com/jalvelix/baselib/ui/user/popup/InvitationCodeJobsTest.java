/*
 * Walks the invitation-code popup from the setup screen. An empty code only toasts. An unknown
 * code and the user's own code show the error view. The code of a second seeded account makes the
 * server record a follow. Entering that code again reports it as used, and the follow icon then
 * toggles the follow state off and back on. The test ends by leaving setup for the main screen.
 */
package com.jalvelix.baselib.ui.user.popup;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.ui.user.ProfileJobTest;
import com.jalvelix.baselib.ui.user.SetUserInfoActivity;
import com.jalvelix.hopetest.ui.MainActivity;

import org.junit.Test;

import backend.EarlierRecord;

public class InvitationCodeJobsTest extends ProfileJobTest {

    /**
     * Waits for the popup's error view, keeps its message, then taps the retry button before
     * returning the message. This way each error is dismissed before the next code is typed into
     * the same field.
     */
    private static String error(Dialog d) {
        waitUntil("error view", () -> d.findViewById(R.id.view_error).getVisibility() == View.VISIBLE);
        String text = ((TextView) d.findViewById(R.id.tv_error_info)).getText().toString();
        click(d.findViewById(R.id.btn_try));
        return text;
    }

    /** Skipping the setup asks for an invitation code; a good code shows the inviter, who is then followed. */
    @Test
    public void invitationCodeFollowsInviter() {
        // addUser returns the new account's code, which is typed later as the valid code.
        String inviter = server.addUser("13800000013");
        EarlierRecord.set(server, "13800000013", "sex", "M");
        SetUserInfoActivity set = login("13800000113");
        click(set.findViewById(R.id.tv_jump));
        click(dialog(set, "jumpLinkPopup").getDialog().findViewById(R.id.tv_write));
        Dialog d = dialog(set, "invitationCodePopup").getDialog();
        TextView code = d.findViewById(R.id.et_code);
        click(d.findViewById(R.id.btn_submit));
        assertEquals("邀请码不能为空哦！", lastToast());
        type(code, "999");
        click(d.findViewById(R.id.btn_submit));
        assertEquals("系统没找到这个邀请码！\n是不是写错了？", error(d));
        // The logged-in user's own hoperID, read from the server, must be refused as a
        // self-invitation.
        type(code, server.user("13800000113").get("hoperID").toString());
        click(d.findViewById(R.id.btn_submit));
        assertEquals("这是你自己的邀请码哦！\n不能邀请自己", error(d));

        type(code, inviter);
        click(d.findViewById(R.id.btn_submit));
        // The follow is confirmed from the server log line for the beFans call rather than from
        // the screen.
        waitUntil("inviter followed", () -> server.log().contains("POST userFansService/beFans -> 1 成功"));
        assertEquals("hope0013", ((TextView) d.findViewById(R.id.tv_nick_name)).getText().toString());
        click(d.findViewById(R.id.btn_ok));

        click(set.findViewById(R.id.tv_invitation));
        Dialog again = dialog(set, "invitationCodePopup").getDialog();
        type(again.findViewById(R.id.et_code), inviter);
        click(again.findViewById(R.id.btn_submit));
        // On the second entry the used-code toast and the follow status arrive after server
        // replies, so both are polled.
        waitUntil("used code", () -> "你已经填过邀请了码哦，不可重复领取".equals(lastToast()));
        TextView status = again.findViewById(R.id.tv_fans_status);
        waitUntil("already a fan", () -> "守护成功，已经是他的粉丝".equals(status.getText().toString()));
        // the inviter is already followed: the first tap unfollows
        click(again.findViewById(R.id.iv_popup));
        assertEquals("已取消守护对方", status.getText().toString());
        // A pause between the two taps lets the unfollow finish before the follow is asked for
        // again.
        settle(500);
        click(again.findViewById(R.id.iv_popup));
        assertEquals("守护成功，已经是他的粉丝", status.getText().toString());
        click(again.findViewById(R.id.btn_ok));

        click(set.findViewById(R.id.tv_jump));
        click(dialog(set, "jumpLinkPopup").getDialog().findViewById(R.id.tv_init));
        next(MainActivity.class);
    }
}
