/*
 * Checks that BaseBottomDialog's two setter and getter pairs share one listener. A value set
 * through either name is read back, by identity, from both. Setting null through one name clears
 * the other.
 */
package com.jalvelix.baselib.widght.popupwindow;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Callers set the button listener as setBtnOnClickListener / btnOnClickListener while the popups
 * read it as getOnBtnClickListener / onBtnClickListener: both names are one listener.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseBottomDialogTest {

    /**
     * A listener with empty callbacks. Each call gives a new instance so assertSame can tell them
     * apart.
     */
    private static BaseBottomDialog.BtnOnClickListener listener() {
        return new BaseBottomDialog.BtnOnClickListener() {
            @Override
            public void onTopClick() {
            }

            @Override
            public void onBottomClick() {
            }
        };
    }

    @Test
    public void aListenerSetUnderOneNameIsReadUnderTheOther() {
        BaseBottomDialog dialog = new BaseBottomDialog();
        BaseBottomDialog.BtnOnClickListener first = listener();
        dialog.setBtnOnClickListener(first);
        assertSame(first, dialog.getOnBtnClickListener());

        BaseBottomDialog.BtnOnClickListener second = listener();
        dialog.setOnBtnClickListener(second);
        assertSame(second, dialog.getBtnOnClickListener());
        assertSame(second, dialog.getOnBtnClickListener());

        // Null is accepted and clears the shared listener.
        dialog.setBtnOnClickListener(null);
        assertNull(dialog.getOnBtnClickListener());
    }
}
