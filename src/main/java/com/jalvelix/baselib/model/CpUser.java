/*
 * CpUser holds one pairing record between two users. It carries each side's ids, coordinates,
 * keywords, light flags and unbinding state, plus profile, VIP and goal details. Gson fills it,
 * and its alternate names let one class accept several server field spellings. Helper methods turn
 * the raw ints and strings into display values. Several helpers ask CpUserSession or UserSession
 * who is logged in to decide which of userId and matchUserId is "me", so the same record can give
 * different answers depending on the session user. getMy_AccompanyDay caches its result and also
 * fills allDayCount, so getAllDayCount returns 0 until getMy_AccompanyDay has run once.
 */
package com.jalvelix.baselib.model;

import com.jalvelix.baselib.database.CpUserSession;
import com.jalvelix.baselib.utils.DateUtils;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.MusicPlayer;
import com.jalvelix.baselib.utils.StringUtils;
import com.jalvelix.baselib.utils.UserSession;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * 用户配对信息
 */
public class CpUser implements Serializable, SendUser {

    /**
     * These are the values getLightStatus returns: LEFT means only myLightStatus is 1, RIGHT means
     * only otherLightStatus is 1, and TOGETHER means both are 1.
     */
    public static int TYPE_LIGHT_NONE = 0;//没有点火
    public static int TYPE_LIGHT_LEFT = 1;//自己点火
    public static int TYPE_LIGHT_RIGHT = 2;//别人点火
    public static int TYPE_LIGHT_TOGETHER = 3;//两个火
    /**
     * These pair with the isJoined field, where 1 means the user takes part in matching and 0
     * means they don't.
     */
    public static int TYPE_IS_JOIN = 1;//参与寻爱
    public static int TYPE_NO_JOIN = 0;//不参与寻爱
    @SerializedName(alternate = "id", value = "userId")
    private int userId;//本人id
    private int sex; // 1 男 ， 0 女

    private String address;//地址信息
    @Expose(deserialize = false, serialize = false)
    private double distance;//距离我的距离
    private int isJoined;//是不是参与匹配 1 参与  0  不参与
    private int matchPercent;//匹配度
    private int otherDrillDays;//训练期天数

    private int category;//类别
    private int isDelete;//是否被删除
    /**
     * This starts as stopped, so a freshly parsed record shows no playing voice until
     * setPlayStatus changes it.
     */
    private int playStatus = MusicPlayer.PLAY_STATUS_STOP;//播放状态
    /**
     * A value of -1 means the server sent nothing for this field; 1 means the two drill dates are
     * the same.
     */
    private int sameDrillDate = -1;//训练期天数是否相同 1 相同
    /**
     * A value of -1 means there is no unbinding info; getMyEndStatus and getStatusInfo only react
     * to values 1 to 6, so -1 maps to 0 or passes through unchanged.
     */
    private int endStatus = -1;//解绑状态
    private int isVip;//是否是会员
    //以下是 从点火列表获取的信息
    private int userJujuFrozen;//冻结状态
    private String reRecommendDate;
    //以下为点火大厅信息
    @SerializedName(alternate = "otherId", value = "matchUserId")
    private int matchUserId;
    private String matchUserKeywords;
    private double matchUserLat;
    private double matchUserLng;
    @SerializedName(alternate = "keywords", value = "myKeywords")
    private String myKeywords;//我的关键词
    private String otherKeywords;
    private String job; // 从事的职业

    private int oppositeSexPrefer;//异性优先

    /**
     * getJujuNum clamps negative values to 0 and writes the clamped value back into this field.
     */
    private int jujuNum;//被点咒的数量，小于0时按0处理
    //火 类型，判断点亮状态
    private int myLightStatus;//1点亮  0 没点亮
    private int otherLightStatus;//1 点亮  0 没点亮
    private int missTimes;//错过了多少次的点火
    private int autoSearch;//自动寻爱

    private int vipRank; //会员等级
    private String vipRankName;

    private int recommend = 1;//主页推荐

