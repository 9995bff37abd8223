/*
 * Holds one color option as a string, with selection, unlock, brightness and display-text fields,
 * and saves or loads a whole list of these options as one JSON string in UserCache.
 * setColorListCache writes the list under one fixed key, and getColorListCache reads that key back
 * and rebuilds the list.
 */
package com.jalvelix.baselib.model;

import com.jalvelix.baselib.database.UserCache;
import com.jalvelix.baselib.utils.GSON;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HomeColor {
    /**
     * The save and load methods both use this key, so changing it on one side only would leave
     * saved lists unreadable.
     */
    private final static String HOME_COLOR_CACHE_LIST = "HOME_COLOR_CACHE_LIST";
    private String color;
    private boolean checked;
    private int isUnlock;
    private int brightness;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Sets checked but leaves brightness at 0; the constructor below does the reverse and leaves
     * checked false.
     */
    public HomeColor(String color, boolean checked, int isUnlock) {
        this.color = color;
        this.checked = checked;
        this.isUnlock = isUnlock;
    }

    public HomeColor(String color, int brightness, int isUnlock) {
        this.color = color;
        this.brightness = brightness;
        this.isUnlock = isUnlock;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getIsUnlock() {
        return isUnlock;
    }

    public void setIsUnlock(int isUnlock) {
        this.isUnlock = isUnlock;
    }

    public int getThemeTypeId() {
        return themeTypeId;
    }

    public void setThemeTypeId(int themeTypeId) {
        this.themeTypeId = themeTypeId;
    }

    private String description;
    private String expireDate;
    private int themeTypeId;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMedalUrl() {
        return medalUrl;
    }

    public void setMedalUrl(String medalUrl) {
        this.medalUrl = medalUrl;
    }

    private String medalUrl;

    public static List<com.jalvelix.baselib.model.HomeColor> getColorListCache() {
        // A null cache means nothing was saved, so a new empty ArrayList is returned and callers
        // can add to it without a null check.
        String cache = UserCache.getCache(HOME_COLOR_CACHE_LIST);
        if (cache == null) {
            return new ArrayList<>();
        } else {
            // The anonymous TypeToken subclass keeps the full List<HomeColor> type, which a class
            // literal loses to erasure, so the elements come back as HomeColor objects.
            return GSON.fromJSONString(cache, new TypeToken<List<com.jalvelix.baselib.model.HomeColor>>() {
            }.getType());
        }
    }

    /**
     * Replaces the whole stored list with this one; it does not merge with the earlier cached
     * list.
     */
    public static void setColorListCache(List<com.jalvelix.baselib.model.HomeColor> list) {
        String json = GSON.toJSONString(list);
        UserCache.setCache(HOME_COLOR_CACHE_LIST, json);
    }
}
