/*
 * Plain holder of ten integer counters that are set and read independently. Each starts at 0 and
 * changes only through its setter. The class does no arithmetic between the counters and does not
 * check them against one another. Unlike the activity and coin classes, it does not implement
 * Serializable.
 */
package com.jalvelix.baselib.model;

public class HopeObjCount {
    /**
     * Every counter is a primitive int, so a value never set reads as 0 and cannot be told apart
     * from a real zero. Negative values are stored as given.
     */
    private int unreadHopesCount;
    private int unreadMessagesCount;
    private int myHopeUnOpenedCount;
    private int recentOpenHopeCount;
    private int createHopeForOthersCount;
    private int hopeCount;
    private int hopeReplyCount;
    private int userOperationUnReadCount;
    /**
     * Stored like the other counters; nothing here keeps the other counts at or below this value.
     */
    private int maxBuryCount;
    private int yaoYiYaoCount;

    public int getYaoYiYaoCount() {
        return yaoYiYaoCount;
    }

    public void setYaoYiYaoCount(int yaoYiYaoCount) {
        this.yaoYiYaoCount = yaoYiYaoCount;
    }

    public int getCreateHopeForOthersCount() {
        return createHopeForOthersCount;
    }

    public void setCreateHopeForOthersCount(int createHopeForOthersCount) {
        this.createHopeForOthersCount = createHopeForOthersCount;
    }

    public int getHopeCount() {
        return hopeCount;
    }

    public void setHopeCount(int hopeCount) {
        this.hopeCount = hopeCount;
    }

    public int getHopeReplyCount() {
        return hopeReplyCount;
    }

    public void setHopeReplyCount(int hopeReplyCount) {
        this.hopeReplyCount = hopeReplyCount;
    }

    public int getUserOperationUnReadCount() {
        return userOperationUnReadCount;
    }

    public void setUserOperationUnReadCount(int userOperationUnReadCount) {
        this.userOperationUnReadCount = userOperationUnReadCount;
    }

    public int getMaxBuryCount() {
        return maxBuryCount;
    }

    public void setMaxBuryCount(int maxBuryCount) {
        this.maxBuryCount = maxBuryCount;
    }

    public int getUnreadHopesCount() {
        return unreadHopesCount;
    }

    public void setUnreadHopesCount(int unreadHopesCount) {
        this.unreadHopesCount = unreadHopesCount;
    }

    public int getUnreadMessagesCount() {
        return unreadMessagesCount;
    }

    public void setUnreadMessagesCount(int unreadMessagesCount) {
        this.unreadMessagesCount = unreadMessagesCount;
    }

    public int getMyHopeUnOpenedCount() {
        return myHopeUnOpenedCount;
    }

    public void setMyHopeUnOpenedCount(int myHopeUnOpenedCount) {
        this.myHopeUnOpenedCount = myHopeUnOpenedCount;
    }

    public int getRecentOpenHopeCount() {
        return recentOpenHopeCount;
    }

    public void setRecentOpenHopeCount(int recentOpenHopeCount) {
        this.recentOpenHopeCount = recentOpenHopeCount;
    }

}
