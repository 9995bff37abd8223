package com.jalvelix.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text as the server and the caches hold it: "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss", in the
 * device's time zone. The parse methods return null for null or unreadable text, the format
 * methods null for a null date.
 */
public class DateUtils {

    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_HOUR_MINUTE = "HH:mm";
    public static final String PATTERN_DATE_CHINA = "yyyy年MM月dd日";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Not lenient: "2023-02-30" is unreadable rather than March 2nd.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd"; text after the date, such as a time, is ignored.
     */
    public static Date parseDate(String text) {
        return parse(text, PATTERN_DATE);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static Date parseDateTime(String text) {
        return parse(text, PATTERN_DATE_TIME);
    }

    public static String formatDate(Date date) {
        return format(date, PATTERN_DATE);
    }

    public static String formatDateTime(Date date) {
        return format(date, PATTERN_DATE_TIME);
    }

    public static String formatDateHourMinute(Date date) {
        return format(date, PATTERN_HOUR_MINUTE);
    }

    /**
     * E.g. "2024年03月07日".
     */
    public static String formatDateChina(Date date) {
        return format(date, PATTERN_DATE_CHINA);
    }

    /**
     * The day of date as "yyyy-MM-dd", the layout of the first ten characters of a date-time.
     */
    public static String getTodayData(Date date) {
        return formatDate(date);
    }

    /**
     * How long ago date was: "刚刚" under a minute, then "N分钟前", "N小时前", "N天前". A null date
     * gives "".
     */
    public static String getDistanceTime(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return diff / DAY + "天前";
    }

    /**
     * Time left from now until expireDate ("yyyy-MM-dd HH:mm:ss", or a day "yyyy-MM-dd" meaning its
     * start), in the largest whole unit: "N天" from one day, "N小时" from one hour, else "N分钟".
     * A past or unreadable date gives "0分钟".
     */
    public static String getDifTime(Date now, String expireDate) {
        Date expire = parseDateTime(expireDate);
        if (expire == null) {
            expire = parseDate(expireDate);
        }
        long diff = expire == null ? 0 : Math.max(0, expire.getTime() - now.getTime());
        if (diff >= DAY) {
            return diff / DAY + "天";
        } else if (diff >= HOUR) {
            return diff / HOUR + "小时";
        }
        return diff / MINUTE + "分钟";
    }

    /**
     * Calendar months from start to end ("yyyy-MM-dd…"), ignoring the days: 2024-01-31 to
     * 2024-03-01 is 2. Unreadable text throws NullPointerException.
     */
    public static int getDifMonth(String start, String end) {
        Calendar from = Calendar.getInstance();
        from.setTime(parseDate(start));
        Calendar to = Calendar.getInstance();
        to.setTime(parseDate(end));
        return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
    }

    /**
     * Whole days from start to end, never negative.
     */
    public static long getDayDiff(Date start, Date end) {
        return getDayDiff(start, end, true);
    }

    /**
     * Days from start to end, rounded to the nearest whole day so that two midnights a daylight
     * saving change or a few milliseconds apart still count whole.
     *
     * @param absolute false keeps the sign: an end before start gives a negative count
     */
    public static long getDayDiff(Date start, Date end, boolean absolute) {
        long days = Math.round((end.getTime() - start.getTime()) / (double) DAY);
        return absolute ? Math.abs(days) : days;
    }

    /**
     * Today at 00:00:00.000.
     */
    public static Date getDayZeroTime() {
        return zeroTime(new Date()).getTime();
    }

    private static Calendar zeroTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Calendar days from the day of start to the day of end, whatever the times of day; 0 when
     * either is null.
     */
    public static int daysOfTwo(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        return (int) getDayDiff(zeroTime(start).getTime(), zeroTime(end).getTime(), false);
    }

    /**
     * True when today has the month and day of birthday ("yyyy-MM-dd…"); false for null or
     * unreadable text.
     */
    public static boolean isBirthday(String birthday) {
        Date date = parseDate(birthday);
        if (date == null) {
            return false;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar today = Calendar.getInstance();
        return birth.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && birth.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
    }
}
