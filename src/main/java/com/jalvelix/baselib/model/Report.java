/*
 * Statistics bundle that combines overall totals with this user's own figures. It holds overall
 * hope and user counts, the user's hope count and ranking, the ids and open dates of the last and
 * recent hopes, opened and reply counts, public, private and total columbus counts, and a double
 * area total. Every value is set from outside, and nothing is derived inside the class.
 */
package com.jalvelix.baselib.model;

public class Report {
    private int totalHopesCount;
    private int totalUsersCount;
    private int myHopesCount;
    private int myHopesCountRanking;
    /**
     * Boxed Long, unlike the int counters, so an absent id can be null. Unboxing it into a long
     * would then throw NullPointerException.
     */
    private Long lastHopeId;
    /**
     * Open dates are kept as raw strings and never parsed here, so their format is whatever the
     * setter received.
     */
    private String lastHopeOpenDate;
    private Long recentHopeId;
    private String recentHopeOpenDate;
    private int myHopeOpenedCount;
    private int myHopeReplysCount;
    private int totalColumbusPublicCount;
    private int totalColumbusPrivateCount;
    /**
     * Stored on its own rather than computed from the public and private counts, so the three can
     * disagree. For example, 3 public and 4 private need not give 7.
     */
    private int totalColumbusCount;
    private double totalArea;
    public int getTotalUsersCount() {
        return totalUsersCount;
    }

    public void setTotalUsersCount(int totalUsersCount) {
        this.totalUsersCount = totalUsersCount;
    }

    public int getMyHopesCountRanking() {
        return myHopesCountRanking;
    }

    public void setMyHopesCountRanking(int myHopesCountRanking) {
        this.myHopesCountRanking = myHopesCountRanking;
    }

    public int getMyHopeReplysCount() {
        return myHopeReplysCount;
    }

    public void setMyHopeReplysCount(int myHopeReplysCount) {
        this.myHopeReplysCount = myHopeReplysCount;
    }

    public int getMyHopeOpenedCount() {
        return myHopeOpenedCount;
    }

    public void setMyHopeOpenedCount(int myHopeOpenedCount) {
        this.myHopeOpenedCount = myHopeOpenedCount;
    }

    public String getLastHopeOpenDate() {
        return lastHopeOpenDate;
    }

    public void setLastHopeOpenDate(String lastHopeOpenDate) {
        this.lastHopeOpenDate = lastHopeOpenDate;
    }

    public String getRecentHopeOpenDate() {
        return recentHopeOpenDate;
    }

    public void setRecentHopeOpenDate(String recentHopeOpenDate) {
        this.recentHopeOpenDate = recentHopeOpenDate;
    }

    public int getTotalHopesCount() {
        return totalHopesCount;
    }

    public void setTotalHopesCount(int totalHopesCount) {
        this.totalHopesCount = totalHopesCount;
    }

    public int getMyHopesCount() {
        return myHopesCount;
    }

    public void setMyHopesCount(int myHopesCount) {
        this.myHopesCount = myHopesCount;
    }

    public Long getLastHopeId() {
        return lastHopeId;
    }

    public void setLastHopeId(Long lastHopeId) {
        this.lastHopeId = lastHopeId;
    }

    public Long getRecentHopeId() {
        return recentHopeId;
    }

    public void setRecentHopeId(Long recentHopeId) {
        this.recentHopeId = recentHopeId;
    }

    public int getTotalColumbusPublicCount() {
        return totalColumbusPublicCount;
    }

    public void setTotalColumbusPublicCount(int totalColumbusPublicCount) {
        this.totalColumbusPublicCount = totalColumbusPublicCount;
    }

    public int getTotalColumbusPrivateCount() {
        return totalColumbusPrivateCount;
    }

    public void setTotalColumbusPrivateCount(int totalColumbusPrivateCount) {
        this.totalColumbusPrivateCount = totalColumbusPrivateCount;
    }

    public int getTotalColumbusCount() {
        return totalColumbusCount;
    }

    public void setTotalColumbusCount(int totalColumbusCount) {
        this.totalColumbusCount = totalColumbusCount;
    }

    public double getTotalArea() {
        return totalArea;
    }

    public void setTotalArea(double totalArea) {
        this.totalArea = totalArea;
    }
}
