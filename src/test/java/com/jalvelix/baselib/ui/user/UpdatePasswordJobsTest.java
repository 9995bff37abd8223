/*
 * Opens the profile page of a new user and sets a login password from the update-password screen,
 * checking the toasts and the server's emptyPassword flag.
 */
package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalvelix.baselib.R;

import org.junit.Test;

public class UpdatePasswordJobsTest extends ProfileJobTest {

    /** "修改密码" on the profile page sets the login password (initPassword). */
    @Test
    public void setsPassword() {
        String mobile = "13800000009";
        UserInfoActivity page = openProfile(mobile);
        click(page.findViewById(R.id.menu_update_pwd));
        UpdatePasswordActivity pwd = next(UpdatePasswordActivity.class);
        TextView field = pwd.findViewById(R.id.et_password);
        // An empty submit, then five characters, give the two messages before a valid
        // eight-character password is sent.
        click(pwd.findViewById(R.id.btn_submit));
        assertEquals("你还未输入密码", lastToast());
        type(field, "12345");
        click(pwd.findViewById(R.id.btn_submit));
        assertEquals("密码长度必须在6~20位之间", lastToast());
        type(field, "hope1234");
        click(pwd.findViewById(R.id.btn_submit));
        waitUntil("saved", () -> "修改成功".equals(lastToast()));
        // The screen finishes after the success toast, and the server record no longer marks the
        // password empty.
        assertTrue(pwd.isFinishing());
        assertEquals(false, server.user(mobile).get("emptyPassword"));
    }
}
