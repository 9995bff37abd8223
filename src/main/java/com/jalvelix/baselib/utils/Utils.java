/*
 * Static helpers for an Android app: cached gender icons, a shared tap-debounce clock, media
 * duration and thumbnail lookup, GradientDrawable builders, time and distance text, soft-keyboard
 * control, and clipboard copy. State is shared through static fields: the two icon caches filled
 * by getSexDraw and the last-call time used by ViewClickable. getVideoImg and getAudioLength wrap
 * createVideoThumbnail and getRingDuring in RxJava chains, so the blocking MediaMetadataRetriever
 * work runs on the io scheduler and results reach the observer on the main thread.
 */
package com.jalvelix.baselib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.base.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class Utils {
    /**
     * Minimum gap in milliseconds between two ViewClickable calls for the second to return true.
     */
    private static final int MIN_CLICK_DEFAULT_TIME = 400;
    /**
     * Time of the previous ViewClickable call, shared by every caller in the process and updated
     * even when a call is rejected.
     */
    private static long lastClickTime;

    /**
     * Icon caches filled lazily by getSexDraw; once set they are returned as the same instances to
     * every caller.
     */
    private static Drawable mDrawMan;
    private static Drawable mDrawWomen;

    /**
     * Loads both icons on the first call whatever the gender, and sets their bounds to the minimum
     * size so they can be drawn without further sizing. Only "F" selects the female icon; "M",
     * null and any other value get the male one. The objects are shared, so changing one returned
     * drawable changes it for all callers.
     */
    public static final Drawable getSexDraw(Context context, String gender) {
        Resources res = context.getResources();
        if (mDrawMan == null) {
            Drawable draw = res.getDrawable(R.drawable.ic_male_blue);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            mDrawMan = draw;
        }
        if (mDrawWomen == null) {
            Drawable draw = res.getDrawable(R.drawable.ic_female_red);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            mDrawWomen = draw;
        }
        if ("M".equals(gender)) {
            return mDrawMan;
        } else if ("F".equals(gender)) {
            return mDrawWomen;
        }
        return mDrawMan;
    }

    public static final int getWordCountRegex(String s) {
        // Each char outside 0x00–0xff becomes two chars, so such characters count double; for
        // example "ab中" becomes "ab**" and gives 4. A null argument throws.
        s = s.replaceAll("[^\\x00-\\xff]", "**");
        int length = s.length();
        return length;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // A null context falls back to the system resources instead of the app's.
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        return resources.getDisplayMetrics();
    }

    /**
     * get mask Drawable by id.
     */
    public static Drawable getMaskDrawable(Context context, int maskId) {
        // A null result becomes an IllegalArgumentException, so callers always get a non-null
        // drawable.
        Drawable maskDrawable = context.getDrawable(maskId);
        if (maskDrawable == null) {
            throw new IllegalArgumentException("maskId is invalid");
        }
        return maskDrawable;
    }

    /**
     * Is the coordinate point in a non-quick response area? The values calculated here
     * are extended upwards from the boundary of the selected area.
     *
     * @param len        长度
     * @param pick_range 点击范围
     * @param index      点击位置
     * @param total_size 数据内容长度
     */
    public static int isInNonTappableRegion(int len, int pick_range, float index, float total_size) {
        // The window of width pick_range is centred in len, with integer division for its edges.
        // For len=100 and pick_range=20 they are 40 and 60. With index=10 and total_size=5,
        // ceil(35/20)=2 and the result is -2. With index=80 and total_size=95 the result is 2. The
        // result is nonzero only when index and total_size both lie beyond the same edge, and it
        // counts whole pick_range steps.
        int b = (len - pick_range) / 2;
        if (index < b) {
            if (total_size < b) {
                return -(int) Math.ceil((b - total_size) / pick_range); //total_size在区间之外
            }
        }
        b = (len + pick_range) / 2;
        if (index > b) {
            if (total_size > b) {
                return (int) Math.ceil((total_size - b) / pick_range);//total_size在区间之外
            }
        }
        return 0;
    }

    /**
     * 获取float 指定区间的数值
     *
     * @param value    值
     * @param minvalue 最小值
     * @param maxvalue 最大值
     * @return 指定区间的合格数值
     */
    public static float getFloat(float value, float minvalue, float maxvalue) {
        // Clamps value to the range; if minvalue exceeds maxvalue, the result is maxvalue.
        value = Math.max(minvalue, value);
        value = Math.min(maxvalue, value);
        return value;
    }

    /**
     * 获取当前的版本号
     */
    public static int getVersionCode(Context ctx) throws Exception {
        // No exception is caught here; a failed package lookup goes to the caller.
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
        return pi.versionCode;
    }

    /**
     * Returns false when called less than 400 ms after the previous call. Every call resets the
     * clock, so calls at 0, 300 and 600 ms give true, false, false: each later call is under 400
     * ms from the one before.
     */
    public static boolean ViewClickable() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick = true;
        if (currentTime - lastClickTime < MIN_CLICK_DEFAULT_TIME) {

            isAllowClick = false;
        }
        lastClickTime = currentTime;

        return isAllowClick;
    }

    /**
     * 获取音频的时长
     *
     * @param pathFromServer 路径
     * @return 语音的时长，单位毫秒
     */
    public static int getRingDuring(String pathFromServer) {
        LOG.i("HW", "获取语音时长" + pathFromServer);
        // An empty path returns 0 before any retriever is created.
        if (StringUtils.isEmpty(pathFromServer)) {
            return 0;
        }
        String duration = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // Any path containing "http" anywhere is treated as a network source and sent with a
            // User-Agent header. The WebView default is used, falling back to the http.agent
            // system property.
            if (pathFromServer.contains("http")) {
                HashMap<String, String> headers = new HashMap<String, String>();
                String userAgent = WebSettings.getDefaultUserAgent(BaseApplication.instance());
                if (userAgent == null) { // 获取不到时使用系统属性
                    userAgent = System.getProperty("http.agent");
                }
                headers.put("User-Agent", userAgent);
                mmr.setDataSource(pathFromServer, headers);
            } else {
                mmr.setDataSource(pathFromServer);
            }
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); //时长，单位毫秒
        } catch (Exception ex) {
            ex.printStackTrace();
            LOG.d("HW", "获取音频时长失败");
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
                LOG.d("HW", "释放MediaMetadataRetriever资源失败");
            }
        }
        // A failed lookup leaves duration null, so 0 means an empty path, a read failure or a real
        // zero length.
        if (!StringUtils.isEmpty(duration)) {
            return Integer.parseInt(duration);
        }
        return 0;
    }

    /**
     * 获取视频的缩略图
     *
     * @param path 视频的路径
     * @return 视频缩略图，失败时为null
     */
    public static Bitmap createVideoThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // This check is inside the try, so a null path is caught, logged and returns null like
            // any other failure. Network paths are opened with an empty header map.
            if (path.contains("http")) {
                HashMap<String, String> header = new HashMap<String, String>();
                retriever.setDataSource(path, header);
            } else {
                retriever.setDataSource(path);
            }
            // With no time argument the retriever chooses the frame itself.
            bitmap = retriever.getFrameAtTime(); //不传参数时取任意一帧
        } catch (Exception ex) {
            ex.printStackTrace();
            LOG.d("HW", "获取视频缩略图失败" + path);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
                LOG.d("HW", "释放MediaMetadataRetriever资源失败");
            }
        }
        return bitmap;
    }

    /**
     * 获取视频的首帧
     *
     * @param path     Url路径
     * @param observer 观察者
     */
    public static void getVideoImg(String path, Observer observer) {
        // subscribeOn moves the thumbnail decode to the io scheduler, and observeOn delivers the
        // result on the main thread. RxJava 2 forbids null from map, so when createVideoThumbnail
        // returns null the observer gets onError, not onNext.
        Observable.just(path)
                .map(p -> createVideoThumbnail(p))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);

    }


    /**
     * Same threading as getVideoImg. getRingDuring returns 0 instead of null on failure, so the
     * observer always gets one Integer through onNext.
     */
    public static void getAudioLength(String url, Observer observer) {
        Observable.just(url)
                .map(new Function<String, Object>() {


                    @Override
                    public Integer apply(String s) {

                        return getRingDuring(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);

    }

    /**
     * 用于添加矩形GradientDrawable
     *
     * @param solidColor  背景颜色
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     * @param radii       圆角，相当于xml的shape元素的cornerRadius属性
     */
    public static GradientDrawable getBackgroundDrawable(int solidColor, int strokeColor, int strokeWidth, float radii) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(solidColor);
        // A stroke is added only when width and color are both nonzero; a 0 color, which is fully
        // transparent, draws no stroke.
        if (strokeWidth != 0 && strokeColor != 0) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }
        gradientDrawable.setCornerRadius(radii);
        return gradientDrawable;
    }

    /**
     * 用于添加矩形GradientDrawable
     *
     * @param solidColor  背景颜色
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     * @param radiusArray 圆角数组，8个值，每两个一组，顺序分别为左上、右上、右下、左下
     *                    如果此位置的值设为0，则是描绘直角，否则是圆角
     */
    public static GradientDrawable getBackgroundDrawable(int solidColor, int strokeColor, int strokeWidth, float[] radiusArray) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(solidColor);
        if (strokeWidth != 0 && strokeColor != 0) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }
        // radiusArray holds eight values, an x and y radius per corner, starting at top-left and
        // going clockwise.
        gradientDrawable.setCornerRadii(radiusArray);
        return gradientDrawable;
    }

    /**
     * 用于添加渐变GradientDrawable
     *
     * @param colors      渐变色数组，不能为空，必须至少包含两种颜色
     * @param orientation 渐变方向，相当于gradient的angle属性
     */
    public static GradientDrawable getShadowDrawable(int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        return gradientDrawable;
    }

    public static GradientDrawable getCircleDrawable(int solidColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(solidColor);
        // OVAL fills the bounds, so the result is a circle only when the view is square.
        gradientDrawable.setShape(GradientDrawable.OVAL);
        return gradientDrawable;
    }

    public static GradientDrawable getCircleDrawable(int solidColor, int strokeColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(solidColor);
        if (strokeWidth != 0 && strokeColor != 0) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }
        gradientDrawable.setShape(GradientDrawable.OVAL);
        return gradientDrawable;
    }

    public static Drawable getShadeCircle(String startColor, String endColor) {
        // Color.parseColor throws IllegalArgumentException if either string is not a parseable
        // color.
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        bg.setShape(GradientDrawable.OVAL);

        return bg;
    }

    /**
     * colorId is a color resource resolved through the application context; radius goes through
     * DimenUtils.dip2px before use. With top true, the array rounds top-left and bottom-left; with
     * top false, top-right and bottom-right.
     */
    public static Drawable getSwayRound(Context context, int colorId, int radius, boolean top) {
        GradientDrawable gradientDrawable=new GradientDrawable();
        int color= ContextCompat.getColor(context.getApplicationContext(),colorId);
        gradientDrawable.setColor(color);
        int radiusDp=DimenUtils.dip2px(context.getApplicationContext(),radius);
        if (top){
           gradientDrawable.setCornerRadii(new float[]{radiusDp,radiusDp,0,0,0,0,radiusDp,radiusDp});
        }else {
            gradientDrawable.setCornerRadii(new float[]{0,0,radiusDp,radiusDp,radiusDp,radiusDp,0,0});
        }
        return gradientDrawable;
    }
    /**
     * Same corner layout as getSwayRound, but color is used directly as a color value, not a
     * resource id.
     */
    public static Drawable getSwayRoundTo(Context context, int color, int radius, boolean top) {
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setColor(color);
        int radiusDp=DimenUtils.dip2px(context.getApplicationContext(),radius);
        if (top){
           gradientDrawable.setCornerRadii(new float[]{radiusDp,radiusDp,0,0,0,0,radiusDp,radiusDp});
        }else {
            gradientDrawable.setCornerRadii(new float[]{0,0,radiusDp,radiusDp,radiusDp,radiusDp,0,0});
        }
        return gradientDrawable;
    }



    /**
     * 将秒转分钟和秒
     */
    public static String secondToMinute(int second) {
        // Negative input is shown as zero, and the minute part is left out when it is zero: 75
        // gives "1′15″", 5 gives "5″".
        if (second < 0) second = 0;
        int m = second / 60;
        int s = second % 60;
        String res = "";
        if (m > 0) {
            res += m + "′";
        }
        res += s + "″";
        return res;
    }

    /**
     * Both parts are padded to two digits and minutes never roll into hours: 65 gives "01′05″",
     * 3600 gives "60′00″".
     */
    public static String secondToMinute(int second, boolean isN) {
        if (second < 0) second = 0;
        int m = second / 60;
        int s = second % 60;
        String res = "";
        if (m < 10) {
            res += "0" + m + "′";
        } else {
            res += m + "′";
        }
        if (s < 10) {
            return res + "0" + s + "″";
        } else {
            return res + s + "″";
        }
    }

    /**
     * Same padding as secondToMinute with colons: 125 gives "02:05".
     */
    public static String secondToMinuteColon(int second, boolean isN) {
        int m = second / 60;
        int s = second % 60;
        String res = "";
        if (m < 10) {
            res += "0" + m + ":";
        } else {
            res += m + ":";
        }
        if (s < 10) {
            return res + "0" + s;
        } else {
            return res + s;
        }
    }

    // is the text have ellipsis (eg:...)
    public static boolean haveEllipsis(TextView textView) {
        // getLayout is null until the view has been laid out, so the method returns false before
        // the first layout pass. Only the last line's ellipsis count is checked.
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            int ellipsisCount = layout.getEllipsisCount(lines - 1);
            if (ellipsisCount > 0) {
                //have ellipsis
                return true;
            }
        }
        return false;
    }

    /**
     * 获取渠道名称
     *
     * @param ctx context
     * @return 如果没有获取成功，那么返回值为空
     */
    public static String getChannelName(Context ctx) {
        // Returns "" when the package lookup fails; Bundle.getString returns null when the
        // APP_CHANNEL key is absent.
        String channelName = "";
        try {
            PackageManager packageManager = ctx.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            channelName = applicationInfo.metaData.getString("APP_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channelName;
    }


    public static String mToKm(int meter) {
        // Integer division truncates: 1999 gives "1km", 999 gives "999m", and negative input
        // always takes the meter branch, so -1500 gives "-1500m".
        int km = meter / 1000;
        if (km > 0) {
            return km + "km";
        }
        return meter + "m";
    }


    /**
     * 开启和关闭输入法
     */
    public static void KeyBoard(final EditText et, boolean isClose) {
        LOG.i("closeSoftKeyboard", "关闭软键盘");
        InputMethodManager inputMgr = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be focusable and focused before showSoftInput, because the input method
        // only attaches to the focused view.
        if (!isClose) {
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            inputMgr.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        } else {
            inputMgr.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }

    }


    /**
     * 关闭输入法 如果焦点是输入框 调用则软键盘隐藏
     */
    public static void hideKeyboard(AppCompatActivity appCompatActivity) {
        LOG.i("closeSoftKeyboard", "关闭软键盘");
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) appCompatActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides only when a focused view with a window token exists; otherwise nothing
            // happens.
            if (appCompatActivity.getCurrentFocus() != null && appCompatActivity.getCurrentFocus().getApplicationWindowToken() != null) {
                imm.hideSoftInputFromWindow(appCompatActivity
                                .getCurrentFocus().getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /*
     * 通过名字获取图片资源ID
     */

    public static int getDrawableByString(Context context, String name) {
        // Returned when the name resolves to no drawable in the app's package.
        int defaultRes = R.drawable.ic_default_photo;
        try {
            // getIdentifier returns 0 for an unknown name. That case and a lookup that throws both
            // give the default.
            int id = context.getApplicationContext().getResources().getIdentifier(name, "drawable", context.getPackageName());
            if (id != 0) {
                return id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultRes;
    }

    /**
     * 复制文本
     */
    public static void copyText(String content, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label, and the fixed confirmation toast is shown after every call.
        manager.setPrimaryClip(ClipData.newPlainText(null, content));
        ToastUtils.getInstance().show("已复制到剪切板");
    }
}
