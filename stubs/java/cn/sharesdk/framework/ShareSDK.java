// Stand-in for ShareSDK (not served): the share platforms the app uses, each tied to its client app's package.
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {
    private ShareSDK() {
    }

    /** A new Platform for name (a NAME constant such as Wechat.NAME), or null for an unknown name. */
    public static Platform getPlatform(String name) {
        switch (name) {
            case Wechat.NAME:
            case WechatMoments.NAME:
                return new Platform(name, "com.tencent.mm");
            case QQ.NAME:
            case QZone.NAME:
                return new Platform(name, "com.tencent.mobileqq");
            case SinaWeibo.NAME:
                return new Platform(name, "com.sina.weibo");
            default:
                return null;
        }
    }
}
