/*
 * Static logging helpers keyed by a tag. The e overloads pass the message, the format arguments
 * and an optional throwable to Logger under that tag through Logger.t.
 */
package com.jalvelix.baselib.utils;

import com.orhanobut.logger.Logger;

public class LOG {

    public static void json(String tag, String json) {
    }

    public static void e(String tag, String message, Object... args) {
        Logger.t(tag).e(message, args);
    }

    public static void e(String tag, Throwable throwable, String message, Object... args) {
        Logger.t(tag).e(throwable, message, args);
    }

    public static void d(String tag, String message, Object... args) {
    }

    public static void d(String tag, Object... args) {
    }

    public static void i(String tag, String message, Object... args) {
    }
}
