/*
 * Turns one stored millisecond timestamp into a short or detailed display label by comparing its
 * calendar fields with a "now" taken from JCoreInterface.getReportTime(). Both instants go through
 * the same resource-supplied pattern in the static format helper. The year, month, day, hour and
 * minute are then cut out at fixed character offsets. getTime and getDetailTime share this parsing
 * and the same branch order: other year, same month, then previous month by its length.
 * getDetailTime adds hour and minute to each label except today's, and uses "-" instead of "." as
 * separator.
 */
package com.jalvelix.baselib.utils;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;

import com.jalvelix.baselib.R;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class TimeFormat {
    /**
     * Source of the pattern and weekday strings; both public methods dereference it, so it must be
     * non-null.
     */
    private Context mContext;
    /**
     * Milliseconds since the epoch, the unit the Date constructor takes.
     */
    private long mTimeStamp;

    public TimeFormat(Context context, long timestamp){
        this.mContext = context;
        this.mTimeStamp = timestamp;

    }

    /**
     * 获取记录时间
     * 规则：
     * 当天：12:00，13:24
     * 昨天：昨天
     * 前天：前天
     * 本月一周内：星期几
     * 更早：6.26，6.30
     * 本年度之外：2016.5.28，2015.8.22
     *
     * @return 时间
     */
    public String getTime() {
        Date date = new Date(mTimeStamp);
        String timeInterval;
        // The slicing below needs the pattern to put the year at characters 0–3, the month at 5–6,
        // the day at 8–9, the hour at 11–12 and the minute at 14–15. A shorter result throws
        // StringIndexOutOfBoundsException, and a non-digit month or day throws
        // NumberFormatException.
        String time = format(date, mContext.getString(R.string.jmui_time_format_accuracy));
        String targetYear = time.substring(0, 4);
        // Month and day become ints, which drops leading zeros ("06" → 6, giving labels like
        // 6.26), while hour and minute stay strings so "09:05" keeps its zeros.
        int targetMonth = Integer.parseInt(time.substring(5, 7));
        int targetTime = Integer.parseInt(time.substring(8, 10));
        String targetHour = time.substring(11, 13);
        String targetMinute = time.substring(14, 16);

        long todayOne = JCoreInterface.getReportTime();
        // The reported value is treated as seconds; multiplying by 1000L in long arithmetic puts
        // it in milliseconds, like mTimeStamp.
        todayOne = todayOne * 1000L;
        String today = format(new Date(todayOne), mContext.getString(R.string
                .jmui_time_format_accuracy));
        String todayYear = today.substring(0, 4);
        int todayMonth = Integer.parseInt(today.substring(5, 7));
        int todayTime = Integer.parseInt(today.substring(8, 10));
        String todayHour = today.substring(11, 13);
        String todayMinute = today.substring(14, 16);
        long beteewn = todayOne - mTimeStamp;
        long dayBeteewn = (beteewn / (1000 * 3600 * 24));
        long hourBeteewn = beteewn / (60 * 60 * 1000);
        long min = (beteewn / (60 * 1000));
        long s = (beteewn / 1000);
        // Year is compared first, as text, so a timestamp from any other year, earlier or later,
        // gets the full year.month.day label, e.g. 2015.8.22.
        if (!targetYear.equals(todayYear)) {
            timeInterval = targetYear + "." + targetMonth + "." + targetTime;
        } else if (targetMonth == todayMonth) {
            // Same month and same day means today, so only hour and minute are shown, e.g. 13:24.
            if (targetTime == todayTime) {
                timeInterval = targetHour + ":" + targetMinute;
            } else {
                if (todayTime - targetTime == 1) {
                    timeInterval = "昨天";
                } else if (todayTime - targetTime == 2) {
                    timeInterval = "前天";
                } else if (todayTime - targetTime > 2 && todayTime - targetTime < 8) {
                    // Date.getDay() returns 0 for Sunday through 6 for Saturday in the default
                    // time zone, so the final else handles 0.
                    int day = date.getDay();
                    if (day == 1) {
                        timeInterval = mContext.getString(R.string.jmui_monday);
                    } else if (day == 2) {
                        timeInterval = mContext.getString(R.string.jmui_tuesday);
                    } else if (day == 3) {
                        timeInterval = mContext.getString(R.string.jmui_wednesday);
                    } else if (day == 4) {
                        timeInterval = mContext.getString(R.string.jmui_thursday);
                    } else if (day == 5) {
                        timeInterval = mContext.getString(R.string.jmui_friday);
                    } else if (day == 6) {
                        timeInterval = mContext.getString(R.string.jmui_saturday);
                    } else {
                        timeInterval = mContext.getString(R.string.jmui_sunday);
                    }
                } else {
                    timeInterval = targetMonth + "." + targetTime;
                }
            }
        } else if (todayMonth - targetMonth != 1) {
            timeInterval = targetMonth + "." + targetTime;
        } else if (targetMonth == 1 || targetMonth == 3 || targetMonth == 5 || targetMonth == 7
                || targetMonth == 8 || targetMonth == 10 || targetMonth == 12) {
            if (todayTime == 1 && targetTime == 30) {
                timeInterval = "前天";
            } else if (todayTime == 1 && targetTime == 31) {
                timeInterval = "昨天";
            } else if (todayTime == 2 && targetTime == 31) {
                timeInterval = "前天";
            } else {
                timeInterval = targetMonth + "." + targetTime;
            }
        } else if (targetMonth == 4 || targetMonth == 6 || targetMonth == 9
                || targetMonth == 11) {
            if (todayTime == 1 && targetTime == 29) {
                timeInterval = "前天";
            } else if (todayTime == 1 && targetTime == 30) {
                timeInterval = "昨天";
            } else if (todayTime == 2 && targetTime == 30) {
                timeInterval = "前天";
            } else {
                timeInterval = targetMonth + "." + targetTime;
            }
        } else if (targetMonth == 2) {
            if (todayTime == 1 && targetTime == 27
                    || todayTime == 2 && targetTime == 28) {
                timeInterval = "前天";
            } else if (todayTime == 1 && targetTime == 28) {
                timeInterval = "昨天";
            } else {
                timeInterval = targetMonth + "." + targetTime;
            }
        } else {
            // All months 1 to 12 are matched above, so this empty label appears only for a month
            // value outside that range.
            timeInterval = "";
        }
        return timeInterval;
    }


    /**
     * 获得消息详细时间
     * 规则：
     * 当天：12:31
     * 昨天、前天：昨天 12:31，前天 12:31
     * 本月一周内：星期几 12:31
     * 本年度更早：4-10 12:31
     * 本年度之外：2018-4-10 12:31
     *
     * @return 时间
     */
    public String getDetailTime() {
        // Follows getTime's branches exactly. Every label except today's gets the hour and minute
        // after a space, e.g. 昨天 12:31 or 4-10 12:31. The other-year label becomes year-month-day
        // hour:minute.
        String timeInterval;
        Date date = new Date(mTimeStamp);
        String time = format(date, mContext.getString(R.string.jmui_time_format_accuracy));
        String targetYear = time.substring(0, 4);
        int targetMonth = Integer.parseInt(time.substring(5, 7));
        int targetTime = Integer.parseInt(time.substring(8, 10));
        String targetHour = time.substring(11, 13);
        String targetMinute = time.substring(14, 16);

        // Same "now" source and seconds-to-milliseconds scaling as getTime, so both methods agree
        // on what counts as today.
        long todayOne = JCoreInterface.getReportTime();
        todayOne = todayOne * 1000L;
        String today = format(new Date(todayOne), mContext.getString(R.string
                .jmui_time_format_accuracy));
        String todayYear = today.substring(0, 4);
        int todayMonth = Integer.parseInt(today.substring(5, 7));
        int todayTime = Integer.parseInt(today.substring(8, 10));
        String todayHour = today.substring(11, 13);
        String todayMinute = today.substring(14, 16);
        long beteewn = todayOne - mTimeStamp;
        long dayBeteewn = (beteewn / (1000 * 3600 * 24));
        long hourBeteewn = beteewn / (60 * 60 * 1000);
        long min = (beteewn / (60 * 1000));
        long s = (beteewn / 1000);

        if (!targetYear.equals(todayYear)) {
            timeInterval = targetYear + "-" + targetMonth + "-" + targetTime + " " + targetHour +
                    ":" + targetMinute;
        } else if (targetMonth == todayMonth) {
            if (targetTime == todayTime) {
                timeInterval = targetHour + ":" + targetMinute;
            } else {
                if (todayTime - targetTime == 1) {
                    timeInterval = "昨天" + " " + targetHour + ":" + targetMinute;
                } else if (todayTime - targetTime == 2) {
                    timeInterval = "前天" + " " + targetHour + ":" + targetMinute;
                } else if (todayTime - targetTime > 2 && todayTime - targetTime < 8) {
                    int day = date.getDay();
                    if (day == 1) {
                        timeInterval = mContext.getString(R.string.jmui_monday) + " " +
                                targetHour + ":" + targetMinute;
                    } else if (day == 2) {
                        timeInterval = mContext.getString(R.string.jmui_tuesday) + " " +
                                targetHour + ":" + targetMinute;
                    } else if (day == 3) {
                        timeInterval = mContext.getString(R.string.jmui_wednesday) + " " +
                                targetHour + ":" + targetMinute;
                    } else if (day == 4) {
                        timeInterval = mContext.getString(R.string.jmui_thursday) + " " +
                                targetHour + ":" + targetMinute;
                    } else if (day == 5) {
                        timeInterval = mContext.getString(R.string.jmui_friday) + " " +
                                targetHour + ":" + targetMinute;
                    } else if (day == 6) {
                        timeInterval = mContext.getString(R.string.jmui_saturday) + " " +
                                targetHour + ":" + targetMinute;
                    } else {
                        timeInterval = mContext.getString(R.string.jmui_sunday) + " " +
                                targetHour + ":" + targetMinute;
                    }
                } else {
                    timeInterval = targetMonth + "-" + targetTime + " " +
                            targetHour + ":" + targetMinute;
                }
            }
        } else if (todayMonth - targetMonth != 1) {
            timeInterval = targetMonth + "-" + targetTime + " " +
                    targetHour + ":" + targetMinute;
        } else if (targetMonth == 1 || targetMonth == 3 || targetMonth == 5 || targetMonth == 7
                || targetMonth == 8 || targetMonth == 10 || targetMonth == 12) {
            // Previous-month boundary: the same day pairs as in getTime decide yesterday and the
            // day before, now followed by the time.
            if (todayTime == 1 && targetTime == 30) {
                timeInterval = "前天" + " " + targetHour + ":" + targetMinute;
            } else if (todayTime == 1 && targetTime == 31) {
                timeInterval = "昨天" + " " + targetHour + ":" + targetMinute;
            } else if (todayTime == 2 && targetTime == 31) {
                timeInterval = "前天" + " " + targetHour + ":" + targetMinute;
            } else {
                timeInterval = targetMonth + "-" + targetTime + " " +
                        targetHour + ":" + targetMinute;
            }
        } else if (targetMonth == 4 || targetMonth == 6 || targetMonth == 9
                || targetMonth == 11) {
            if (todayTime == 1 && targetTime == 29) {
                timeInterval = "前天" + " " + targetHour + ":" + targetMinute;
            } else if (todayTime == 1 && targetTime == 30) {
                timeInterval = "昨天" + " " + targetHour + ":" + targetMinute;
            } else if (todayTime == 2 && targetTime == 30) {
                timeInterval = "前天" + " " + targetHour + ":" + targetMinute;
            } else {
                timeInterval = targetMonth + "-" + targetTime + " " +
                        targetHour + ":" + targetMinute;
            }
        } else if (targetMonth == 2) {
            if (todayTime == 1 && targetTime == 27
                    || todayTime == 2 && targetTime == 28) {
                timeInterval = "前天" + " " + targetHour + ":" + targetMinute;
            } else if (todayTime == 1 && targetTime == 28) {
                timeInterval = "昨天" + " " + targetHour + ":" + targetMinute;
            } else {
                timeInterval = targetMonth + "-" + targetTime + " " +
                        targetHour + ":" + targetMinute;
            }
        } else {
            timeInterval = "";
        }
        return timeInterval;
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone, so no
     * formatter instance is shared between calls or threads.
     */
    public static String format(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String time = "";
        time = sdf.format(date);
        return time;
    }
}
