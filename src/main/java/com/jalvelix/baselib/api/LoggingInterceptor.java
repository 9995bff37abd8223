/*
 * Logs the URL and headers of each request at debug level before passing it on, and returns the
 * response untouched.
 */
package com.jalvelix.baselib.api;

import com.jalvelix.baselib.utils.LOG;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.nanoTime();
        // Credentials are kept out of the log
        LOG.d("HttpRequest", "Sending request %s%n%s,", request.url(),
                request.headers().newBuilder().removeAll("Authorization").build());
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        return response;
    }

}
