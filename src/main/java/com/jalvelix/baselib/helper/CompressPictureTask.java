package com.jalvelix.baselib.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.jalvelix.baselib.utils.FileUtils;
import com.jalvelix.baselib.utils.LOG;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Scales each picture down to at most the screen width on its longer side, compresses it as JPEG
 * into the target path and reports the saved paths on the main thread. Every picture is written to
 * the same target, so pass one picture per task.
 */
public class CompressPictureTask extends AsyncTask<List<String>, Void, List<String>> {

    private static final int QUALITY = 80;

    private final String target;
    private final OnPictureSaveListener listener;
    private final int maxSize;

    public CompressPictureTask(Context context, String target, OnPictureSaveListener listener) {
        this.target = target;
        this.listener = listener;
        this.maxSize = context.getResources().getDisplayMetrics().widthPixels;
    }

    @SafeVarargs
    @Override
    protected final List<String> doInBackground(List<String>... lists) {
        List<String> savePaths = new ArrayList<>();
        for (String path : lists[0]) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // A power-of-two reduction on decoding that keeps the longer side at least maxSize.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                LOG.i("HW", "压缩图片失败 " + path);
                continue;
            }
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer > maxSize) {
                float scale = maxSize / (float) longer;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            if (FileUtils.saveBitmapToPath(bitmap, target, QUALITY)) {
                savePaths.add(new File(target).getAbsolutePath());
            }
            bitmap.recycle();
        }
        return savePaths;
    }

    @Override
    protected void onPostExecute(List<String> savePaths) {
        if (listener != null) {
            listener.onSaved(savePaths);
        }
    }

    public interface OnPictureSaveListener {
        void onSaved(List<String> savePaths);
    }
}