    //以下需要本地进行计算
    public int myAccompanyDay = -1;//缓存字段 我已陪伴天数
    /**
     * This is only assigned as a side effect of the first getMy_AccompanyDay call.
     */
    private int allDayCount;//计算出来的总天数

    private  int isGreat;//卓越伴侣
    private int isQualified;//资格伴侣

    private String mbtiName;
    //以下个人中心参数
    @SerializedName(alternate = "endDate", value = "cancelDate")
    private String cancelDate;//解咒日期
    private String birthday;

    private String mbtiResult;//mbti结果
    private String mbtiUrl;//mbti链接
    private int follow;
    private String otherDrillDate;

    private String voiceName;//语音名字
    @SerializedName(alternate = "blurPictureUrl", value = "blurPictureName")
    private String blurPictureName;//照片
    @SerializedName(alternate = "headImg", value = "headImgUrl")
    private String headImgUrl;//头像
    private String goalName = "";//心愿名字
    private String additional;
    private int duration;
    private String movies;
    private String books;
    private String animals;
    private String drillDate;
    private String nickName;
    //vip 信息
    private String vipStartTime;//vip开始时间
    private String vipEndTime;//vip 过期时间

    private double payTotalMoney;//充值总金额
    private int jujuTag;//点咒标记
    private int goalId;
    private double donationAmount;
    /**
     * Gson reads this from "goalInfoList" or "goalContent"; getGoal and getSimpleGoal join its
     * non-empty entries.
     */
    @SerializedName(alternate = "goalContent", value = "goalInfoList")
    private String[] goalInfoList;//心愿要实现的要点
    private double userLat;
    private double userLng;
    //解绑参数
    private int isValid;//解绑结果
    private int needAudit;//是否需要审核 1 需要 0 不需要
    private String reason;//解咒原因

    private int age;

    public double getPayTotalMoney() {
        return payTotalMoney;
    }

    public void setPayTotalMoney(double payTotalMoney) {
        this.payTotalMoney = payTotalMoney;
    }

    /**
     * With this overload, a caller passing an int binds here rather than needing a cast; the int
     * is widened to double.
     */
    public void setPayTotalMoney(int payTotalMoney) {
        this.payTotalMoney = payTotalMoney;
    }

    /**
     * Lighting requires VIP exactly when the record's isVip is not 1.
     */
    public boolean lightNeedVip() {
        return !getIsVip();
    }

    public int getUserJujuFrozen() {
        return userJujuFrozen;
    }

    public void setUserJujuFrozen(int userJujuFrozen) {
        this.userJujuFrozen = userJujuFrozen;
    }

    /**
     * The profile counts as complete only with a blur picture plus non-empty movies, books and
     * animals.
     */
    public boolean checkedFull() {
        if (StringUtils.isEmpty(blurPictureName))
            return false;
        return checkFavorite();
    }

    public boolean checkFavorite() {
        if (StringUtils.isEmpty(movies))
            return false;
        if (StringUtils.isEmpty(books))
            return false;
        if (StringUtils.isEmpty(animals))
            return false;
        return true;
    }

    /**
     * Each non-empty entry is followed by three spaces, so {"a", "", "b"} gives "a   b   " with
     * trailing spaces; a null array gives "".
     */
    public String getGoal() {
        if (goalInfoList == null)
            return "";
        String s = "";
        for (int i = 0; i < goalInfoList.length; i++) {
            if (StringUtils.isNotEmpty(goalInfoList[i]))
                s += (goalInfoList[i] + "   ");
        }
        return s;
    }

    /**
     * This works like getGoal but ends each non-empty entry with a newline, so {"a", "b"} gives
     * "a\nb\n".
     */
    private String getSimpleGoal() {
        if (goalInfoList == null)
            return "";
        String s = "";
        for (int i = 0; i < goalInfoList.length; i++) {
            if (StringUtils.isNotEmpty(goalInfoList[i]))
                s += (goalInfoList[i] + "\n");
        }
        return s;
    }

