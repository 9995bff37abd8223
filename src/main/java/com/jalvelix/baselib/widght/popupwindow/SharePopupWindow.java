/*
 * A bottom share sheet that shows five share targets in a grid built from the parallel static
 * arrays Text and Images. If a caller has set a ShareItemListener, a tap goes only to that
 * listener. Otherwise the label is mapped to a ShareSDK Platform, reported to OnShareCallBack, and
 * shared with either the built-in app params (normalShare) or the caller's shareParams, and then
 * the sheet is dismissed. Tapping the root view also dismisses the sheet and informs the caller's
 * OnDismissListener, which onStart also attaches to the dialog's own dismiss. The arguments may
 * carry a BOTTOM_PADDING value in dp for the grid.
 */
package com.jalvelix.baselib.widght.popupwindow;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvelix.baselib.BasicConfig;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.DimenUtils;
import com.mob.MobSDK;

public class SharePopupWindow extends BaseBottomDialog {

    /**
     * Read from the arguments as an int in dp. A value of 0, or a missing key, leaves the layout's
     * padding unchanged.
     */
    public static final String BOTTOM_PADDING = "BOTTOM_PADDING";//view区域添加

    public void setTransparency(boolean b) {
        this.IsTransparency = b;
    }

    /**
     * When true, onStart sets the dim amount to 0 so the host screen stays undimmed.
     */
    boolean IsTransparency = true;//背景是否透明

    /**
     * Optional context for inflating grid rows. When it is null, the adapter uses the GridView's
     * own context.
     */
    Context mcontext;

    public SharePopupWindow() {
    }

    /**
     * When the system re-creates the fragment it uses the empty constructor, so a context passed
     * here is not restored.
     */
    public SharePopupWindow(Context context) {
        mcontext = context;
    }

