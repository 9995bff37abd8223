package com.jalvelix.baselib.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * The app's folders. Each lies in the app's external storage when it is mounted, else in its
 * internal storage, and is created when missing.
 */
public class ExternalStorageUtils {

    private static File dir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File filesDir(Context context) {
        File external = context.getExternalFilesDir(null);
        return external != null ? external : context.getFilesDir();
    }

    private static File cacheDir(Context context) {
        File external = context.getExternalCacheDir();
        return external != null ? external : context.getCacheDir();
    }

    /**
     * Short-lived files: compressed pictures, screenshots to share.
     */
    public static File getTempCacheDir(Context context) {
        return dir(cacheDir(context), "temp");
    }

    /**
     * Downloaded installation packages.
     */
    public static File getApkResourceDir(Context context) {
        return dir(filesDir(context), "apk");
    }

    /**
     * Downloaded audio and video files and their partial downloads.
     */
    public static File getAppLocalCacheFile(Context context) {
        return dir(filesDir(context), "local");
    }

    public static File getAppPhotoDir(Context context) {
        return dir(filesDir(context), "photo");
    }

    public static File getAppVoiceDir(Context context) {
        return dir(filesDir(context), "voice");
    }

    /**
     * Deletes everything inside dir, sub-folders included; dir itself stays.
     */
    public static void deleteChild(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChild(child);
            }
            child.delete();
        }
    }

    /**
     * Size in bytes of the internal storage.
     */
    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getTotalBytes();
    }

    /**
     * Free bytes of the internal storage.
     */
    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }

    /**
     * The size as StringUtils.getDataSize writes it, e.g. 1536 gives "1.50KB".
     */
    public static String getFormatSize(long size) {
        return StringUtils.getDataSize(size);
    }
}
