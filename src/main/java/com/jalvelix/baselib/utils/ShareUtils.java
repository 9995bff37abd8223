/*
 * Builds ShareSDK share parameters for web pages, images and a WeChat mini program, and opens an
 * app-store page so the user can rate the app. The builder methods only return a
 * Platform.ShareParams, and the caller must pass it to a platform. Only shareWXMini fetches the
 * WeChat platform, attaches the listener and starts the share itself. When a mini-program share
 * has no image URL, a bundled drawable is run through compressImage first. getGoodPraise tries a
 * specific store app, then any market handler, and finally shows a toast.
 */
package com.jalvelix.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.jalvelix.baselib.BasicConfig;
import com.jalvelix.baselib.R;
import com.mob.MobSDK;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ShareUtils {

    /**
     * The same link fills the title link, the page URL and the site URL, so all three open one
     * page. The share type is always a web page.
     */
    public static Platform.ShareParams getShareParams(String link, String title, String description, String imgUrl){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(link); // 标题的超链接
        sp.setText(description);
        sp.setUrl(link);
        sp.setImageUrl(imgUrl);
        sp.setComment(null);
        sp.setSite("hope");
        sp.setSiteUrl(link);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        return sp;

    }

    /**
     * Re-encodes the bitmap as JPEG at falling quality and logs the sizes. The decoded copy is
     * recycled, and the method returns the input bitmap it was given. Any exception is printed and
     * swallowed.
     */
    public static Bitmap compressImage(Bitmap image) {

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            LOG.i("hw",StringUtils.getDataSize(image.getByteCount()) +"  SSSS  " + StringUtils.getDataSize(baos.toByteArray().length));
            int options = 90;
            // Qualities tried are 90, 80 and so on down to 10, after which options becomes 0 and
            // the loop stops. The size test uses whole KB, so a buffer of 31743 bytes (30 KB after
            // integer division) already ends the loop.
            while (baos.toByteArray().length / 1024 > 30 && options > 5) { //循环判断如果压缩后图片是否大于30kb,大于继续压缩
                baos.reset();//重置baos即清空baos
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                options -= 10;
                LOG.i("hw",baos.toByteArray().length / 1024 + "     baos.toByteArray().length / 1024     " + options + "    image" + StringUtils.getDataSize(baos.size()));
            }
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

            Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
            LOG.i("hw",StringUtils.getDataSize(image.getByteCount()) +"  SSSS  " + StringUtils.getDataSize(bitmap.getByteCount()));
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    public static void shareWXMini(Context context, String imageUrl, String path, String name, String introduction, String userName, PlatformActionListener  mShareListener) {

        // Reports privacy-policy consent to MobSDK before the platform is fetched and used.
        MobSDK.submitPolicyGrantResult(true, null);
        Platform wxPlatform = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setWxUserName(userName);
        sp.setWxPath(path);
        sp.setTitle(name);
        sp.setText(introduction);

        // The mini-program type depends only on whether the configured API base URL contains
        // "hopetest". Any other base URL sends 0.
        if(BasicConfig.getInstance().getAPI_BASE_URL().contains("hopetest")){
            sp.setWxMiniProgramType(2);
        }else {
            sp.setWxMiniProgramType(0);
        }

        sp.setUrl("http://hope.example/download");
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        // StringUtils.isEmpty also counts null and the literal string "null" as empty, so either
        // one selects the bundled drawable. Both branches set the listener before calling share,
        // so callbacks reach mShareListener.
        if(StringUtils.isEmpty(imageUrl)) {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_wx_small_routine_share);
            sp.setImageData(compressImage(bmp));
            wxPlatform.setPlatformActionListener(mShareListener); // 设置分享事件回调
            wxPlatform.share(sp);
        }else {
            sp.setImageUrl(imageUrl);
            wxPlatform.setPlatformActionListener(mShareListener); // 设置分享事件回调
            wxPlatform.share(sp);

        }

    }

    /**
     * startActivity throws when no activity can handle the intent, and that exception is what
     * moves control to the next fallback.
     */
    public static void getGoodPraise(Activity activity) {
        {
            try {
                Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Pinning the package limits the intent to that one store app. If it isn't
                // installed, the call throws and the generic market URI is tried instead.
                intent.setPackage("com.sec.android.app.samsungapps");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();

                try {
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e2) {
                    ToastUtils.getInstance().show("没有找到应用市场", activity);
                }

            }
        }
    }

    /**
     * Sends both the passed bitmap as image data and the configured default logo as an image URL.
     * The title, text and links are fixed.
     */
    public static Platform.ShareParams getShareAppParams(Bitmap bitmap) {
        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setTitle("推荐一个暖心应用，hope时间胶囊");
        sp.setTitleUrl("http://hope.example/shareApp"); // 标题的超链接
        sp.setText("埋下时间胶囊，到指定的日期或地点开启。期待你和我一起，种下希望，遇见惊喜");
        sp.setImageData(bitmap);
        sp.setUrl("http://hope.example/shareApp");
        sp.setImageUrl(BasicConfig.getInstance().getDefaultShareLogo());
        sp.setComment(null);
        sp.setSite("hope");
        sp.setSiteUrl("http://hope.example/shareApp");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        return sp;

    }

    public static Platform.ShareParams getImageShareParams(String platfromName, Bitmap bitmap, String imagePath) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // platfromName must not be null, since equals is called on it. Only Sina Weibo gets a
        // caption text.
        if(platfromName.equals(SinaWeibo.NAME)){
            sp.setText("hope时间胶囊");
        }
        sp.setImageData(bitmap);
        sp.setImagePath(imagePath);
        sp.setComment(null);
        sp.setShareType(Platform.SHARE_IMAGE);
        return sp;

    }
}
