/*
 * Pins down how DateUtils parses and formats both layouts, how it counts day and month
 * differences, and which relative-time strings it gives. Fixed dates come from at() in the default
 * time zone. Checks tied to the current moment use offsets from now that are large enough to stay
 * clear of unit boundaries while the test runs.
 */
package com.jalvelix.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

/** The server and the caches exchange dates as "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss". */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /**
     * clear() zeroes every field, milliseconds included, so these dates equal parsed ones exactly.
     * The month argument is 1-based here, so 3 becomes Calendar's 2, which is March.
     */
    private static Date at(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTime();
    }

    private static Date fromNow(long millis) {
        return new Date(System.currentTimeMillis() + millis);
    }

    @Test
    public void parsesAndFormatsTheServerLayouts() {
        assertEquals(at(2024, 3, 7, 9, 5, 30), DateUtils.parseDateTime("2024-03-07 09:05:30"));
        assertEquals("2024-03-07 09:05:30", DateUtils.formatDateTime(at(2024, 3, 7, 9, 5, 30)));
        // parseDate takes the day of a date-time
        assertEquals(at(2024, 3, 7, 0, 0, 0), DateUtils.parseDate("2024-03-07 09:05:30"));
        assertEquals("2024-03-07", DateUtils.formatDate(at(2024, 3, 7, 23, 59, 59)));
        assertEquals("2024-03-07", DateUtils.getTodayData(at(2024, 3, 7, 23, 59, 59)));
        assertEquals("09:05", DateUtils.formatDateHourMinute(at(2024, 3, 7, 9, 5, 30)));
        assertEquals("2024年03月07日", DateUtils.formatDateChina(at(2024, 3, 7, 9, 5, 30)));
    }

    @Test
    public void unreadableTextGivesNull() {
        assertNull(DateUtils.parseDate(null));
        // Text without dashes is rejected. 2023-02-30 is also rejected instead of rolling over
        // into March, so the parse is strict.
        assertNull(DateUtils.parseDate("20240307"));
        assertNull(DateUtils.parseDate("2023-02-30"));
        assertNull(DateUtils.parseDateTime("2024-03-07"));
        assertNull(DateUtils.formatDate(null));
    }

    @Test
    public void dayDiffCountsFromStartToEnd() {
        Date march1 = DateUtils.parseDate("2024-03-01");
        Date march31 = DateUtils.parseDate("2024-03-31");
        // The two-argument form gives the size of the gap whichever way round the dates come.
        // Passing false keeps the sign as end minus start, so going from March 31 back to March 1
        // gives -30.
        assertEquals(30, DateUtils.getDayDiff(march1, march31));
        assertEquals(30, DateUtils.getDayDiff(march31, march1));
        assertEquals(-30, DateUtils.getDayDiff(march31, march1, false));
        // leap day
        assertEquals(2, DateUtils.getDayDiff(DateUtils.parseDate("2024-02-28"), DateUtils.parseDate("2024-03-01"), false));
        // two midnights a few hundred milliseconds apart are still whole days apart
        assertEquals(3, DateUtils.getDayDiff(new Date(march1.getTime() + 900), DateUtils.parseDate("2024-03-04"), false));
    }

    @Test
    public void daysOfTwoIgnoresTheTimeOfDay() {
        // 23:59 and 00:01 are only two minutes apart but fall on different calendar days, so the
        // count is 1. A null date gives 0.
        assertEquals(1, DateUtils.daysOfTwo(at(2024, 3, 7, 23, 59, 0), at(2024, 3, 8, 0, 1, 0)));
        assertEquals(0, DateUtils.daysOfTwo(null, new Date()));
    }

    @Test
    public void dayZeroTimeIsTodaysMidnight() {
        Date zero = DateUtils.getDayZeroTime();
        assertEquals(DateUtils.formatDate(new Date()) + " 00:00:00", DateUtils.formatDateTime(zero));
        assertEquals(0, zero.getTime() % 1000);
    }

    @Test
    public void difTimeGivesTheTimeLeftInTheLargestWholeUnit() {
        Date now = new Date();
        long minute = 60_000L, hour = 60 * minute, day = 24 * hour;
        // The end goes through formatDateTime and loses its milliseconds. The extra 5 hours, 30
        // minutes or 30 seconds keep it above the whole unit, so 3 days 5 hours gives 3天 and 20
        // min 30 s gives 20分钟, with the remainder dropped. An end that has already passed gives
        // 0分钟.
        assertEquals("3天", DateUtils.getDifTime(now, DateUtils.formatDateTime(new Date(now.getTime() + 3 * day + 5 * hour))));
        assertEquals("5小时", DateUtils.getDifTime(now, DateUtils.formatDateTime(new Date(now.getTime() + 5 * hour + 30 * minute))));
        assertEquals("20分钟", DateUtils.getDifTime(now, DateUtils.formatDateTime(new Date(now.getTime() + 20 * minute + 30_000))));
        assertEquals("0分钟", DateUtils.getDifTime(now, DateUtils.formatDateTime(new Date(now.getTime() - day))));
    }

    @Test
    public void difMonthCountsCalendarMonths() {
        // Months come from calendar fields, not from elapsed days. Jan 31 to Mar 1 is 2 even
        // though only 30 days pass, and December 2023 to January 2025 is 13.
        assertEquals(2, DateUtils.getDifMonth("2024-01-31 10:00:00", "2024-03-01 10:00:00"));
        assertEquals(11, DateUtils.getDifMonth("2024-01-01", "2024-12-31"));
        assertEquals(13, DateUtils.getDifMonth("2023-12-01", "2025-01-01"));
    }

    @Test
    public void distanceTimeForTodaysMessages() {
        assertEquals("刚刚", DateUtils.getDistanceTime(fromNow(-20_000)));
        assertEquals("5分钟前", DateUtils.getDistanceTime(fromNow(-5 * 60_000 - 10_000)));
        assertEquals("3小时前", DateUtils.getDistanceTime(fromNow(-3 * 3_600_000L - 60_000)));
    }

    @Test
    public void birthdayMatchesMonthAndDayOfAnyYear() {
        Calendar today = Calendar.getInstance();
        today.add(Calendar.YEAR, -24);
        // A date 24 years back on today's month and day counts as a birthday. One day later does
        // not.
        assertTrue(DateUtils.isBirthday(DateUtils.formatDate(today.getTime())));
        today.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(DateUtils.isBirthday(DateUtils.formatDate(today.getTime())));
        assertFalse(DateUtils.isBirthday(null));
    }
}
