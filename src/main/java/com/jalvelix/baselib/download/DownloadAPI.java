package com.jalvelix.baselib.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * File downloads over HTTP.
 * <ul>
 * <li>{@code new DownloadAPI()} with downRangeFile / downFile: one download at a time on OkHttp's
 * threads, reported to a DownloadListener from those threads; pause cancels it.</li>
 * <li>{@code new DownloadAPI(host, progressListener)} with downloadAPK: a download through Retrofit
 * on host, the bytes reported to the DownloadProgressListener as they arrive, the end to an
 * observer on the main thread.</li>
 * </ul>
 */
public class DownloadAPI {

    private static final int BUFFER_SIZE = 8192;

    private final OkHttpClient client;
    private Retrofit retrofit;
    private volatile Call call;

    public DownloadAPI() {
        client = new OkHttpClient();
    }

    /**
     * @param host     scheme and host of the files, ending in "/", e.g. "https://cdn.example/"
     * @param listener told of the bytes read so far and the total, with done once the body ends
     */
    public DownloadAPI(String host, DownloadProgressListener listener) {
        client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), listener))
                            .build();
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Downloads url into file, resuming after the bytes file already holds: a "Range" request from
     * its length on. A server that ignores the range sends the whole file, which then replaces
     * the partial one. Progress counts the bytes already on disk.
     */
    public void downRangeFile(String url, File file, DownloadListener listener) {
        download(url, file, true, listener);
    }

    /**
     * Downloads url into file from the start, replacing what file holds.
     */
    public void downFile(String url, File file, DownloadListener listener) {
        download(url, file, false, listener);
    }

    /**
     * Stops the running download; the listener gets onFail and, for downRangeFile, the bytes
     * written so far stay for the next attempt.
     */
    public void pause() {
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    private void download(String url, File file, boolean resume, DownloadListener listener) {
        long start = resume && file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (start > 0) {
            request.header("Range", "bytes=" + start + "-");
        }
        listener.onStart();
        call = client.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // 416: the range starts at the end, the file is already complete.
                    if (response.code() == 416 && start > 0) {
                        listener.onSuccess(file.getAbsolutePath());
                        return;
                    }
                    if (!response.isSuccessful()) {
                        listener.onFail("HTTP " + response.code());
                        return;
                    }
                    boolean append = response.code() == 206;
                    long current = append ? start : 0;
                    long length = body.contentLength();
                    long total = length < 0 ? -1 : current + length;
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (InputStream in = body.byteStream();
                         FileOutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[BUFFER_SIZE];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            int progress = total > 0 ? (int) (100 * current / total) : 0;
                            listener.OnProgress(total, current, progress);
                        }
                    }
                    listener.onSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    listener.onFail(e.getMessage());
                }
            }
        });
    }

    /**
     * Downloads url (absolute, or relative to the host) into file on an IO thread. The observer
     * gets the file, then onComplete, or onError, on the main thread.
     */
    public void downloadAPK(String url, File file, DisposableObserver<? super File> observer) {
        retrofit.create(FileService.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(body -> {
                    writeFile(body, file);
                    return file;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static void writeFile(ResponseBody body, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private interface FileService {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    /**
     * Reports every read of the body to the listener.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long totalBytesRead = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long bytesRead = super.read(sink, byteCount);
                        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                        listener.update(totalBytesRead, body.contentLength(), bytesRead == -1);
                        return bytesRead;
                    }
                });
            }
            return source;
        }
    }
}
