/*
 * Reads PartnerMoneyView's two text fields through its view binding: the whole part is in
 * numberStart and the two-digit cents are in numberEnd. The growth after start() runs on
 * main-looper time, so idling the looper advances it. The checks cover rounding, the per-second
 * step, the cap, stop, rebinding and release.
 */
package com.jalvelix.baselib.widght.layoutView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvelix.baselib.databinding.ViewPatnerMoneyBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The partner's money in the user drawer: the bound amount, then a per-second growth up to the hourly add value. */
@RunWith(RobolectricTestRunner.class)
public class PartnerMoneyViewTest {
    private PartnerMoneyView moneyView;
    private ViewPatnerMoneyBinding shown;

    @Before
    public void setUp() {
        moneyView = new PartnerMoneyView(RuntimeEnvironment.getApplication());
        // bind() attaches to the child views the PartnerMoneyView already holds, so shown reads
        // exactly what the view displays.
        shown = ViewPatnerMoneyBinding.bind(moneyView);
    }

    @Test
    public void boundAmountIsShownAsWholePartAndCents() {
        moneyView.bindMoney(106.5);
        assertShown("106", "50");
        // Cents are rounded.
        moneyView.bindMoney(106.004);
        assertShown("106", "00");
    }

    @Test
    public void startedAmountGrowsEachSecondByAnHourlyShare() {
        moneyView.bindMoney(100.0);
        moneyView.setAllAddValue(36.0);
        moneyView.start();
        idle(Duration.ofSeconds(10));
        // 36 per hour is 0.01 per second.
        assertShown("100", "10");
    }

    @Test
    public void growthStopsAtTheBoundAmountPlusTheAddValue() {
        moneyView.bindMoney(100.0);
        moneyView.setAllAddValue(36.0);
        moneyView.start();
        // Two hours would add 72, but the amount stops at 100 + 36 = 136.
        idle(Duration.ofHours(2));
        assertShown("136", "00");
    }

    @Test
    public void stoppedAmountStaysAndANewBindStartsOver() {
        moneyView.bindMoney(100.0);
        moneyView.setAllAddValue(36.0);
        moneyView.start();
        idle(Duration.ofSeconds(5));
        moneyView.stop();
        idle(Duration.ofSeconds(30));
        // Five seconds at 0.01 each gave 100.05, and the stopped view stays there through the next
        // 30 s.
        assertShown("100", "05");

        moneyView.bindMoney(200.0);
        moneyView.start();
        idle(Duration.ofSeconds(3));
        // The new bind resets the base to 200 and drops the earlier growth, so three seconds give
        // 200.03. After release(), no further step is shown.
        assertShown("200", "03");
        moneyView.release();
        idle(Duration.ofSeconds(30));
        assertShown("200", "03");
    }

    private void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private void assertShown(String whole, String cents) {
        assertEquals(whole, shown.numberStart.getText().toString());
        assertEquals(cents, shown.numberEnd.getText().toString());
    }
}
