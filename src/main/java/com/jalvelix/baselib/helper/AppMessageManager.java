package com.jalvelix.baselib.helper;

/**
 * Unread counts shared by the message screens; a screen clears its count when it has been read.
 */
public class AppMessageManager {
    public static int notRedNotificationCount;
    public static int notfeedBackCount;
}