    OnDismissListener dialogOnDismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Inflated from mActivity with no parent, rather than through the inflater passed in.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_share, null, false);
        window.setWindowAnimations(R.style.PopupAnimationDown);
        GridView gridView = view.findViewById(R.id.grid_view);
        MyAdapter myAdapter = new MyAdapter();
        gridView.setAdapter(myAdapter);
        if (getArguments() != null) {
            int i = getArguments().getInt(BOTTOM_PADDING);
            if (i != 0) {
                // Example: a BOTTOM_PADDING of 30 gives the grid 20dp of top padding and 30dp of
                // bottom padding, each converted to pixels by DimenUtils.dip2px. Left and right
                // padding become 0.
                gridView.setPadding(0, DimenUtils.dip2px(mActivity, 20), 0, DimenUtils.dip2px(mActivity, i));
                gridView.requestLayout();
            }
        }
        // Reports a granted policy result to MobSDK every time the view is created, before any
        // share can run.
        MobSDK.submitPolicyGrantResult(true, null);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A set ShareItemListener replaces all built-in handling. There is no platform
                // lookup, no OnShareCallBack, no share and no dismiss.
                if (shareItemListener != null) {
                    shareItemListener.OnItemClickListener(position);
                } else {
                    Platform platform = null;
                    // The platform is chosen by comparing labels, so the entries in Text must keep
                    // these exact strings. A label that matches none of them leaves platform null.
                    if (Text[position].equals("微信好友")) {
                        platform = ShareSDK.getPlatform(Wechat.NAME);
                    } else if (Text[position].equals("朋友圈")) {
                        platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    } else if (Text[position].equals("QQ")) {
                        platform = ShareSDK.getPlatform(QQ.NAME);
                    } else if (Text[position].equals("QQ空间")) {
                        platform = ShareSDK.getPlatform(QZone.NAME);
                    } else if (Text[position].equals("新浪微博")) {
                        platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    }

                    // The callback receives the platform and the grid position; the interface
                    // names the position shareType.
                    if (onShaerCallBack != null) {
                        onShaerCallBack.shareCallBack(platform, position);
                    }
                    // normalShare takes priority: when it is true, the built-in app params are
                    // used even if shareParams was set. When it is false and shareParams is null,
                    // nothing is shared but the sheet still closes.
                    if (normalShare) {
                        normal(platform);
                    } else {
                        if (shareParams != null) {
                            platform.share(shareParams);
                        }
                    }
                    dismiss();
                }
            }

        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() clears the dialog's dismiss listener first, so the caller is told here.
                dismiss();
                if (dialogOnDismissListener != null) {
                    dialogOnDismissListener.onDismiss();
                }
            }
        });

        getDialog().setCanceledOnTouchOutside(true);//外部取消
        return view;
    }

    boolean normalShare;

    /**
     * When true, item taps share the built-in params from normal instead of shareParams.
     */
    public void setNormalShare(boolean normal) { //可以打开第三方应用
        this.normalShare = normal;
    }

    public void normal(Platform platform) {
        // The bundled share icon is decoded again on each call and placed in the params as image
        // data.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_app);
        if (platform != null) {
            platform.share(getShareParams(bitmap));
        }
    }

    Platform.ShareParams shareParams;

    /**
     * Used only when normalShare is false.
     */
    public void setShareParams(Platform.ShareParams shareParams) {//设置分享
        this.shareParams = shareParams;
    }

    OnShareCallBack onShaerCallBack;
    private ShareItemListener shareItemListener;

    public void setShareItemLiserer(ShareItemListener shareItemListener) {
        this.shareItemListener = shareItemListener;
    }

    public interface ShareItemListener {
        void OnItemClickListener(int position);
    }

    /**
     * Builds webpage params that describe this app, with a fixed title, text and link, the bitmap
     * as image data, and BasicConfig's default share logo as the image URL.
     */
    public static Platform.ShareParams getShareParams(Bitmap bitmap) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle("推荐一个暖心应用，hope时间胶囊");
        shareParams.setTitleUrl("http://hope.example/shareApp");// 标题的超链接
        shareParams.setText("埋下时间胶囊，到指定的日期或地点开启。期待你和我一起，种下希望，遇见惊喜");
        shareParams.setImageData(bitmap);
        shareParams.setUrl("http://hope.example/shareApp");
        shareParams.setImageUrl(BasicConfig.getInstance().getDefaultShareLogo());
        shareParams.setComment(null);
        shareParams.setSite("hope");
        shareParams.setSiteUrl("http://hope.example/shareApp");
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        return shareParams;
    }

    /**
     * The same url fills the title link, the page url and the site url. path, ImageUrl and bitmap
     * are set only when non-null, so a caller can supply any mix of them.
     */
    public static Platform.ShareParams getShareParams(String url, String title, String text, String path, String ImageUrl, Bitmap bitmap) {

        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(title);
        shareParams.setTitleUrl(url);
        shareParams.setText(text);
        if (path != null) {
            shareParams.setImagePath(path);
        }
        if (ImageUrl != null) {
            shareParams.setImageUrl(ImageUrl);
        }
        if (bitmap != null) {
            shareParams.setImageData(bitmap);
        }

        shareParams.setUrl(url);
        shareParams.setComment(null);
        shareParams.setSite("hope");
        shareParams.setSiteUrl(url);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);

        return shareParams;
    }

    public interface OnShareCallBack {
        void shareCallBack(Platform platform, int shareType);
    }

    public void setOnShareCallBack(OnShareCallBack onShareCallBack) {
        this.onShaerCallBack = onShareCallBack;
    }

    public void setDialogOnDismissListener(OnDismissListener dialogOnDismissListener) {
        this.dialogOnDismissListener = dialogOnDismissListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        setFullScreen();
        if (IsTransparency) {
            setDimAmount(0);
        }

        // Set in onStart, after the dialog exists. It forwards to this fragment's own onDismiss so
        // DialogFragment's usual dismiss handling still runs, then notifies the caller.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SharePopupWindow.this.onDismiss(dialog);
                if (dialogOnDismissListener != null) {
                    dialogOnDismissListener.onDismiss();
                }
            }
        });
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Text and Images are parallel arrays: index i in each must describe the same target. The
     * adapter's count comes from Text.length, so Images needs at least as many entries.
     */
    public static String[] Text = {"微信好友", "朋友圈", "QQ", "QQ空间", "新浪微博",};
    public static int[] Images = {R.drawable.ic_popup_share_wechat,
            R.drawable.ic_popup_share_wechatmoment,
            R.drawable.ic_popup_share_qq,
            R.drawable.ic_popup_share_qq_zone,
            R.drawable.ic_popup_share_sinaweibo};

    /**
     * A view-holder adapter: a row is inflated only when convertView is null, and a reused row
     * gets its holder back from the view's tag.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return Text.length;
        }

        @Override
        public Object getItem(int position) {
            return Text[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mcontext != null ? mcontext : parent.getContext()).inflate(R.layout.item_share_popup, null);
                holder = new ViewHolder();
                holder.title = convertView.findViewById(R.id.title);
                holder.image = convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(Text[position]);
            holder.image.setImageResource(Images[position]);
            return convertView;
        }
    }

    /**
     * Caches the title and image views of one grid row, so a reused row skips findViewById.
     */
    class ViewHolder {
        public TextView title;
        public ImageView image;

    }
}
