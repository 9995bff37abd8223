/*
 * Checks GSON's two entry points as a round trip. toJSONString writes an object, a generic list or
 * a Date field, and fromJSONString reads it back either by class or by a TypeToken Type. Text that
 * is malformed, of the wrong shape, or null is expected to come back as null rather than throw.
 */
package com.jalvelix.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** GSON writes the caches and reads the API; dates travel as "yyyy-MM-dd HH:mm:ss". */
@RunWith(RobolectricTestRunner.class)
public class GSONTest {

    /**
     * Plain unannotated fields, so each name maps straight to its JSON key; the contains check on
     * createDate relies on this.
     */
    static class Item {
        String name;
        int count;
        Date createDate;
    }

    @Test
    public void objectRoundTripKeepsDatesToTheSecond() {
        Item item = new Item();
        item.name = "希望";
        item.count = 3;
        item.createDate = DateUtils.parseDateTime("2024-03-07 09:05:30");

        String json = GSON.toJSONString(item);
        assertTrue(json.contains("\"createDate\":\"2024-03-07 09:05:30\""));
        Item back = GSON.fromJSONString(json, Item.class);
        assertEquals("希望", back.name);
        assertEquals(3, back.count);
        // The date layout keeps seconds but not milliseconds. parseDateTime gives a whole-second
        // date, so equality still holds after the trip.
        assertEquals(item.createDate, back.createDate);
    }

    @Test
    public void genericTypesRoundTrip() {
        List<String> list = Arrays.asList("a", "b");
        List<String> back = GSON.fromJSONString(GSON.toJSONString(list), new TypeToken<List<String>>() {
        }.getType());
        assertEquals(list, back);

        Map<String, Object> map = GSON.fromJSONString("{\"count\":2,\"isShow\":true}", new TypeToken<Map<String, Object>>() {
        }.getType());
        // Read into Map<String, Object>, the number arrives as some Number type, so it is compared
        // through intValue(). The boolean stays a Boolean.
        assertEquals(2, ((Number) map.get("count")).intValue());
        assertEquals(true, map.get("isShow"));
    }

    @Test
    public void textThatIsNotJsonOfTheTypeGivesNull() {
        assertNull(GSON.fromJSONString("{not json", Item.class));
        assertNull(GSON.fromJSONString("[1,2]", Item.class));
        assertNull(GSON.fromJSONString(null, Item.class));
    }
}
