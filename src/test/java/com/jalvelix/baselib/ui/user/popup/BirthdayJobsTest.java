/*
 * Signs up a new account by code and sets its birthday to today's month and day with the wheel
 * picker. On the main screen it then checks the birthday greeting popup: the coupon web popup it
 * opens, the age texts, the play button's animation, the wrong-birthday page and closing. The
 * steps follow the order the setup screens expect. The session age and each page change finish in
 * the background, so the test polls for them rather than reading them at once.
 */
package com.jalvelix.baselib.ui.user.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.ui.user.SetUserInfoActivity;
import com.jalvelix.baselib.ui.welfare.popup.CampWebViewPopup;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.widght.wheelview.LoopView;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** On the birthday the greeting shows the age and the birthday coupon page offers the coupon. */
public class BirthdayJobsTest extends MainJobTest {

    @Test
    public void birthdayGreetingAndCoupon() {
        SetUserInfoActivity set = (SetUserInfoActivity) loginByCode("13800000044");
        type(set.findViewById(R.id.et_name), "小寿星");
        click(set.findViewById(R.id.next_view));
        click(set.findViewById(R.id.tv_birthday));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels count from index 0, and Calendar.MONTH already counts from 0, but
        // DAY_OF_MONTH starts at 1, so the day moves down by one: on the 5th the day wheel is set
        // to index 4.
        Calendar today = Calendar.getInstance();
        ((LoopView) picker.findViewById(R.id.month)).setInitPosition(today.get(Calendar.MONTH));
        ((LoopView) picker.findViewById(R.id.day)).setInitPosition(today.get(Calendar.DAY_OF_MONTH) - 1);
        click(picker.findViewById(R.id.iv_sure));
        // Confirming the date brings up a second dialog, found by its fragment tag, whose sure
        // button must be tapped before setup goes on.
        DialogFragment sure = dialog(set, "birthdaySurePopup");
        click(sure.getDialog().findViewById(R.id.tv_sure));
        // Two more taps on the next view finish setup, after which the main screen is expected.
        click(set.findViewById(R.id.next_view));
        click(set.findViewById(R.id.next_view));
        MainActivity main = next(MainActivity.class);
        // The age reaches the session user only after the server answers, so the test polls until
        // it reads 20 before showing the greeting.
        waitUntil("the age", () -> UserSession.getUser().getAge() == 20);

        BirthdayPopup popup = new BirthdayPopup();
        popup.show(main.getSupportFragmentManager(), "birthdayPopup");
        CampWebViewPopup coupon = dialog(main, "campWebViewPopup");
        assertEquals(Config.URL.getWebURL(Config.URL.BIRTHDAY_COUPON), coupon.getActivityUrl());
        BirthdayCouponFragment page = popup.getBirthdayCouponFragment();
        assertEquals("今天是你", page.mBind.tvDay.getText().toString());
        assertEquals("18", page.mBind.tvAge.getText().toString());
        assertEquals("零24个月", page.mBind.tvRemainAge.getText().toString());

        // the first tap on play turns the avatar and shows the pause button
        page.mBind.ivPlay.performClick();
        assertTrue(page.getRotateAnimation().isRunning());
        assertEquals(R.drawable.ic_cp_guide_pause, shadowOf(page.mBind.ivPlay.getDrawable()).getCreatedFromResId());

        click(page.mBind.btnCancel);
        // Cancel moves the greeting's pager to the wrong-birthday page, whose fragment is created
        // and resumed later, so the wait checks both.
        waitUntil("the wrong-birthday page", () -> popup.getBirthdayWrongFragment() != null && popup.getBirthdayWrongFragment().isResumed());
        click(popup.getBirthdayWrongFragment().mBind.titleBar.getBack());
        // The wrong page's back button returns the pager to its first item, the coupon page.
        assertEquals(0, popup.mBind.viewPager.getCurrentItem());
        click(page.mBind.btnThank);
        // Thank closes the greeting; the fragment's removal commits later, so the tag lookup is
        // polled until it gives null.
        waitUntil("the greeting closed", () -> main.getSupportFragmentManager().findFragmentByTag("birthdayPopup") == null);
    }
}
