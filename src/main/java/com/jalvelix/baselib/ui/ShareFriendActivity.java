/*
 * Shows five share targets (QQ Zone, QQ, Weibo, WeChat Moments and WeChat), shares the app through
 * ShareSDK, and marks each target as done once the server has recorded it. initData loads the
 * user's share status into userShareStatus, and bind draws it. Tapping a row calls share, and
 * ShareSDK reports the result back through onComplete. onComplete sets the matching flag and, only
 * when the flag was newly set, posts the whole status through updateUserShareStatus. Index 0 to 4
 * of imges, textViews, platformImages and checkedImages must refer to the same target, in the same
 * order that bind uses.
 */
package com.jalvelix.baselib.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityShareFriendBinding;
import com.jalvelix.baselib.model.UserShareStatus;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.MySubscriber;
import com.jalvelix.baselib.utils.ShareUtils;
import com.jalvelix.baselib.utils.UserSession;
import com.mob.MobSDK;

import java.util.HashMap;

public class ShareFriendActivity extends BaseActivity implements PlatformActionListener {
    ActivityShareFriendBinding mBind;
    UserShareStatus userShareStatus;
    int wxFriendSpaceIcon = R.drawable.ic_share_friend_wxfriend_space;
    /**
     * Drawable base names indexed like the view arrays. bindItem uses the name as is for a
     * finished target and with "_black" appended otherwise, so both drawables are looked up for
     * each entry.
     */
    String imges[] = new String[]{
            "ic_share_friend_qq_space",
            "ic_share_friend_qq",
            "ic_share_friend_sina",
            "ic_share_friend_wxfriend_space",
            "ic_share_friend_wx"
    };
    /**
     * The views at index i all belong to one target; init fills them in the order QQ Zone, QQ,
     * Weibo, WeChat Moments, WeChat.
     */
    TextView[] textViews;
    ImageView[] platformImages;
    ImageView[] checkedImages;

    public static void open(Context context) {
        context.startActivity(new Intent(context, ShareFriendActivity.class));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentLayout() {
        // The screen's view comes from the view binding in viewBind rather than from this layout
        // id.
        return 0;
    }

    @Override
    public void viewBind() {
        mBind = ActivityShareFriendBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    public void init() {
        setTitle("一起来hope");
        textViews = new TextView[]{mBind.tvQqSpace,
                mBind.tvQq,
                mBind.tvSina,
                mBind.tvWxSpace,
                mBind.tvWx
        };
        platformImages = new ImageView[]{
                mBind.ivQqSpace,
                mBind.ivQq,
                mBind.ivSina,
                mBind.ivWxSpace,
                mBind.ivWx
        };
        checkedImages = new ImageView[]{
                mBind.ivQqSpaceChecked,
                mBind.ivQqChecked,
                mBind.ivSinaChecked,
                mBind.ivWxSpaceChecked,
                mBind.ivWxChecked
        };
        // All five rows share one handler, which tells them apart by view id.
        mBind.rlWxSpace.setOnClickListener(this::share);
        mBind.rlWx.setOnClickListener(this::share);
        mBind.rlQqSpace.setOnClickListener(this::share);
        mBind.rlQq.setOnClickListener(this::share);
        mBind.rlSina.setOnClickListener(this::share);
    }

    @Override
    public void initData() {
        getUserShareStatus();
    }

    public void share(View view) {


        // Reports to MobSDK that the privacy policy was granted, before every share.
        MobSDK.submitPolicyGrantResult(true);
        Platform platform = null;
        int i = view.getId();
        if (i == R.id.rl_wx) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else if (i == R.id.rl_wx_space) {
            platform = ShareSDK.getPlatform(WechatMoments.NAME);
        } else if (i == R.id.rl_qq) {
            platform = ShareSDK.getPlatform(QQ.NAME);
        } else if (i == R.id.rl_qq_space) {
            platform = ShareSDK.getPlatform(QZone.NAME);
        } else if (i == R.id.rl_sina) {
            platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        }
        // A view id that matches none of the five rows leaves platform null, and nothing is
        // shared.
        if (platform != null) {
            // The result of this share comes back to this activity's onComplete, onError or
            // onCancel.
            platform.setPlatformActionListener(this);
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_app);
            platform.share(ShareUtils.getShareAppParams(decodeResource));

        }

    }

    public void updateUserShareStatus() {
        // Posts the full status map built from userShareStatus. On success it adds 30 to the
        // cached user's leaf count locally (for example 120 becomes 150), saves the user and
        // redraws the rows.
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getUserServer().updateUserShareStatus(UserSession.getUser().getId(), userShareStatus.ToMap()), new MySubscriber<Object>(mActivity, "") {
            @Override
            public void onSuccess(Object o) {
                int leafCount = UserSession.getUser().getLeafCount();
                UserSession.getUser().setLeafCount(leafCount + 30);
                UserSession.setCacheUser(UserSession.getUser());
                bind(userShareStatus);

            }
        });
    }