    /**
     * A full-width comma follows movies and an ASCII comma follows books, so movies "M", empty
     * books and animals "A" give "M，A".
     */
    private String getSimpIntroduce() {
        String s = "";
        if (StringUtils.isNotEmpty(getMovies()))
            s = s + getMovies() + "，";
        if (StringUtils.isNotEmpty(getBooks()))
            s = s + getBooks() + ",";
        if (StringUtils.isNotEmpty(getAnimals()))
            s = s + getAnimals();
        return s;
    }

    public boolean isGirl() {
        return sex == 0;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Only the four 0/1 combinations are mapped; any other value, such as myLightStatus 2, falls
     * through to 0, which is the same as TYPE_LIGHT_NONE.
     */
    public int getLightStatus() {
        if (myLightStatus == 0 && otherLightStatus == 0) {
            return TYPE_LIGHT_NONE;
        } else if (myLightStatus == 1 && otherLightStatus == 0) {
            return TYPE_LIGHT_LEFT;
        } else if (myLightStatus == 0 && otherLightStatus == 1) {
            return TYPE_LIGHT_RIGHT;
        } else if (myLightStatus == 1 && otherLightStatus == 1) {
            return TYPE_LIGHT_TOGETHER;
        }
        return 0;
    }

    public String getMatchUserKeywords() {
        return matchUserKeywords;
    }

    public void setMatchUserKeywords(String matchUserKeywords) {
        this.matchUserKeywords = matchUserKeywords;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBlurPictureName() {
        return blurPictureName;
    }

    public void setBlurPictureName(String blurPictureName) {
        this.blurPictureName = blurPictureName;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public String getMovies() {
        if (movies == null)
            return "";
        return movies;
    }

    public void setMovies(String movies) {
        this.movies = movies;
    }

    public String getBooks() {
        if (books == null)
            return "";
        return books;
    }

    public void setBooks(String books) {
        this.books = books;
    }

    public String getAnimals() {
        if (animals == null)
            return "";
        return animals;
    }

    public void setAnimals(String animals) {
        this.animals = animals;
    }

    public String getAdditional() {
        if (additional == null)
            return "";
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsJoined() {
        return isJoined;
    }

    public void setIsJoined(int isJoined) {
        this.isJoined = isJoined;
    }

    /**
     * The field behind this accessor is declared further down, next to getAddress.
     */
    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getMatchUserId() {
        return matchUserId;
    }

    public void setMatchUserId(int matchUserId) {
        this.matchUserId = matchUserId;
    }

    public String getAddress() {
        if (address == null)
            return "";
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private int matchId;

    public int getMatchPercent() {
        return matchPercent;
    }

    public void setMatchPercent(int matchPercent) {
        this.matchPercent = matchPercent;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getDrillDate() {
        return drillDate;
    }

    public void setDrillDate(String drillDate) {
        this.drillDate = drillDate;
    }

    public int getSameDrillDate() {
        return sameDrillDate;
    }

    public void setSameDrillDate(int sameDrillDate) {
        this.sameDrillDate = sameDrillDate;
    }

    public String getCampName() {
        return campName;
    }

    public void setCampName(String campName) {
        this.campName = campName;
    }

    private String campName = "";

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * This returns characters 2 and 3 of birthday, so "1995-06-01" gives "95"; a null birthday or
     * one of 5 characters or fewer gives "00".
     */
    public String getAgeYear() {
        if (birthday != null && birthday.length() > 5) {
            return birthday.substring(2, 4);
        }
        return "00";
    }

    public int getOtherDrillDays() {
        return otherDrillDays;
    }

    public void setOtherDrillDays(int otherDrillDays) {
        this.otherDrillDays = otherDrillDays;
    }

    /**
     * This counts the days from matchTime to cancelDate, passing matchTime through
     * DateUtils.formatDate and parseDate first. When cancelDate is empty it returns the fixed
     * fallback 22; a null matchTime is handed to DateUtils unchecked.
     */
    public int endCount() {
        if (StringUtils.isNotEmpty(cancelDate)) {
            return (int) DateUtils.getDayDiff(DateUtils.parseDate(DateUtils.formatDate(matchTime)), DateUtils.parseDate(cancelDate));
        }
        return 22;
    }

    public int getShowMatchPercent() {
        return matchPercent;
    }

    public String getMyKeywords() {
        if (myKeywords == null)
            return "";
        return myKeywords;
    }

    public void setMyKeywords(String myKeywords) {
        this.myKeywords = myKeywords;
    }

    public String getJob() {
        if (job == null)
            return "";
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getNickName() {
        if (nickName == null)
            return "";
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Date getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(Date matchTime) {
        this.matchTime = matchTime;
    }

    private Date matchTime;//配对时间

    //火
    public int getMyLightStatus() {
        return myLightStatus;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setMyLightStatus(int myLightStatus) {
        this.myLightStatus = myLightStatus;
    }

    public int getOtherLightStatus() {
        return otherLightStatus;
    }

    public void setOtherLightStatus(int otherLightStatus) {
        this.otherLightStatus = otherLightStatus;
    }

    public String[] getGoalInfoList() {
        return goalInfoList;
    }

    public void setGoalInfoList(String[] goalInfoList) {
        this.goalInfoList = goalInfoList;
    }

    public int getJujuTag() {
        return jujuTag;
    }

    public void setJujuTag(int jujuTag) {
        this.jujuTag = jujuTag;
    }

    public boolean getIsVip() {
        return isVip == 1;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getOtherKeywords() {
        if (otherKeywords == null)
            return "";
        return otherKeywords;
    }

    /**
     * This shortens four long keyword labels for display, for example "自律/克服拖延" becomes "克服拖延".
     * Any other value is returned as is, and a null field comes back as "".
     */
    public String getSortKeyWords() {
        String otherKeywords = getOtherKeywords();
        if ("英语等级考试".equals(otherKeywords)) {
            return "英语等级";
        } else if ("找工作/职场提高".equals(otherKeywords)) {
            return "职场提高";
        } else if ("瘦身/减肥/锻炼".equals(otherKeywords)) {
            return "瘦身锻炼";
        } else if ("自律/克服拖延".equals(otherKeywords)) {
            return "克服拖延";
        } else
            return otherKeywords;
    }

    public void setOtherKeywords(String otherKeywords) {
        this.otherKeywords = otherKeywords;
    }

    public int getGoalId() {
        return goalId;
    }

    public void setGoalId(int goalId) {
        this.goalId = goalId;
    }

    public double getDonationAmount() {
        return donationAmount;
    }

    public void setDonationAmount(double donationAmount) {
        this.donationAmount = donationAmount;
    }


    public int getEndStatus() {
        return endStatus;
    }

    public void setEndStatus(int endStatus) {
        this.endStatus = endStatus;
    }

    public String getOtherDrillDate() {
        return otherDrillDate;
    }

    public void setOtherDrillDate(String otherDrillDate) {
        this.otherDrillDate = otherDrillDate;
    }

    /**
     * 指定用户一方是否已退出
     */
    public boolean showHeExit(int userId_other) {
        // Statuses 4 and 6 count when the queried id is userId; statuses 3 and 5 count when it is
        // matchUserId. For example, with userId 10, matchUserId 20 and endStatus 5, showHeExit(20)
        // is true and showHeExit(10) is false.
        if (userId_other == userId && (endStatus == 4 || endStatus == 6))
            return true;
        if (userId_other == matchUserId && (endStatus == 3 || endStatus == 5))
            return true;
        return false;
    }

    /**
     * 获取自己自己有没有解绑
     */
    public int getMyEndStatus() {
        // This maps endStatus to a view for the session user. 1 or 2 gives 1. For 3 to 6, if the
        // session user is userId, 3 and 5 give 2 while 4 and 6 give 3, and the other side gets the
        // reverse. For example, endStatus 4 gives 3 for userId's side and 2 for matchUserId's
        // side.
        int myEndStatus = 0;
        if (endStatus == 1 || endStatus == 2) {
            myEndStatus = 1;
        } else if (endStatus >= 3 && endStatus <= 6) {
            myEndStatus = 2;
            int myUserId = 0;
            // With no session CpUser, myUserId stays 0, so any record with a non-zero userId is
            // treated as if the session user were on the matchUserId side.
            if (CpUserSession.getCpUser() != null) {
                myUserId = CpUserSession.getCpUser().userId;
            }
            if (userId == myUserId) {//判断自己是不是发起解绑的一方
                if (endStatus == 3 || endStatus == 5) {
                    myEndStatus = 2;
                } else if (endStatus == 4 || endStatus == 6) {
                    myEndStatus = 3;
                }
            } else {
                if (endStatus == 3 || endStatus == 5) {
                    myEndStatus = 3;
                } else if (endStatus == 4 || endStatus == 6) {
                    myEndStatus = 2;
                }
            }
        }
        return myEndStatus;
    }


    /**
     * 返回当前解绑状态相对于我的转变
     */
    public int getStatusInfo() {
        // The receiver is any session user whose id differs from userId. For the receiver, 6
        // becomes 5 and 4 becomes 3, while 3 and 5 pass through unchanged. For statuses 3 to 6
        // this calls getUserId on CpUserSession.getCpUser() with no null check, so a session
        // CpUser must exist.
        int info = endStatus;
        if (endStatus >= 3 && endStatus <= 6) {
            if (userId != CpUserSession.getCpUser().getUserId()) {//自己是接受者
                if (endStatus == 6) {
                    info = 5;
                }
                if (endStatus == 4) {
                    info = 3;
                }
            }
        }
        return info;
    }

    public double getUserLat() {
        return userLat;
    }

    public void setUserLat(double userLat) {
        this.userLat = userLat;
    }

    public double getUserLng() {
        return userLng;
    }

    public void setUserLng(double userLng) {
        this.userLng = userLng;
    }

    public double getMatchUserLat() {
        return matchUserLat;
    }

    public void setMatchUserLat(double matchUserLat) {
        this.matchUserLat = matchUserLat;
    }

    public double getMatchUserLng() {
        return matchUserLng;
    }

    public void setMatchUserLng(double matchUserLng) {
        this.matchUserLng = matchUserLng;
    }

    /**
     * UserSession holds the id as a String, so userId is turned into its decimal text before
     * comparing. If it matches, or userId is 0, the caller is the userId side and the match user's
     * latitude is returned; otherwise userLat is returned.
     */
    public double getOtherLat() {
        if (("" + userId).equals(UserSession.getUser().getId()) || userId == 0)
            return matchUserLat;
        else
            return userLat;
    }

    public double getOtherLng() {
        // Picks the same side as getOtherLat; a userId of 0 also picks the match side.
        if (("" + userId).equals(UserSession.getUser().getId()) || userId == 0)
            return getMatchUserLng();
        else
            return getUserLng();
    }


    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getNeedAudit() {
        return needAudit;
    }

    public void setNeedAudit(int needAudit) {
        this.needAudit = needAudit;
    }

    /**
     * Reading this has a side effect: a negative stored count such as -3 is overwritten with 0
     * before being returned.
     */
    public int getJujuNum() {
        if (jujuNum < 0)
            jujuNum = 0;
        return jujuNum;
    }

    public void setJujuNum(int jujuNum) {
        this.jujuNum = jujuNum;
    }

    /**
     * This formats as mbtiResult, a middle dot, then mbtiName; it returns null only when
     * mbtiResult is null.
     */
    public String getMbti() {
        if (mbtiResult != null) {
            return String.format("%s · %s", mbtiResult, mbtiName);
        }
        return null;
    }

    public int getMissTimes() {
        return missTimes;
    }

    public void setMissTimes(int missTimes) {
        this.missTimes = missTimes;
    }

    public int getVipRank() {
        return vipRank;
    }

    public void setVipRank(int vipRank) {
        this.vipRank = vipRank;
    }

    public String getVipRankName() {
        return vipRankName;
    }

    public void setVipRankName(String vipRankName) {
        this.vipRankName = vipRankName;
    }

    public int getIsQualified() {
        return isQualified;
    }

    public void setIsQualified(int isQualified) {
        this.isQualified = isQualified;
    }

    public int getIsGreat() {
        return isGreat;
    }

    public void setIsGreat(int isGreat) {
        this.isGreat = isGreat;
    }

    public int getAutoScanTimes() {
        return autoScanTimes;
    }

    private int autoScanTimes;//可以自动扫描的次数

    public int getOppositeSexPrefer() {
        return oppositeSexPrefer;
    }

    public void setOppositeSexPrefer(int oppositeSexPrefer) {
        this.oppositeSexPrefer = oppositeSexPrefer;
    }

    public String getGoalName() {
        return goalName;
    }

    public void setGoalName(String goalName) {
        this.goalName = goalName;
    }

    public int getAutoSearch() {
        return autoSearch;
    }

    public void setAutoSearch(int autoSearch) {
        this.autoSearch = autoSearch;
    }

    public void setAutoScanTimes(int autoScanTimes) {
        this.autoScanTimes = autoScanTimes;
    }

    public String getUserLightUpTime() {
        return userLightUpTime;
    }

    public void setUserLightUpTime(String userLightUpTime) {
        this.userLightUpTime = userLightUpTime;
    }

    public String getVipStartTime() {
        return vipStartTime;
    }

    public void setVipStartTime(String vipStartTime) {
        this.vipStartTime = vipStartTime;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public int getAllDayCount() {
        return allDayCount;
    }

    private String userLightUpTime;

    public String getMbtiResult() {
        return mbtiResult;
    }

    public void setMbtiResult(String mbtiResult) {
        this.mbtiResult = mbtiResult;
    }

    public String getMbtiUrl() {
        return mbtiUrl;
    }

    public void setMbtiUrl(String mbtiUrl) {
        this.mbtiUrl = mbtiUrl;
    }


    /**
     * If otherDrillDate is longer than 5 characters, its first 10 characters are parsed and diffed
     * against today's midnight. Otherwise it falls back to otherDrillDays, with 0 replaced by 30.
     */
    public int getCampDate() {
        if (getOtherDrillDate() != null && getOtherDrillDate().length() > 5) {
            return (int) DateUtils.getDayDiff(DateUtils.parseDate(getOtherDrillDate().substring(0, 10)), DateUtils.getDayZeroTime());
        }
        if (otherDrillDays == 0)
            return 30;
        return otherDrillDays;
    }

    /**
     * The result is computed only while the field holds -1 and cached afterwards. Today's date is
     * truncated to 00:00:00, then the calendar is cleared and reset to matchTime with the same
     * truncation. If matchTime is null, the cleared calendar keeps the epoch date, so the count is
     * measured from 1 January 1970.
     */
    public int getMy_AccompanyDay() {
        if (myAccompanyDay == -1) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            Date nowData = calendar.getTime();
            LOG.i("getMy_AccompanyDay", DateUtils.formatDateTime(nowData));
            calendar.clear();
            if (matchTime != null)
                calendar.setTime(matchTime);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            Date matchData = calendar.getTime();
            LOG.i("getMy_AccompanyDay", DateUtils.formatDateTime(matchData) + "   " + DateUtils.formatDateTime(matchData) + "  " + matchTime);
            myAccompanyDay = (int) DateUtils.getDayDiff(matchData, nowData);
            // Computed in the same pass from the match day to cancelDate; because of the cache, it
            // is not refreshed if cancelDate changes later.
            allDayCount = (int) DateUtils.getDayDiff(matchData, DateUtils.parseDate(cancelDate));
        }
        return myAccompanyDay;
    }

    /**
     * 获取伴侣天数
     */
    public int getCpDayCount() {
        // This adds 1 to the day difference between the first 10 characters of the match date and
        // today, so the match day itself counts; with no matchTime the result is 1.
        int count;
        String nowTime = DateUtils.formatDate(new Date());
        if (matchTime == null || nowTime == null) {
            count = 0;
        } else {
            count = (int) DateUtils.getDayDiff(
                    DateUtils.parseDate(DateUtils.formatDate(matchTime).substring(0, 10)), DateUtils.parseDate(nowTime.
                            substring(0, 10)), false);
        }
        return count + 1;
    }

    /**
     * If userId is 0, this returns matchUserId. If the session CpUser is the userId side, it
     * returns matchUserId; otherwise it returns userId. With no session CpUser it returns 0. For
     * example, with userId 10, matchUserId 20 and session user 10, it returns 20.
     */
    public int getOtherUserId() {
        if (getUserId() == 0) {
            return matchUserId;
        }
        if (CpUserSession.getCpUser() != null) {
            if (CpUserSession.getCpUser().getUserId() == getUserId()) {
                return matchUserId;
            } else {
                return userId;
            }
        }
        return 0;
    }

    /**
     * This mirrors getOtherUserId but has no userId-is-0 shortcut, so with a session user it
     * returns userId if the ids match and matchUserId otherwise.
     */
    public int getSelfUserId() {
        if (CpUserSession.getCpUser() != null) {
            if (CpUserSession.getCpUser().getUserId() == getUserId()) {
                return userId;
            } else {
                return matchUserId;
            }
        }
        return 0;
    }


    /**
     * A sex of 0 gives "她" and 1 gives "他"; any other value gives the neutral "ta".
     */
    public String sexString() {
        if (sex == 0)
            return "她";
        else if (sex == 1)
            return "他";
        else
            return "ta";
    }

    /**
     * This returns false only when all three hold: cancelDate is present, endStatus is 0, and
     * matchId is non-zero; any other combination returns true.
     */
    public boolean isPass() {
        return getCancelDate() == null || getCancelDate().length() <= 0 || getEndStatus() != 0 || matchId == 0;
    }

    public boolean haveJujuTag() {
        return true;
    }

    /**
     * When either VIP time is missing, the text depends on the session user's partnerLevel: below
     * 4 gives "1年有效", otherwise "终生有效". Otherwise the first four characters of each time are read
     * as years. A gap of 50 years or more gives "终生有效", a gap of 0 uses DateUtils.getDifMonth for
     * a month count, and a gap such as 3 gives "3年有效". Any parse or substring exception yields
     * "一年有效".
     */
    public static String getVipTime(CpUser user) {
        String timeString;
        if (user.getVipEndTime() == null || user.getVipStartTime() == null) {
            if (UserSession.getUser().getPartnerLevel() < 4) {
                timeString = "1年有效";
            } else {
                timeString = "终生有效";
            }
        } else {
            try {
                int startTime = Integer.parseInt(user.getVipStartTime().substring(0, 4));
                int endTime = Integer.parseInt(user.getVipEndTime().substring(0, 4));
                int time = endTime - startTime;
                if (time < 50) {
                    if (time == 0) {
                        time = DateUtils.getDifMonth(user.getVipStartTime(), user.getVipEndTime());
                        timeString = String.format("%d月有效", time);
                    } else
                        timeString = String.format("%d年有效", time);
                } else {
                    timeString = "终生有效";
                }
            } catch (Exception e) {
                timeString = "一年有效";
                e.printStackTrace();
            }

        }
        return timeString;
    }

    @Override
    public String headImageUrl() {
        return headImgUrl;
    }

    @Override
    public String id() {
        // The id is the decimal text of userId only when userId is positive; 0 or a negative value
        // gives null.
        if (userId > 0) {
            return userId + "";
        } else {
            return null;
        }
    }

    @Override
    public int sex() {
        return sex;
    }

    @Override
    public String name() {
        return nickName;
    }

    public String getMbtiName() {
        return mbtiName;
    }

    public void setMbtiName(String mbtiName) {
        this.mbtiName = mbtiName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getReRecommendDate() {
        return reRecommendDate;
    }

    public void setReRecommendDate(String reRecommendDate) {
        this.reRecommendDate = reRecommendDate;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * This delegates to StringUtils.getConstellation with the raw birthday string and returns null
     * when birthday is null or empty.
     */
    public String getConstellation() {
        if (birthday != null && getBirthday().length() > 0)
            return StringUtils.getConstellation(getBirthday());
        else
            return null;
    }

    /**
     * This is filled only through Gson or setCreateTime; no method in this class reads it except
     * getCreateTime.
     */
    private Date createTime;

}
