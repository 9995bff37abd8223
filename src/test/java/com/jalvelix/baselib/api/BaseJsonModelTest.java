/*
 * Checks that Gson maps the JSON envelope onto BaseJsonModel with a User payload, both reading it
 * and writing it back. One test parses a full user, serialises it and parses that output again,
 * then runs the same field checks on both copies, so a field that is lost or renamed on writing
 * fails the second pass. The other test parses a failed answer that has no datas key.
 */
package com.jalvelix.baselib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvelix.baselib.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;

/** The envelope {status, message, datas} read and written by Gson, as the Retrofit converter and the caches do. */
@RunWith(RobolectricTestRunner.class)
public class BaseJsonModelTest {
    private final Gson gson = new Gson();
    /**
     * The anonymous TypeToken subclass keeps the generic argument User, which BaseJsonModel.class
     * alone would lose, so datas is read as a User and not as a generic map.
     */
    private final Type userEnvelope = new TypeToken<BaseJsonModel<User>>() {
    }.getType();

    @Test
    public void userEnvelopeSurvivesARoundTrip() {
        String json = "{\"status\":1,\"message\":\"ok\",\"datas\":{\"id\":\"7\",\"hoperID\":\"H0007\","
                + "\"mobile\":\"13800000000\",\"nickName\":\"小明\",\"sex\":\"F\",\"emptyPassword\":true,"
                + "\"vipLevel\":3,\"partnerLevel\":5,\"medalId\":2,\"currentHopeCoin\":12.5,"
                + "\"payedTotalMoney\":19900,\"wxOpenIdExisted\":1,\"status\":0}}";

        BaseJsonModel<User> read = gson.fromJson(json, userEnvelope);
        // Parsing Gson's own output checks that every field name and type written is one the read
        // side accepts again.
        BaseJsonModel<User> again = gson.fromJson(gson.toJson(read), userEnvelope);

        assertUserEnvelope(read);
        assertUserEnvelope(again);
    }

    /**
     * Covers string, boolean, int and double fields, including sex "F" read through isFemale and a
     * nested status separate from the envelope's own status.
     */
    private void assertUserEnvelope(BaseJsonModel<User> model) {
        assertEquals(1, model.getStatus());
        assertEquals("ok", model.getMessage());
        User user = model.getDatas();
        assertEquals("7", user.getId());
        assertEquals("H0007", user.getHoperID());
        assertEquals("13800000000", user.getMobile());
        assertEquals("小明", user.getNickName());
        assertTrue(user.isFemale());
        assertTrue(user.getEmptyPassword());
        assertEquals(3, user.getVipLevel());
        assertEquals(5, user.getPartnerLevel());
        assertEquals(2, user.getMedalId());
        assertEquals(12.5, user.getCurrentHopeCoin(), 0.0);
        assertEquals(19900, user.getPayedTotalMoney());
        assertEquals(1, user.getWxOpenIdExisted());
        assertEquals(0, user.getStatus());
    }

    @Test
    public void failedEnvelopeCarriesStatusAndMessageOnly() {
        // The JSON has no datas key, so the test expects getDatas to return null while status and
        // message are still filled.
        BaseJsonModel<User> model = gson.fromJson("{\"status\":0,\"message\":\"验证码错误\"}", userEnvelope);

        assertEquals(0, model.getStatus());
        assertEquals("验证码错误", model.getMessage());
        assertNull(model.getDatas());
    }
}
