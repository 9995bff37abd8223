package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;
import com.jalvelix.hopetest.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;

public class SetUserInfoJobsTest extends ProfileJobTest {

    /** J12: name, sex, birthday (confirmed), password; the account is saved and the main screen opens. */
    @Test
    public void newUserSetsUpProfile() {
        String mobile = "13800000012";
        SetUserInfoActivity set = login(mobile);
        LineNextView next = set.findViewById(R.id.next_view);
        TextView name = set.findViewById(R.id.et_name);
        type(name, "");
        click(next);
        assertEquals("昵称不能为空", lastToast());
        type(name, "一二三四五六七八九十一");
        click(next);
        assertEquals("昵称的长度必须在10个汉字以内", lastToast());
        type(name, "小希望");
        click(next);

        click(set.findViewById(R.id.rb_female));
        click(set.findViewById(R.id.tv_birthday));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.iv_sure));
        DialogFragment sure = dialog(set, "birthdaySurePopup");
        click(sure.getDialog().findViewById(R.id.tv_sure));
        int year = Calendar.getInstance().get(Calendar.YEAR) - 20;
        click(next);

        TextView password = set.findViewById(R.id.et_password);
        type(password, "12345");
        click(next);
        assertEquals("密码长度必须在6~20位之间", lastToast());
        type(password, "hope123");
        type(set.findViewById(R.id.et_qq), "12345678");
        click(next);
        next(MainActivity.class);

        waitUntil("password set", () -> Boolean.FALSE.equals(server.user(mobile).get("emptyPassword")));
        Map<String, Object> user = server.user(mobile);
        assertEquals("小希望", user.get("nickName"));
        assertEquals("F", user.get("sex"));
        assertEquals(year + "-01-01", user.get("birthday"));
        assertEquals("12345678", user.get("qq"));
    }
}
