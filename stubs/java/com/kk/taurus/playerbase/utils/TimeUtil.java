// Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served): formats play times in ms as mm:ss, or HH:mm:ss from one hour up.
package com.kk.taurus.playerbase.utils;

import java.util.Locale;

public class TimeUtil {

    public static final String TIME_FORMAT_01 = "%02d:%02d";
    public static final String TIME_FORMAT_02 = "%02d:%02d:%02d";

    public static String getFormat(int duration) {
        return duration >= 3600 * 1000 ? TIME_FORMAT_02 : TIME_FORMAT_01;
    }

    /** A null format is chosen from the time itself. */
    public static String getTime(String format, int time) {
        if (format == null) {
            format = getFormat(time);
        }
        int seconds = Math.max(time, 0) / 1000;
        if (TIME_FORMAT_02.equals(format)) {
            return String.format(Locale.US, format, seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, format, seconds / 60, seconds % 60);
    }
}
