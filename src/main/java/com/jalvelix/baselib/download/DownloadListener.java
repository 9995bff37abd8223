/*
 * Callbacks both services pass to DownloadAPI.downRangeFile for start, progress, success and
 * failure.
 */
package com.jalvelix.baselib.download;

public interface DownloadListener {
    void onStart();
    void OnProgress(long totalCount, long currentCount, int progress);

    void onSuccess(String Path);

    void onFail(String message);


}
