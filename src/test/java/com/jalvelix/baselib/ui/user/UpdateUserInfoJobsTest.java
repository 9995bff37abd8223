/*
 * Edits profile fields one at a time: each row of UserInfoActivity opens UpdateUserInfoActivity
 * for one field. save types into that field and taps save, and saved waits for the test server's
 * record of MOBILE to hold the value. The second test clears the signature of a seeded user before
 * opening the profile.
 */
package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jalvelix.baselib.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.EarlierRecord;

public class UpdateUserInfoJobsTest extends ProfileJobTest {

    /**
     * openProfile and saved both use this number, so the edits and the server checks read the same
     * user.
     */
    private static final String MOBILE = "13800000015";

    private static UpdateUserInfoActivity edit(UserInfoActivity page, int row) {
        click(page.findViewById(row));
        return next(UpdateUserInfoActivity.class);
    }

    /**
     * field is the input id, which differs per editor: content for the text fields, et_sign for
     * the signature.
     */
    private static void save(UpdateUserInfoActivity edit, int field, String text) {
        type(edit.findViewById(field), text);
        click(edit.findViewById(R.id.tv_save_info));
    }

    private static void saved(String key, String value) {
        // The check calls value.equals, so a null field on the server keeps the wait going instead
        // of throwing.
        waitUntil(key + " saved", () -> value.equals(server.user(MOBILE).get(key)));
    }

    /** Each row of the profile page edits one field (updateUserV2); the page shows the new value. */
    @Test
    public void editsOneFieldAtATime() {
        UserInfoActivity page = openProfile(MOBILE);
        UpdateUserInfoActivity nick = edit(page, R.id.menu_nick_name);
        save(nick, R.id.content, "");
        assertEquals("昵称不能为空", lastToast());
        // Eleven characters exceed the 10-character nickname limit; for the job the limit is 8, so
        // nine characters are refused.
        save(nick, R.id.content, "一二三四五六七八九十一");
        assertEquals("昵称的长度必须在10个汉字以内", lastToast());
        save(nick, R.id.content, "小希望");
        saved("nickName", "小希望");
        assertEquals("小希望", ((TextView) page.findViewById(R.id.nick_name)).getText().toString());

        UpdateUserInfoActivity job = edit(page, R.id.menu_jobs);
        save(job, R.id.content, "");
        assertEquals("职业不能为空", lastToast());
        save(job, R.id.content, "一二三四五六七八九");
        assertEquals("最多8个字哦", lastToast());
        save(job, R.id.content, "设计师");
        saved("job", "设计师");

        UpdateUserInfoActivity sex = edit(page, R.id.ll_sex);
        click(sex.findViewById(R.id.female));
        click(sex.findViewById(R.id.tv_save_info));
        saved("sex", "F");
        assertEquals("女", ((TextView) page.findViewById(R.id.tv_sex)).getText().toString());

        save(edit(page, R.id.menu_sign), R.id.et_sign, "做更好的自己");
        saved("sign", "做更好的自己");

        // no row opens the phone field: a link opens it by class name
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateUserInfoActivity.class);
        // The upField extra mobile selects the phone field, and the value is expected to be saved
        // under phoneNum.
        save(launch(UpdateUserInfoActivity.class, intent.putExtra("upField", "mobile")), R.id.content, "010-8888");
        saved("phoneNum", "010-8888");
    }

    /** The signature row of a user who never set one opens an empty editor, its counter at 0. */
    @Test
    public void signEditorOfAUserWithoutSign() {
        server.addUser("13800000115");
        // The signature is cleared in the stored record before login, so the profile reads a user
        // who never set one.
        EarlierRecord.set(server, "13800000115", "sign", null);
        UpdateUserInfoActivity sign = edit(openProfile("13800000115"), R.id.menu_sign);
        assertEquals("", ((TextView) sign.findViewById(R.id.et_sign)).getText().toString());
        assertEquals("0/40", ((TextView) sign.findViewById(R.id.sign_content_size)).getText().toString());
    }
}
