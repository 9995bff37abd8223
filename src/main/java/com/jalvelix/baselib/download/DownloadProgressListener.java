/*
 * Byte-count progress callback the APK service hands to DownloadAPI's constructor.
 */
package com.jalvelix.baselib.download;

public interface DownloadProgressListener {

    void update(long downloadedSize, long totalSize, boolean done);

}
