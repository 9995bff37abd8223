/*
 * Walks a new user through the setup screen, where next_view moves on a step only after that
 * step's input passes its checks. It then reads the saved profile back from the test server's user
 * record. The avatar test moves on to the picture step and uploads a picked image. Through Glide
 * it checks that the stored URL is what both the setup screen and the profile page show.
 */
package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.request.Request;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;
import com.jalvelix.hopetest.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Calendar;
import java.util.Map;

public class SetUserInfoJobsTest extends ProfileJobTest {

    /** Name, sex, birthday (confirmed), password; the account is saved and the main screen opens. */
    @Test
    public void newUserSetsUpProfile() {
        String mobile = "13800000012";
        SetUserInfoActivity set = login(mobile);
        LineNextView next = set.findViewById(R.id.next_view);
        TextView name = set.findViewById(R.id.et_name);
        type(name, "");
        click(next);
        assertEquals("昵称不能为空", lastToast());
        // Eleven characters exceed the 10-character limit, so the step stays with a toast.
        type(name, "一二三四五六七八九十一");
        click(next);
        assertEquals("昵称的长度必须在10个汉字以内", lastToast());
        type(name, "小希望");
        click(next);

        click(set.findViewById(R.id.rb_female));
        click(set.findViewById(R.id.tv_birthday));
        // The picker is accepted with its default date, which the assertion below expects to be
        // January 1 twenty years before the current year.
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.iv_sure));
        DialogFragment sure = dialog(set, "birthdaySurePopup");
        click(sure.getDialog().findViewById(R.id.tv_sure));
        int year = Calendar.getInstance().get(Calendar.YEAR) - 20;
        click(next);

        TextView password = set.findViewById(R.id.et_password);
        // Five characters fail the 6 to 20 length rule; hope123 has seven and passes.
        type(password, "12345");
        click(next);
        assertEquals("密码长度必须在6~20位之间", lastToast());
        type(password, "hope123");
        type(set.findViewById(R.id.et_qq), "12345678");
        click(next);
        next(MainActivity.class);

        // emptyPassword turns false once the password reaches the server, and the other fields are
        // read only after that.
        waitUntil("password set", () -> Boolean.FALSE.equals(server.user(mobile).get("emptyPassword")));
        Map<String, Object> user = server.user(mobile);
        assertEquals("小希望", user.get("nickName"));
        assertEquals("F", user.get("sex"));
        assertEquals(year + "-01-01", user.get("birthday"));
        assertEquals("12345678", user.get("qq"));
    }

    /** On the avatar page a picked picture is sent; it shows there and on the profile page. */
    @Test
    public void newUserSetsAvatar() throws IOException {
        String mobile = "13800000112";
        SetUserInfoActivity set = login(mobile);
        // Two taps on next_view reach the step holding tv_set_avatar.
        click(set.findViewById(R.id.next_view));
        click(set.findViewById(R.id.next_view));
        pickPicture(set, set.findViewById(R.id.tv_set_avatar), 600, 600);
        // headImgUrl starts empty for the new user and changes once the upload is stored.
        waitUntil("the avatar stored", () -> !"".equals(server.user(mobile).get("headImgUrl")));
        String url = (String) server.user(mobile).get("headImgUrl");
        waitUntil("the avatar shown", () -> shows(set.findViewById(R.id.iv_avatar), url));

        // Skipping the rest through the jump popup opens the main screen, where the profile must
        // show the same URL.
        click(set.findViewById(R.id.tv_jump));
        click(dialog(set, "jumpLinkPopup").getDialog().findViewById(R.id.tv_init));
        MainActivity main = next(MainActivity.class);
        openDrawer(main);
        click(main.findViewById(R.id.view_click_user));
        UserInfoActivity profile = next(UserInfoActivity.class);
        waitUntil("the avatar on the profile", () -> shows(profile.findViewById(R.id.iv_avatar), url));
    }

    /** Glide finished loading this URL into the view. */
    private static boolean shows(ImageView view, String url) {
        // Glide keeps its request in the view's tag under glide_custom_view_target_tag, and the
        // URL is matched within the request's text form.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request instanceof Request && ((Request) request).isComplete() && request.toString().contains(url);
    }
}
