/*
 * Stores per-user string values as key/value rows in the UserCache table via ActiveAndroid, with
 * the static strings as key names. setCache writes and getCache reads. Other classes in this
 * package keep JSON here, such as the CpUser under CP_USER and the report under USER_REPORT.
 * Unlike AppCache.setCache, a null value removes every row for the key and never inserts one.
 */
package com.jalvelix.baselib.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.util.List;

/**
 * Same two-column layout as AppCache but a separate table, so a key name in both classes, such as
 * CP_ME_LOST_COUNT, refers to different rows.
 */
@Table(name = "UserCache")
public class UserCache extends Model {
    public static String STAR_SEAR_ALL_LIST = "STAR_SEAR_ALL_LIST";
    public static String UPDATE_USER_LOCATION = "UPDATE_USER_LOCATION";
    public static String SEND_HOPE_REMIND_DATE = "SEND_HOPE_REMIND_DATE";
    public static String SHOW_HI_HOPE = "SHOW_HI_HOPE";
    public static String SHOW_FIVE_STAR_DATE = "SHOW_FIVE_STAR_DATE";
    public static String PRESENTER_VALUE = "PRESENTER_VALUE";
    public static String SERVER_SLOW = "SERVER_SLOW";

    public static final String HOPE_ACTIVITY_MENU = "HOPE_ACTIVITY_MENU";
    public static String DIG_HOPE_KEY_WORLD = "DIG_HOPE_KEY_WORLD";
    public static String OWNER_LIST = "OWNER_LIST";
    public static String HOPE_PHOTO_MAP_CACHE = "HOPE_PHOTO_MAP_CACHE";

    public static String FOOT_PRINT_HOPE_COUNT = "FOOT_PRINT_HOPE_COUNT";
    public static String FOOT_PRINT_HOPE_PHOTO_COUNT = "FOOT_PRINT_HOPE_PHOTO_COUNT";
    public static String FOOT_PRINT_CITY_COUNT = "FOOT_PRINT_CITY_COUNT";
    public static String FOOT_PRINT_SUM_DISTANCE = "FOOT_PRINT_SUM_DISTANCE";
    public static String FOOT_PRINT_TODAY_DISTANCE = "FOOT_PRINT_TODAY_DISTANCE";
    public static String SHOW_HOPE_HI_TIME = "SHOW_HOPE_HI_TIME";
    public static String FOOT_CITY_CACHE_PHOTO = "FOOT_CITY_CACHE_PHOTO";

    public static String ACCOMPANY_USER_DATE ="ACCOMPANY_USER_DATE";
    public static String HOPE_LINK_COUNT ="HOPE_LINK_COUNT";
    public static String USER_BIRTHDAY ="USER_BIRTHDAY";
    public static String YUNXIN_TOKEN = "YUNXIN_TOKEN";
    public static String YUNXIN_STATUS_CODE = "YUNXIN_STATUS_CODE";

    public static final String NEW_HOPE_ACTIVITY = "NEW_HOPE_ACTIVITY";



    /**
     * Same text as CpUserSession.CP_ME_LOST_COUNT, but those counters are written to AppCache, not
     * to this table.
     */
    public static final String CP_ME_LOST_COUNT = "CP_ME_LOST_COUNT";
    public static final String CP_HE_LOST_COUNT = "CP_HE_LOST_COUNT";

    public static final String LATEST_COLUMBUS_HOPE = "LATEST_COLUMBUS_HOPE";
    public static final String NEW_STAR_HOPE="NEW_STAR_HOPE";

    public static final String CP_NO_VOICE_TIP_DATE="CP_NO_VOICE_TIP_DATE";

    public static final String CP_TODAY_PLAN_WIDGET="CP_TODAY_PLAN_WIDGET";
    public static final String CP_ME_PLAN_PAGE="CP_ME_PLAN_PAGE";

    public static String ENCOUNTER_DIG_COUNT="ENCOUNTER_DIG_COUNT";
    public static String ENCOUNTER_FRIEND_COUNT="ENCOUNTER_FRIEND_COUNT";
    public static String ENCOUNTER_FANS_COUNT ="ENCOUNTER_FANS_COUNT";

    /**
     * Key of the JSON user that CpUserSession reads in getCpUser and writes in setCpUser.
     */
    public static String CP_USER="CP_USER";



    public static String COUPON_LIST="COUPON_LIST";
    public static String COUPON_SIDE_LIST="COUPON_SIDE_LIST";

    public static String HOPE_SIDE="HOPE_SIDE";
    public static String LATEST_MATCH_CONTENT_CACHE="LATEST_MATCH_CONTENT_CACHE";
    public static String ENCOUNTER_HOPE_CACHE="ENCOUNTER_HOPE_CACHE";



    @Column(name = "key")
    private String key;

    @Column(name = "value")
    private String value;

    public UserCache() {
    }

    public UserCache(String key, String value) {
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
     * If rows exist, a non-null value updates all matching rows in one statement and null deletes
     * each of them. If no row exists, null does nothing and a non-null value inserts one row. For
     * example, setCache("k", null) on a missing key leaves the table unchanged.
     */
    public static void setCache(String key, String value) {
        List<UserCache> userCacheList = new Select().from(UserCache.class).where("key = ?", key).execute();
        if (userCacheList.size() > 0) {
            if (value != null) {
                new Update(UserCache.class).set("value= ?", value).where("key = ?", key).execute();
            } else {
                for (UserCache userCache : userCacheList) {
                    userCache.delete();
                }
            }
        } else {
            if (value != null) {
                UserCache userCache = new UserCache(key, value);
                userCache.save();
            }
        }
    }

    /**
     * Returns the first matching row's value. Because setCache never saves a null value, null here
     * normally means the key has no row.
     */
    public static String getCache(String key) {
        List<UserCache> userCacheList = new Select().from(UserCache.class).where("key = ?", key).execute();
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
}
