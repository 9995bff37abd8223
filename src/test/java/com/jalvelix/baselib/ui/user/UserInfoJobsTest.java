/*
 * Checks the profile screen for a seeded account, opened through openProfile from the parent test
 * class. The nickname, ID, phone and sex must match the server's record, and the exit view must
 * lead to the login screen with no session user left.
 */
package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.UserSession;

import org.junit.Test;

public class UserInfoJobsTest extends ProfileJobTest {

    /**
     * Reads the current text of the view with this id, which must be a TextView or the cast
     * throws.
     */
    private static String text(UserInfoActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The drawer opens the profile page with the account's data; "退出登录" logs out to the login screen. */
    @Test
    public void profilePageShowsUserAndLogsOut() {
        String mobile = "13800000014";
        UserInfoActivity page = openProfile(mobile);
        assertEquals("hope0014", text(page, R.id.nick_name));
        // The expected ID is read from the server's own user record, so it is not hard-coded here.
        assertEquals("Hope ID：" + server.user(mobile).get("hoperID"), text(page, R.id.tv_hoper_id));
        assertEquals(mobile, text(page, R.id.phone_number));
        assertEquals("未设置", text(page, R.id.tv_sex));

        click(page.findViewById(R.id.tv_exit));
        next(LoginActivity.class);
        assertNull(UserSession.getUser());
    }
}