    public void getUserShareStatus() {
        // Loads the status from the server and stores it in userShareStatus. onComplete needs this
        // value before it can record any share.
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getUserServer().getUserShareStatus(UserSession.getUser().getId()), new MySubscriber<UserShareStatus>(mActivity, "") {
            @Override
            public void onSuccess(UserShareStatus userShareStatus) {
                ShareFriendActivity.this.userShareStatus = userShareStatus;
                bind(userShareStatus);
            }
        });
    }

    public void bind(UserShareStatus userShareStatus) {

        // The loop index picks the getter: 0 is QQ Zone, 1 QQ, 2 Weibo, 3 WeChat Moments (wxGroup)
        // and 4 WeChat, matching the arrays built in init.
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                bindItem(i, userShareStatus.getQzone());
            }
            if (i == 1) {
                bindItem(i, userShareStatus.getQq());
            }
            if (i == 2) {
                bindItem(i, userShareStatus.getWeibo());
            }
            if (i == 3) {
                bindItem(i, userShareStatus.getWxGroup());
            }
            if (i == 4) {
                bindItem(i, userShareStatus.getWx());
            }
        }

    }

    public void bindItem(int i, int status) {
        // Only status 1 counts as done: the label is hidden, the check mark shown and the plain
        // icon used. Any other value shows the label, hides the check and loads the name with
        // "_black" appended, for example ic_share_friend_qq_black.
        if (status == 1) {
            int imageId = mActivity.getResources().getIdentifier(imges[i],
                    "drawable",
                    mActivity.getPackageName());
            textViews[i].setVisibility(View.INVISIBLE);
            checkedImages[i].setVisibility(View.VISIBLE);
            platformImages[i].setImageResource(imageId);

        } else {
            int imageId = mActivity.getResources().getIdentifier(imges[i] + "_black",
                    "drawable",
                    mActivity.getPackageName());
            textViews[i].setVisibility(View.VISIBLE);
            checkedImages[i].setVisibility(View.INVISIBLE);
            platformImages[i].setImageResource(imageId);
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LOG.i("HW", "onComplete   " + platform.getName() + "    userShareStatus == null" + (userShareStatus == null));

        // Without a loaded status there is nothing to update, so a share that completes before
        // getUserShareStatus returns is not recorded.
        if (userShareStatus == null) {
            return;
        }
        // need is true only when the flag was not already 1. Sharing to the same target twice
        // therefore posts once, and the 30-leaf bonus is added once per target.
        boolean need = false;
        if (platform.getName().equals(WechatMoments.NAME)) {
            need = userShareStatus.getWxGroup() != 1;
            userShareStatus.setWxGroup(1);
        } else if (platform.getName().equals(Wechat.NAME)) {
            need = userShareStatus.getWx() != 1;
            userShareStatus.setWx(1);
        } else if (platform.getName().equals(QZone.NAME)) {
            need = userShareStatus.getQzone() != 1;
            userShareStatus.setQzone(1);
        } else if (platform.getName().equals(QQ.NAME)) {
            need = userShareStatus.getQq() != 1;
            userShareStatus.setQq(1);
        } else if (platform.getName().equals(SinaWeibo.NAME)) {
            need = userShareStatus.getWeibo() != 1;
            userShareStatus.setWeibo(1);
        }
        if (need) {
            updateUserShareStatus();
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Errors and cancels are only logged, and the status is left unchanged.
        LOG.i("HW", i + "onError   " + throwable.getMessage() + "  " + platform.getName());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LOG.i("HW", "onCancel   " + platform.getName());
    }
}
