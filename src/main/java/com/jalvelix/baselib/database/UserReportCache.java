/*
 * Keeps one shared report of per-user counts, stored as JSON in UserCache under USER_REPORT and
 * published through a LiveData. getUserReport builds the shared instance on first use, from that
 * JSON or as an all-zero object when none is stored. The *Cache setters and setModuleReport change
 * the shared instance and write it back. The plain setters only change fields, so callers must
 * call save afterwards to persist them.
 */
package com.jalvelix.baselib.database;

import androidx.lifecycle.MutableLiveData;

import com.jalvelix.baselib.model.ModuleReport;
import com.jalvelix.baselib.utils.GSON;

/**
 * 用户复盘信息
 */

public class UserReportCache {

    public static final String USER_REPORT="USER_REPORT";

    /**
     * The shared instance. clean resets it to null, so the next getUserReport rebuilds it from
     * UserCache.
     */
    private static UserReportCache userReport;

    /**
     * Package-visible. It is set directly on first load and posted by setCouponCountCache.
     */
    static MutableLiveData<UserReportCache> liveReportCache=new MutableLiveData<>();
    public static MutableLiveData<UserReportCache> getLiveDataReport(){
        return liveReportCache;
    }

    /**
     * 星象解签
     */
    private int starCount;
    /**
     * 哥伦布信件
     */
    private int columbusCount;
    /**
     * 发送的信件
     */
    private int noteCount;
    /**
     * 爻
     */
    private int yaoCount;
    /**
     * 心愿数量
     */
    private int hopeCount;
    /**
     * 心理收藏夹
     */
    private int psychologyCount;
    private int hopeCoin;
    /**
     * 优惠券数量
     */
    private int couponCount;
    private int nowNoteCount;

    /**
     * Uses setValue, which LiveData allows only on the main thread, so the first call must come
     * from there. Later calls skip the block and return the cached object.
     */
    public static UserReportCache getUserReport() {
        if(userReport==null){
        synchronized (UserReportCache.class){
            if (userReport == null) {
                String profileStr = UserCache.getCache(USER_REPORT);
                if (profileStr != null) {
                   userReport = GSON.fromJSONString(profileStr, UserReportCache.class);
                   liveReportCache.setValue(userReport);
                } else {
                    userReport=new UserReportCache();
                    liveReportCache.setValue(userReport);
                }
            }
        }
        }
        return userReport;
    }

    public int getNowNoteCount() {
        return nowNoteCount;
    }

    public void setNowNoteCount(int nowNoteCount) {
        this.nowNoteCount = nowNoteCount;
    }



    /**
     * Drops only the in-memory copy. The stored JSON stays, so the next getUserReport returns the
     * same counts unless UserCache changed.
     */
    public static void clean() {
        userReport=null;

    }

    /**
     * Serializes the shared instance, not any particular object, and overwrites the whole
     * USER_REPORT entry.
     */
    public  static void save(){
        UserCache.setCache(USER_REPORT, GSON.toJSONString(userReport));
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public int getPsychologyCount() {
        return psychologyCount;
    }

    public void setPsychologyCount(int psychologyCount) {
        this.psychologyCount = psychologyCount;
    }

    public int getYaoCount() {
        return yaoCount;
    }

    public void setYaoCount(int yaoCount) {
        this.yaoCount = yaoCount;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

    public int getColumbusCount() {
        return columbusCount;
    }

    public void setColumbusCount(int columbusCount) {
        this.columbusCount = columbusCount;
    }

    public int getHopeCount() {
        return hopeCount;
    }

    public void setHopeCount(int hopeCount) {
        // Negative counts are clamped, so -3 is stored as 0.
        this.hopeCount = hopeCount<0?0:hopeCount;
    }

    /**
     * Acts on the shared instance rather than this one, then rewrites the JSON. Unlike
     * setCouponCountCache, it does not notify observers.
     */
    public  void setHopeCoinCache(int hopeCoin){
        UserReportCache.getUserReport().setHopeCoin(hopeCoin);
        UserCache.setCache(USER_REPORT, GSON.toJSONString(UserReportCache.getUserReport()));
    }

    public void setCouponCountCache(int couponCount){
        UserReportCache.getUserReport().setCouponCount(couponCount);
        // postValue lets this run off the main thread. The UserCache write happens right after,
        // whether or not observers have run.
        liveReportCache.postValue(UserReportCache.getUserReport());
        UserCache.setCache(USER_REPORT, GSON.toJSONString(UserReportCache.getUserReport()));

    }

    public void setNowNoteCache(int nowNoteCount){
        UserReportCache.getUserReport().setNowNoteCount(nowNoteCount);
        UserCache.setCache(USER_REPORT, GSON.toJSONString(UserReportCache.getUserReport()));
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getHopeCoin() {
        return hopeCoin;
    }

    public void setHopeCoin(int hopeCoin) {
        this.hopeCoin = hopeCoin;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * A null report is ignored. The five counts are set on this object, but save writes the shared
     * instance, so call this on the object from getUserReport. hopeCount goes through the negative
     * clamp.
     */
    public void setModuleReport(ModuleReport moduleReport){
        if(moduleReport!=null){
            setStarCount(moduleReport.getStarCount());
            setColumbusCount(moduleReport.getColumbusCount());
            setNoteCount(moduleReport.getNoteCount());
            setYaoCount(moduleReport.getYaoCount());
            setHopeCount(moduleReport.getHopeCount());
            save();
        }

    }


}
