// Stand-in for ShareSDK's Platform (not served): shares through the platform's client app, when installed.
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

/**
 * share(ShareParams) reports to the listener on the main thread. It answers onError (with a Throwable saying why)
 * unless the privacy policy was granted (MobSDK.submitPolicyGrantResult) and the platform's client app is
 * installed; then it hands the title, text and link to that app with an ACTION_SEND intent addressed to its
 * package and answers onComplete. The client apps are not installed here; a test can install one with
 * Robolectric's ShadowPackageManager to see a share complete.
 */
public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;

    private static final int ACTION_SHARE = 9;

    private final String name;
    private final String clientPackage;
    private PlatformActionListener listener;

    Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Throwable error = send(params);
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onComplete(this, ACTION_SHARE, new HashMap<>());
            } else {
                listener.onError(this, ACTION_SHARE, error);
            }
        });
    }

    /** Hands the content to the client app; returns why it could not, or null when it did. */
    private Throwable send(ShareParams params) {
        if (!MobSDK.isPolicyGranted()) {
            return new IllegalStateException("未同意隐私政策，不能分享");
        }
        Context context = MobSDK.getContext();
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new IllegalStateException("未安装 " + name + " 客户端（" + clientPackage + "）", e);
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(clientPackage)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.title)
                .putExtra(Intent.EXTRA_TEXT, params.sharedText())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return new IllegalStateException(name + " 客户端不能接收分享", e);
        }
        return null;
    }

    /** What to share; the setters store the values. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;
        private String comment;
        private String site;
        private String siteUrl;
        private int shareType;
        private String wxUserName;
        private String wxPath;
        private int wxMiniProgramType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            this.wxMiniProgramType = wxMiniProgramType;
        }

        /** The text and the link (url, else titleUrl), one per line, leaving out what is not set. */
        private String sharedText() {
            String link = url != null ? url : titleUrl;
            if (text == null) {
                return link;
            }
            return link == null ? text : text + "\n" + link;
        }
    }
}
