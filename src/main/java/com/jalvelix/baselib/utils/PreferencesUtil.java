/*
 * Thin wrapper around one named, app-private SharedPreferences file taken from the application, so
 * callers need no Context. Writes use apply, which changes the in-memory values at once and saves
 * in the background. The exception is putStringCommit, which saves synchronously with commit and
 * discards its boolean result.
 */
package com.jalvelix.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvelix.baselib.base.BaseApplication;

import java.util.Set;

public class PreferencesUtil {
    private SharedPreferences sp;

    private PreferencesUtil(SharedPreferences sp) {
        this.sp = sp;
    }

    /**
     * Each call builds a new wrapper, but wrappers for the same name read and write the same
     * stored file.
     */
    public static PreferencesUtil newInstance(String name) {
        SharedPreferences sharedPreferences = BaseApplication.instance().getSharedPreferences(name, Context.MODE_PRIVATE);
        PreferencesUtil sharedPreferencesUtil = new PreferencesUtil(sharedPreferences);
        return sharedPreferencesUtil;
    }

    public SharedPreferences getSharedPreferences() {
        return sp;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
    public void putStringCommit(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public String getString(String key, String defaultValue){
        return sp.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value){
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue){
        return sp.getBoolean(key, defaultValue);
    }

    public void putStringSet(String key, Set<String> values){
        sp.edit().putStringSet(key, values).apply();
    }

    public int getInt(String key, int defaultValue){
        return sp.getInt(key, defaultValue);
    }

    public void putInt(String key, int value){
        sp.edit().putInt(key, value).apply();
    }


    public Set<String> getStringSet(String key, Set<String> defaultValue){
        return sp.getStringSet(key, defaultValue);
    }

    /**
     * Removes every key in this named file, not just keys written through this wrapper.
     */
    public void clear() {
        sp.edit().clear().apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public boolean contains(String key){
        return sp.contains(key);
    }
}
