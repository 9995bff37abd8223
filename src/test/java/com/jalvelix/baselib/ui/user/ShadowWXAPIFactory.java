package com.jalvelix.baselib.ui.user;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Proxy;

/** WeChat on the test device: the SDK's API reports this WeChat API level (0 = WeChat not installed). */
@Implements(value = WXAPIFactory.class, isInAndroidSdk = false)
public class ShadowWXAPIFactory {
    static int supportApi;

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        IWXAPI api = Shadow.directlyOn(WXAPIFactory.class, "createWXAPI",
                from(Context.class, context), from(String.class, appId), from(boolean.class, checkSignature));
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("getWXAppSupportAPI") ? supportApi
                        : method.invoke(api, args));
    }
}
