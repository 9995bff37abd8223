/*
 * Adds device and app identity headers to every outgoing OkHttp request and then passes it on
 * unchanged otherwise. The values come from Build, the secure settings ID, the application's
 * package and version accessors, and the cookie list in GlobalSetting. They are read on each
 * request, so changes to the cookie list show up on the next call.
 */
package com.jalvelix.baselib.api;

import android.os.Build;
import android.provider.Settings;

import com.jalvelix.baselib.base.BaseApplication;
import com.jalvelix.baselib.utils.GlobalSetting;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private static final String HEADER_APP_ID = "hopeAppId";
    private static final String HEADER_UDID = "UDID";
    private static final String HEADER_DEVICE = "DEVICE";
    private static final String HEADER_OS = "mobileOs";
    private static final String HEADER_VERSION_NAME = "VERSION_NAME";
    private static final String HEADER_VERSION_CODE = "VERSION_CODE";
    private static final String HEADER_USERID = "userId";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder mRequestBuilder = chain.request().newBuilder();

        // addHeader appends, so a header with the same name already on the request stays and the
        // request carries both.
        mRequestBuilder.addHeader(HEADER_UDID, udid())
                .addHeader(HEADER_DEVICE, Build.MODEL)
                .addHeader(HEADER_APP_ID, BaseApplication.context.getPackageName().replace("com.jalvelix.", ""))
                .addHeader(HEADER_OS, "Android " + Build.VERSION.RELEASE)
                .addHeader(HEADER_VERSION_NAME, BaseApplication.getVersionName())
                .addHeader(HEADER_VERSION_CODE, BaseApplication.getVersionCode() + "");

        // Each stored cookie becomes its own Cookie header; an empty list adds none.
        for (String data : GlobalSetting.getCookie()) {
            mRequestBuilder.addHeader("Cookie", data);
        }
        Request request = mRequestBuilder.build();
        return chain.proceed(request);
    }

    /**
     * Returns the secure settings ANDROID_ID read through the application's content resolver, and
     * is also public for callers outside the interceptor.
     */
    public static String udid() {
        return Settings.Secure.getString(BaseApplication.baseApplication.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
