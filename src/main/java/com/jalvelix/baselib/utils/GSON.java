package com.jalvelix.baselib.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * The one Gson of the app, for the API and the caches. Dates are written and read as
 * "yyyy-MM-dd HH:mm:ss", the layout DateUtils.formatDateTime gives.
 */
public class GSON {

    private static final Gson gson = new GsonBuilder()
            .setDateFormat(DateUtils.PATTERN_DATE_TIME)
            .create();

    public static Gson gson() {
        return gson;
    }

    /**
     * @return null for null text or text that is not JSON of that class
     */
    public static <T> T fromJSONString(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * For generic types, e.g. {@code new TypeToken<List<HomeColor>>() {}.getType()}.
     *
     * @return null for null text or text that is not JSON of that type
     */
    public static <T> T fromJSONString(String json, Type typeOfT) {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJSONString(Object object) {
        return gson.toJson(object);
    }
}
