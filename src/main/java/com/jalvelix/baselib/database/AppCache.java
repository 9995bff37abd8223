/*
 * Stores app-wide string settings as key/value rows in the AppCache table through ActiveAndroid,
 * using the static strings as key names. Each typed helper below turns its value into text, writes
 * it with setCache and reads it back with getCache, mapping a missing row to a default.
 * Coordinates are kept as decimal text. The two date pairs store a formatted timestamp that the
 * can* checks compare with the current time over a two-day window.
 */
package com.jalvelix.baselib.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.jalvelix.baselib.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Each row holds one key and its text value. The column annotations declare no uniqueness, so keys
 * stay single only while writes go through setCache, which updates a key that already exists.
 */
@Table(name = "AppCache")
public class AppCache extends Model {

    public static String LOGIN_AGREEMENT = "LOGIN_AGREEMENT";
    public static String LOGIN_MOBILE = "LOGIN_MOBILE";
    public static String HOME_ACTIVITY_KEY = "HOME_ACTIVITY_KEY";
    public static String SWITCH_CONFIG = "SWITCH_CONFIG";
    public static String SHOW_CP_FIRST_SCAN = "SHOW_CP_FIRST_SCAN";
    public static String SHOW_CP_FIRST_INFO = "SHOW_CP_FIRST_INFO";
    public static String SHOW_CP_YOU_COME = "SHOW_CP_YOU_COME";
    public static String SHOW_FIRST_OPEN_LOCAL_CAMERA = "SHOW_FIRST_OPEN_LOCAL_CAMERA";
    public static String AUTO_LOGIN_CHECKED = "AUTO_LOGIN_CHECKED";
    public static String HOME_LOCATION_PERMISSION_DATE = "HOME_LOCATION_PERMISSION_DATE";
    public static String HOME_PHONE_STATE_DATE = "HOME_PHONE_STATE_DATE";
    public static final String HOME_SAND_LATITUDE = "HOME_SAND_LATITUDE";
    public static final String HOME_SAND_LONGITUDE = "HOME_SAND_LONGITUDE";
    public static String SHOW_FIRST_FOOT = "SHOW_FIRST_FOOT";
    public static String HOME_GOOD_PRAISE = "HOME_GOOD_PRAISE";
    public static final String GET_VIVO_COUPON_ = "GET_VIVO_COUPON_";//vivo手机领取优惠券
    public static String NEW_MODULE_HOPE_LINK = "NEW_MODULE_HOPE_LINK";
    public static String CP_SHOW_NOTIFICATION = "CP_SHOW_NOTIFICATION";
    public static String CP_SHOW_WIDGET = "CP_SHOW_WIDGET";
    public static String CP_BEGIN_TYPE = "CP_BEGIN_TYPE";
    public static String CP_DATE_OPEN_DATE = "CP_DATE_OPEN_DATE";
    public static String SHOW_BUY_VIP_TIME = "SHOW_BUY_VIP_TIME";
    /**
     * Unlike the key names around them, these two constants are values, not keys.
     */
    public static String CP_BEGIN_TYPE_NO_PHOTO = "2";
    public static String CP_BEGIN_TYPE_PHOTO = "1";
    public static String ASMR_PLAY_TYPE = "ASMR_PLAY_TYPE";

    /**
     * 拒绝权限弹框类型
     */
    public static String REJECT_PERMISSION_MAP = "REJECT_PERMISSION_MAP";
    /**
     * 首次显示权限说明
     */
    public static String SHOW_PERMISSION_INFO = "SHOW_PERMISSION_INFO";


    @Column(name = "key")
    private String key;

    @Column(name = "value")
    private String value;

    public AppCache() {

    }

    public AppCache(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Looks up existing rows first. If a row exists, a null value deletes only the first row
     * returned, and a non-null value updates the value of every row with that key. If no row
     * exists, a new row is saved even when the value is null, and getCache then returns null just
     * as it does for a missing key.
     */
    public static void setCache(String key, String value) {
        List<AppCache> userCacheList = new Select().from(AppCache.class).where("key = ?", key).execute();
        if (userCacheList.size() > 0) {
            if (value == null) {
                userCacheList.get(0).delete();
            }else {
                new Update(AppCache.class).set("value= ?", value).where("key = ?", key).execute();
            }
        } else {
            AppCache userCache = new AppCache(key, value);
            userCache.save();
        }
    }

    /**
     * Returns the value of the first row the query yields, or null when no row matches.
     */
    public static String getCache(String key) {
        List<AppCache> userCacheList = new Select().from(AppCache.class).where("key = ?", key).execute();
        if (userCacheList.size() > 0) {
            return userCacheList.get(0).getValue();
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "UserCache{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }


    /**
     * A missing key gives 0, and a non-numeric stored text makes Double.parseDouble throw
     * NumberFormatException. Values round-trip through String.valueOf, so 31.23 is stored as
     * "31.23".
     */
    public static double getHomeSandLatitude() {
        String latitude = getCache(HOME_SAND_LATITUDE);
        if (latitude == null)
            return 0;
        else
            return Double.parseDouble(latitude);
    }

    public static void setHomeSandLatitude(double latitude) {
        setCache(HOME_SAND_LATITUDE, String.valueOf(latitude));
    }

    /**
     * Same rules as getHomeSandLatitude: 0 when the key is unset.
     */
    public static double getHomeSandLongitude() {
        String longitude = getCache(HOME_SAND_LONGITUDE);
        if (longitude == null)
            return 0;
        else
            return Double.parseDouble(longitude);
    }

    public static void setHomeSandLongitude(double longitude) {
        setCache(HOME_SAND_LONGITUDE, String.valueOf(longitude));
    }

    /**
     * 获取首界面定位，检查时间
     */
    public static boolean canGetHomeLocation() {
        // Returns true if no date was ever recorded, or if more than 1000*60*60*24*2 = 172,800,000
        // ms (two days) have passed since it was recorded. A record from 47 hours ago gives false
        // and one from 49 hours ago gives true. The product is int arithmetic, so a day count of
        // 25 or more would overflow.
        String cache = getCache(HOME_LOCATION_PERMISSION_DATE);
        if (cache == null) {
            return true;
        } else {
            Date now = new Date();
            Date perDate = DateUtils.parseDateTime(cache);
            return (now.getTime() - perDate.getTime()) > (1000 * 60 * 60 * 24 * 2);
        }
    }

    public static void setGetHomeLocation() {
        // Stores the current time as DateUtils text. canGetHomeLocation reads it back with
        // parseDateTime, so the two must use a matching format.
        setCache(HOME_LOCATION_PERMISSION_DATE, DateUtils.formatDateTime(new Date()));

    }

    /**
     * 手机权限是否可获取
     */
    public static boolean canGetPhoneState() {
        // Same two-day rule as canGetHomeLocation, but it reads its own HOME_PHONE_STATE_DATE
        // record, so the two windows run independently.
        String cache = getCache(HOME_PHONE_STATE_DATE);
        if (cache == null) {
            return true;
        } else {
            Date now = new Date();
            Date perDate = DateUtils.parseDateTime(cache);
            return (now.getTime() - perDate.getTime()) > (1000 * 60 * 60 * 24 * 2);
        }
    }

    public static void setPhoneState() {
        setCache(HOME_PHONE_STATE_DATE, DateUtils.formatDateTime(new Date()));
    }
}
