/*
 * Checks rules computed by response models, each parsed by Gson the way server answers are.
 * User.toUpdateMap is checked for the keys it includes, their order and their URL encoding. The
 * other checks cover what a Coupon takes off an amount in cents, UserPhone.comparison between a
 * stored and a current device, and UserShareStatus.ToMap. Key order is asserted because the maps
 * keep insertion order.
 */
package com.jalvelix.baselib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

/** The rules the response models hold: the update forms they build, coupon discounts, device comparison. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {
    private final Gson gson = new Gson();

    private User user(String json) {
        return gson.fromJson(json, User.class);
    }

    @Test
    public void updateMapHoldsUserIdAndTheSetProfileFieldsUrlEncoded() {
        // The JSON sets mobile, headImgUrl, wxOpenId, mailbox and vipLevel, yet none of them
        // appears in the map. Only userId and the profile fields set here or by the setters are
        // sent.
        User user = user("{\"id\":\"7\",\"mobile\":\"13800000000\",\"headImgUrl\":\"http://img/a.png\","
                + "\"wxOpenId\":\"wx1\",\"mailbox\":\"a@b.c\",\"birthday\":\"1995-06-01\",\"vipLevel\":3}");
        user.setNickName("小明 a+b");
        user.setSex("F");
        user.setSign("100%&x=1");
        user.setJob("老师");

        Map<String, Object> map = user.toUpdateMap();

        assertEquals(Arrays.asList("userId", "nickName", "sex", "birthday", "job", "sign"),
                Arrays.asList(map.keySet().toArray()));
        assertEquals("7", map.get("userId"));
        // the form is sent with encoded = true, so the values are already URL-encoded
        assertEquals("%E5%B0%8F%E6%98%8E+a%2Bb", map.get("nickName"));
        // The encoding is form-style: a space becomes "+", a literal "+" becomes %2B, and in
        // "100%&x=1" the characters %, & and = become %25, %26 and %3D.
        assertEquals("F", map.get("sex"));
        assertEquals("1995-06-01", map.get("birthday"));
        assertEquals("100%25%26x%3D1", map.get("sign"));
        assertEquals("%E8%80%81%E5%B8%88", map.get("job"));
    }

    @Test
    public void updateMapSendsAnEmptiedQqToUnbindIt() {
        User user = user("{\"id\":\"7\",\"qq\":\"123456\",\"phoneNum\":\"010-1\"}");
        assertEquals("123456", user.toUpdateMap().get("qq"));

        // An empty string, unlike an unset field, is still sent. The map then holds userId, qq and
        // phoneNum, which makes the size 3.
        user.setQq("");
        Map<String, Object> map = user.toUpdateMap();

        assertEquals("", map.get("qq"));
        assertEquals("010-1", map.get("phoneNum"));
        assertEquals(3, map.size());
    }

    @Test
    public void femaleIsSexFAndEmptyPasswordComesFromTheServer() {
        assertTrue(user("{\"sex\":\"F\"}").isFemale());
        assertFalse(user("{\"sex\":\"M\"}").isFemale());
        // A missing sex counts as not female, and a missing emptyPassword reads as false.
        assertFalse(user("{}").isFemale());

        assertTrue(user("{\"emptyPassword\":true}").getEmptyPassword());
        assertFalse(user("{\"emptyPassword\":false}").getEmptyPassword());
        assertFalse(user("{}").getEmptyPassword());
    }

    @Test
    public void rateCouponTakesOffTheRestOfTheRate() {
        // discountType 1: discount 85 means paying 85% ("8.5折")
        Coupon coupon = gson.fromJson("{\"id\":3,\"discountType\":1,\"discount\":85}", Coupon.class);

        // discountType 1 with discount 85 takes off the remaining 15%. For 1000 cents that is 150.
        // For 1999 it is 299.85, rounded to 300. An amount of 0 gives 0.
        assertEquals(150, coupon.getDiscountAmount(1000));
        assertEquals(300, coupon.getDiscountAmount(1999)); // 299.85 cents, rounded
        assertEquals(0, coupon.getDiscountAmount(0));
    }

    @Test
    public void amountCouponTakesOffItsCentsButNeverMoreThanTheAmount() {
        Coupon coupon = gson.fromJson("{\"id\":4,\"discountType\":2,\"discount\":2000}", Coupon.class);

        // discountType 2 takes off a fixed 2000 cents. For 19900 that gives 2000, and for 1000 the
        // discount is capped at the amount, 1000.
        assertEquals(2000, coupon.getDiscountAmount(19900));
        assertEquals(1000, coupon.getDiscountAmount(1000));
    }

    @Test
    public void userPhoneComparisonIsTrueOnlyWhenDeviceAndVersionAreEqual() {
        UserPhone sent = new UserPhone("Pixel_b_g_d", "Android_14", "Android", "Android_3.1.0", 310);
        // the sent value is kept as JSON and read back before comparing
        UserPhone stored = gson.fromJson(gson.toJson(sent), UserPhone.class);

        // The comparison is true only when device, system and app version all match the stored
        // copy. An empty UserPhone never matches, so the device info is sent.
        assertTrue(stored.comparison(new UserPhone("Pixel_b_g_d", "Android_14", "Android", "Android_3.1.0", 310)));
        assertFalse(stored.comparison(new UserPhone("Pixel_b_g_d", "Android_15", "Android", "Android_3.1.0", 310)));
        assertFalse(stored.comparison(new UserPhone("Pixel_b_g_d", "Android_14", "Android", "Android_3.1.1", 311)));
        assertFalse(stored.comparison(new UserPhone("Other", "Android_14", "Android", "Android_3.1.0", 310)));
        // nothing stored yet: always send
        assertFalse(new UserPhone().comparison(sent));
    }

    @Test
    public void shareStatusMapHoldsTheFivePlatformFlags() {
        UserShareStatus status = gson.fromJson("{\"qzone\":1,\"qq\":0,\"weibo\":0,\"wxGroup\":0,\"wx\":1}",
                UserShareStatus.class);
        // A setter called after parsing overrides the parsed flag, and ToMap renders each int as
        // the string "1" or "0".
        status.setWxGroup(1);

        Map<String, String> map = status.ToMap();

        assertEquals(Arrays.asList("qzone", "qq", "weibo", "wxGroup", "wx"), Arrays.asList(map.keySet().toArray()));
        assertEquals("1", map.get("qzone"));
        assertEquals("0", map.get("qq"));
        assertEquals("0", map.get("weibo"));
        assertEquals("1", map.get("wxGroup"));
        assertEquals("1", map.get("wx"));
    }
}
