/*
 * Routes requests by an internal url_name header, which is always removed before the request goes
 * out. The value "jpush" adds Basic authorization from the push app key and secret and moves the
 * URL from the main API base to the push API host. "V2" moves it to the second API base, and
 * "loginTokenVerify" adds the same authorization but keeps the URL.
 */
package com.jalvelix.baselib.api;

import com.jalvelix.baselib.BasicConfig;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.SecurityUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        List<String> urlnameList = request.headers("url_name");
        if (urlnameList != null && urlnameList.size() > 0) {
            builder.removeHeader("url_name");
            // Only the first url_name value is used when several are present.
            String urlName = urlnameList.get(0);
            HttpUrl oldHttpUrl = request.url();
            String newUrl = oldHttpUrl.toString();
            //获取URL_NMAE再进行其他操做
            if ("jpush".equals(urlName)) {
                builder.addHeader("Authorization", "Basic " + SecurityUtil.Base64(BasicConfig.getInstance().getJPushAppKey() + ":" + BasicConfig.getInstance().getJPushSecret()));
                newUrl = oldHttpUrl.toString().replace(BasicConfig.getInstance().getAPI_BASE_URL(), "https://api.im.jpush.cn/");
            } else if ("V2".equals(urlName)) {
                newUrl = oldHttpUrl.toString().replace(BasicConfig.getInstance().getAPI_BASE_URL(), BasicConfig.getInstance().getAPI_BASE_URL_V2());
            }


            // This check is separate from the chain above, and no URL branch matches this value,
            // so the request keeps its original URL with only the header added.
            if ("loginTokenVerify".equals(urlName)) {
                builder.addHeader("Authorization", "Basic " + SecurityUtil.Base64(BasicConfig.getInstance().getJPushAppKey() + ":" + BasicConfig.getInstance().getJPushSecret()));
            }

            // The URL is set again even for names that match no branch, which leaves it unchanged
            // and still drops url_name.
            builder.url(newUrl);
            LOG.i("HW", oldHttpUrl.toString() + "     " + newUrl.toString());
            request = builder.build();
        }
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }

    }
}
