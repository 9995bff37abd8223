/*
 * Runs the membership purchase screen. It loads pay options and claimable coupons, preselects a
 * plan, takes the payment and then switches to a success view. init builds the controllers and
 * calls getType, which zips the pay-type list with coupon info and attaches matching coupons to
 * each pay type. It then hands the list to buyVipVm and SupportHopeControl and, on the first load
 * only, calls bindData to choose the default plan. A payment result comes either from the
 * PayControl callback or from a WxPayEvent on EventBus, and both end in setPayCallView, which
 * updates the cached VIP levels and then either marks the purchase done or shows the success view.
 * The EventBus registration in onCreate is paired with unregister in onDestroy.
 */
package com.jalvelix.baselib.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.api.BaseJsonModel;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.database.AppCache;
import com.jalvelix.baselib.database.CpUserSession;
import com.jalvelix.baselib.databinding.ActivitySupportHopeBinding;
import com.jalvelix.baselib.eventbus.BuyVipEvent;
import com.jalvelix.baselib.eventbus.ReceiveCouponSuccess;
import com.jalvelix.baselib.eventbus.SupportSuccessBus;
import com.jalvelix.baselib.eventbus.WxPayEvent;
import com.jalvelix.baselib.helper.OnViewClickListener;
import com.jalvelix.baselib.model.ClubPayedValue;
import com.jalvelix.baselib.model.Coupon;
import com.jalvelix.baselib.model.User;
import com.jalvelix.baselib.model.pay.PayType;
import com.jalvelix.baselib.model.pay.payLog;
import com.jalvelix.baselib.ui.camp.control.GuidePlayCtrl;
import com.jalvelix.baselib.ui.control.CpRightControl;
import com.jalvelix.baselib.ui.control.SupportHopeWebView;
import com.jalvelix.baselib.ui.pay.SupportGetCouponLoadingPopup;
import com.jalvelix.baselib.ui.pay.viewmodel.CampFeedBack;
import com.jalvelix.baselib.ui.pay.viewmodel.SupportHopeVM;
import com.jalvelix.baselib.ui.presenter.PayControl;
import com.jalvelix.baselib.ui.presenter.SupportHopeControl;
import com.jalvelix.baselib.ui.user.adapter.CampFeedBackAdapter;
import com.jalvelix.baselib.ui.user.viewModel.UserViewModel;
import com.jalvelix.baselib.utils.CollectionUtils;
import com.jalvelix.baselib.utils.GSON;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.MusicPlayer;
import com.jalvelix.baselib.utils.MySubscriber;
import com.jalvelix.baselib.utils.SecurityUtil;
import com.jalvelix.baselib.utils.StringUtils;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.utils.Utils;
import com.jalvelix.baselib.widght.popupwindow.TipRemindPopup;
import com.jalvelix.baselib.wxapi.PayHelp;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * buyVipVm, payType and mActivity are inherited from SupportHopeBaseActivity and are read
 * throughout; payType here is that inherited field, not the local of the same name inside getType.
 */
public class SupportHopeActivity extends SupportHopeBaseActivity {

    /**
     * Puts no extras, so init reads -1 for both type keys and bindData picks a plan from the
     * user's birthday, age and VIP state.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, SupportHopeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores type under CHECKED_TYPE, which init reads into initCheckedTypeV2; bindData applies
     * that value directly and ignores TYPE whenever it is set.
     */
    public static void open(Context context, int type) {
        Intent intent = new Intent(context, SupportHopeActivity.class);
        intent.putExtra(Config.KEY.CHECKED_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as open(Context, int); both use the CHECKED_TYPE key.
     */
    public static void openV2(Context context, int type) {
        Intent intent = new Intent(context, SupportHopeActivity.class);
        intent.putExtra(Config.KEY.CHECKED_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Snapshot of the cached user taken in init; showBuySuccessView adds the paid amount to it and
     * copies the total into UserSession's user.
     */
    User user;
    /**
     * Stopped in both finish and onDestroy, and only when non-null.
     */
    MusicPlayer musicPlayer;
    SupportHopeVM supportHopeVM;

    /**
     * Read from the TYPE extra, -1 when absent; bindData maps 9 to 28 (if a partner can be
     * bought), 11 to 24 and anything else to 10.
     */
    int initCheckedType = -1;
    /**
     * Read from the CHECKED_TYPE extra, -1 when absent; when present it overrides initCheckedType
     * in bindData.
     */
    int initCheckedTypeV2 = -1;
    /**
     * Task to bring to the front on back press; -1 keeps the normal back behaviour.
     */
    int taskId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets WxPayEventBus receive pay results; it must be matched by the
        // unregister in onDestroy, or the bus keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    private CampFeedBackAdapter feedBackAdapter;

    @Override
    public void viewBind() {
        // init dereferences mBind many times, so the binding must exist and be set as the content
        // view before init runs.
        mBind = ActivitySupportHopeBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    ActivitySupportHopeBinding mBind;

    CpRightControl control;
    public PayControl payControl;

    SupportHopeControl supportHopeControl;

    private boolean isBuyVip;

    @Override
    public void init() {
        super.init();
        // Scoped to this activity, so the same SupportHopeVM and its LiveData survive
        // configuration changes.
        supportHopeVM = new ViewModelProvider(this).get(SupportHopeVM.class);
        user = UserSession.getCacheUser();
        ImmersionBar.with(mActivity)
                .transparentStatusBar()
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
        isBuyVip = getIntent().getBooleanExtra(Config.KEY.IS_BUY_VIP, false);
        initCheckedType = getIntent().getIntExtra(Config.KEY.TYPE, -1);
        initCheckedTypeV2 = getIntent().getIntExtra(Config.KEY.CHECKED_TYPE, -1);
        taskId = getIntent().getIntExtra(Config.KEY.INTENT_EXTRA_TASK_ID, -1);
        control = new CpRightControl(this);
        payControl = new PayControl(this);
        // Success is routed to setPayCallView, while start and finish toggle the loading view; the
        // null checks matter because supportHopeControl is only assigned further down.
        payControl.setPayCallBack(new PayControl.PayCallBack() {
            @Override
            public void setPaySuccess(int payType) {
                setPayCallView(payType);
            }

            @Override
            public void startPay() {
                if (supportHopeControl != null) {
                    supportHopeControl.showLoadView(true);
                }
            }

            @Override
            public void finishPay() {
                if (supportHopeControl != null) {
                    supportHopeControl.showLoadView(false);
                }
            }
        });
        // Created before getType is called, so the asynchronous result always finds a control for
        // setPayTypeList, checkedType and refreshCheckedType.
        supportHopeControl = new SupportHopeControl(mBind.rlNeedPay.getRoot(), this);
        supportHopeWebView = new SupportHopeWebView(this, mBind.rlNeedPay.webView);
        // As a lifecycle observer the web view receives this activity's lifecycle events without
        // explicit calls here.
        getLifecycle().addObserver(supportHopeWebView);
        if (isBuyVip) {
            mBind.ivNoDecision.setVisibility(View.GONE);
        } else {
            mBind.ivNoDecision.setVisibility(View.GONE);
        }

        mBind.rlNeedPay.rvFeedBack.setLayoutManager(new LinearLayoutManager(mActivity));
        feedBackAdapter = new CampFeedBackAdapter();
        // The adapter is bound to the RecyclerView and then also set on it; the feedback observer
        // in initData fills it later.
        feedBackAdapter.bindToRecyclerView(mBind.rlNeedPay.rvFeedBack);
        mBind.rlNeedPay.rvFeedBack.setAdapter(feedBackAdapter);

        // First load passes isGetCoupon false, so the result goes to setPayTypeList and bindData
        // chooses the initial plan.
        getType(false, false);
        getClubPayedValue();
        initPlayListener();

        initListener();
    }

    private void initListener() {
        mBind.rlNeedPay.balloonView.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(Object view, int value) {
                // Passes false, so a coupon taken from the balloon only refreshes the pay types;
                // ivpay passes true so payment follows the refresh.
                supportHopeVM.receiveCoupon(false);
            }
        });
        // The agreement state is persisted in UserSession, so a box checked once stays checked on
        // later visits.
        mBind.rlNeedPay.cbAgreement.setChecked(UserSession.getVipAgreement());
        mBind.rlNeedPay.cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> UserSession.setVipAgreement(isChecked));
        mBind.ivNoDecision.setOnClickListener(view -> showBuySure());
        mBind.rlNeedPay.btnJoin.setOnClickListener(view -> ivpay());
        mBind.rlNeedPay.vipSubscribeAgreement.setOnClickListener(view -> vipSubscribeAgreement());
        mBind.rlNeedPay.vipAgreement.setOnClickListener(view -> vipAgreement());
        mBind.clPaySuccess.tvNext.setOnClickListener(view -> ivBack());
        mBind.rlNeedPay.menuQa.setOnClickListener(view -> sohwHopeClub());

    }

    @Override
    public void initData() {
        setTitle("");
        setBack(R.drawable.ic_ios_back_white);
        // A non-empty list fills the balloon and fades it in from alpha 0; null or empty hides it,
        // which is what getType posts for VIP level 3 or missing data.
        supportHopeVM.getCanReceiveCoupon().observe(this, new Observer<List<Coupon>>() {
            @Override
            public void onChanged(List<Coupon> coupons) {
                if (!CollectionUtils.isEmpty(coupons)) {
                    mBind.rlNeedPay.balloonView.bindCoupon(coupons);
                    mBind.rlNeedPay.balloonView.setVisibility(View.VISIBLE);
                    mBind.rlNeedPay.balloonView.setAlpha(0f);
                    mBind.rlNeedPay.balloonView.animate().alpha(1f).start();
                } else {
                    mBind.rlNeedPay.balloonView.setVisibility(View.GONE);
                }
            }
        });

        supportHopeVM.getFeedBackData().observe(this, new Observer<List<CampFeedBack>>() {
            @Override
            public void onChanged(List<CampFeedBack> campFeedBacks) {
                // Replaces the adapter's whole list on each emission.
                feedBackAdapter.setNewData(campFeedBacks);
            }
        });

        // On success the balloon shows its success state, stays for 3000 ms and then fades out and
        // is hidden; other screens learn of the coupon through ReceiveCouponSuccess.
        supportHopeVM.getReceiveCouponSuccess().observe(this, data -> {
            if (data.isSuccess()) {
                mBind.rlNeedPay.balloonView.showSuccess();
                EventBus.getDefault().post(new ReceiveCouponSuccess());
                mBind.rlNeedPay.balloonView.animate().alpha(0f).setStartDelay(3000).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mBind.rlNeedPay.balloonView.setVisibility(View.GONE);
                    }
                }).start();
                // 领取优惠券后至少等待1500毫秒再刷新支付类型
                long time = System.currentTimeMillis() - supportHopeVM.getGetCouponTime();
                // Example: if 600 ms passed since the coupon request, the refresh is posted 900 ms
                // later; if 2000 ms passed, it runs at once.
                if (time >= 1500) {
                    // isGetCoupon true keeps the current selection through refreshCheckedType
                    // instead of rerunning bindData; needGoPay carries the flag from
                    // receiveCoupon, so only the ivpay path continues to payment.
                    getType(true, data.getNeedGoPay());
                } else {
                    mBind.rlNeedPay.balloonView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getType(true, data.getNeedGoPay());
                        }
                    }, 1500 - time);
                }

            }
        });
        // Starts the feedback load whose result reaches feedBackAdapter through the observer
        // above.
        supportHopeVM.getUserFeedback();

    }

    /**
     * Picks the default plan. With no extras and a birthday set, age 18 gives 24, or 28 for a
     * diamond VIP who can buy a partner. Age 15 gives 10, which becomes 24 for a non-diamond VIP
     * with getVipTimeYear above 20, or 28 for a diamond VIP who can buy a partner. With no
     * birthday, a non-VIP gets 10, a diamond VIP who can buy a partner gets 28, and any other VIP
     * gets 24.
     */
    private void bindData() {
        if (initCheckedType == -1 && initCheckedTypeV2 == -1) {
            if (StringUtils.isNotEmpty(UserSession.getUser().getBirthday())) {
                int type = 10;
                if (UserSession.getUser().getAge() >= 17) {
                    type = 24;
                }
                if (type == 24) {
                    if (buyVipVm.isDiamondVip() && buyVipVm.getCanBuyPartner()) {
                        type = 28;
                    }
                } else {
                    if (buyVipVm.isVip()) {
                        if (!buyVipVm.isDiamondVip() && supportHopeControl.getVipTimeYear() > 20) {
                            type = 24;
                        } else if (buyVipVm.isDiamondVip() && buyVipVm.getCanBuyPartner()) {
                            type = 28;
                        }
                    }
                }
                supportHopeControl.checkedType(type);
            } else {
                int type = 10;
                if (buyVipVm.isVip()) {
                    if (!buyVipVm.isDiamondVip() || !buyVipVm.getCanBuyPartner()) {
                        type = 24;
                    } else {
                        type = 28;
                    }
                }
                supportHopeControl.checkedType(type);
            }
        } else {
            // Explicit extras win: CHECKED_TYPE is used as is, TYPE 9 becomes 28 only when a
            // partner can be bought, 11 becomes 24, and every other value, 9 included when no
            // partner can be bought, becomes 10.
            if (initCheckedTypeV2 != -1) {
                supportHopeControl.checkedType(initCheckedTypeV2);
            } else {
                if (initCheckedType == 9 && buyVipVm.getCanBuyPartner()) {
                    supportHopeControl.checkedType(28);
                } else {
                    if (initCheckedType == 11) {
                        supportHopeControl.checkedType(24);
                    } else {
                        supportHopeControl.checkedType(10);
                    }
                }
            }
        }
        // Set only after the default selection, so that first checkedType call runs before the
        // flag is turned on here.
        supportHopeControl.neeAnimation = true;
    }

    public void sohwHopeClub() {
        // Opens the right drawer only when it is not already open.
        if (!mBind.drawerLayout.isDrawerOpen(mBind.llRight.getRoot())) {
            mBind.drawerLayout.openDrawer(mBind.llRight.getRoot());
        }
    }


    public void ivBack() {
        onBackPressed();
    }


    public void vipAgreement() {
        // The page title is passed along with the URL built from the relative path by
        // Config.URL.getWebURL.
        WebViewActivity.open(mActivity, Config.URL.getWebURL("hope_web/hope_project/page/vipProtocol.html"), "《hope会员协议》");
    }

    public void vipSubscribeAgreement() {
        WebViewActivity.open(mActivity, Config.URL.getWebURL("hope_web/hope_project/page/vipSubscribeProtocol.html"), "《hope会员订阅协议》");
    }


    SupportGetCouponLoadingPopup supportGetCouponLoadingPopup;

    /**
     * Blocks payment until the agreement box is checked and shakes the agreement row as feedback.
     * A selected coupon with id 0 has to be received first: a loading popup is shown and
     * receiveCoupon(true) runs. Its success observer then refreshes the pay types and calls goPay,
     * which dismisses the popup.
     */
    public void ivpay() {
        if (!mBind.rlNeedPay.cbAgreement.isChecked()) {
            showText("请先阅读并勾选协议");
            // The shake animation is created once and reused on later failed taps.
            if (mBind.rlNeedPay.vipAccept.getAnimation() == null) {
                // Moves from -7 to 7 px horizontally for 90 ms per pass, with 3 repeats in REVERSE
                // mode (value 2), so the row swings back and forth over four passes, about 360 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(-7f, 7f, 0, 0);
                translateAnimation.setDuration(90);
                translateAnimation.setRepeatCount(3);
                translateAnimation.setRepeatMode(2);
                mBind.rlNeedPay.vipAccept.setAnimation(translateAnimation);
            }
            mBind.rlNeedPay.vipAccept.startAnimation(mBind.rlNeedPay.vipAccept.getAnimation());
            return;
        }
        if (buyVipVm.getPayTypeModel().getCoupon() != null && buyVipVm.getPayTypeModel().getCoupon().getId() == 0) {
            supportGetCouponLoadingPopup = new SupportGetCouponLoadingPopup();
            supportGetCouponLoadingPopup.show(mActivity.getSupportFragmentManager(), "supportGetCouponLoadingPopup");
            supportHopeVM.receiveCoupon(true);
        } else {
            goPay();
        }
    }

    private void goPay() {
        // Closes the coupon loading popup when one was shown; the reference is kept, so later
        // calls dismiss it again.
        if (supportGetCouponLoadingPopup != null) {
            supportGetCouponLoadingPopup.dismiss();
        }
        // Payment itself is started by supportHopeControl, and its progress returns through the
        // PayControl callback set in init.
        supportHopeControl.goPay();
    }

    public void showBuySure() {
        // Only text and labels are set here; no click handling is attached to the popup in this
        // method.
        TipRemindPopup campBuySurePopup = new TipRemindPopup();
        campBuySurePopup.setTitle("hope club 专享功能");
        campBuySurePopup.setContent("你可以选择合适的人（资料经过严格审核），通过hope特别设计的super tomorrow模块，每天记录和互动，一起提升。\n\nhope club还包含多项福利，现在加入，还可享限时特惠价格！");
        campBuySurePopup.setSureText("看看").setCancelText("暂未决定");
        campBuySurePopup.show(mActivity.getSupportFragmentManager(), "cpBuySurePopup");
    }

    /**
     * Maps the inherited payType to a gift type: 16 gives 1, 17 gives 2, 25 gives 4, 28 gives 5,
     * and any other value falls back to 1.
     */
    public void giveHopeGift() {
        int giftType;
        if (payType == 16) {
            giftType = 1;
        } else {
            if (payType == 17) {
                giftType = 2;
            } else if (payType == 25) {
                giftType = 4;
            } else if (payType == 28) {
                giftType = 5;
            } else {
                giftType = 1;
            }
        }

        LOG.i("Hw", "giveHopeGift giftType" + giftType);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", UserSession.getUser().getId());
        stringObjectMap.put("giftType", giftType);
        // The coupon id comes from the currently selected plan in supportHopeControl.
        stringObjectMap.put("couponId", supportHopeControl.couponId);
        RxUtils.getInstance().
                setSubscribe(RetrofitUtils.getInstance().getAccompanyService().giveHopeGift(stringObjectMap),
                        new MySubscriber<Void>(mActivity, "正在获取订单...", 1) {
                            @Override
                            public void onSuccess(Void pay) {
                                // On success the cached VIP level follows the same payType: 16
                                // gives level 1, 17 gives 2, 25 gives 3, and 28 gives 3 plus
                                // partner level 5; other types set no level but still mark the
                                // purchase done and refresh users.
                                CpUserSession.setIsVip();
                                if (payType == 16) {
                                    UserSession.getUser().setPaySuccesssVipLevel(1);
                                } else if (payType == 17) {
                                    UserSession.getUser().setPaySuccesssVipLevel(2);
                                } else if (payType == 25) {
                                    UserSession.getUser().setPaySuccesssVipLevel(3);
                                } else if (payType == 28) {
                                    UserSession.getUser().setPaySuccesssVipLevel(3);
                                    UserSession.getUser().setPartnerLevel(5);
                                }
                                supportHopeControl.buyVipTagSuccess();
                                EventBus.getDefault().post(new BuyVipEvent());
                                UserViewModel.Companion.refreshAllUser();
                            }
                        });
    }

    public void partnerToDiamondVip() {
        // Builds a key=value string with its fields in a fixed order and sends its SHA-1 digest as
        // the signature, so the field order and values must match those put in the request map.
        String s = "key=YOUR_SIGN_KEY" + "&payType=" + payType + "&platform=" + "1" + "&userId=" + UserSession.getUser().getId();
        String signature = SecurityUtil.SHA1(s);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", UserSession.getUser().getId());
        stringObjectMap.put("payType", payType);
        stringObjectMap.put("platform", 1);
        stringObjectMap.put("signature", signature);
        // diamondType 2 is the only value this screen sends on this order path.
        stringObjectMap.put("diamondType", 2);
        RxUtils.getInstance().
                setSubscribe(RetrofitUtils.getInstance().getPaySercer().createCampOrder(stringObjectMap),
                        new MySubscriber<payLog>(mActivity, "正在获取订单...") {
                            @Override
                            public void onSuccess(payLog pay) {
                                if (pay != null) {
                                    // The order number goes into the static PayHelp.outTradeNo,
                                    // which showBuySuccessView and reportSuperTomorrowTimes later
                                    // read.
                                    PayHelp.outTradeNo = pay.getWxOrdersNum();
                                    supportHopeControl.buyVipTagSuccess();
                                    UserViewModel.Companion.refreshAllUser();
                                    EventBus.getDefault().post(new BuyVipEvent());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // A network error shows a generic message after the base handler
                                // runs.
                                mActivity.showText("网络异常");
                            }

                            @Override
                            public void onStatusError(BaseJsonModel<payLog> baseBodyModel) {
                                super.onStatusError(baseBodyModel);
                            }
                        });
    }

    /**
     * Loads pay types and claimable coupons together. isGetCoupon picks whether the selection is
     * refreshed or chosen again, and goPay continues to payment once the list is applied.
     */
    private void getType(Boolean isGetCoupon, boolean goPay) {

        Observable<BaseJsonModel<List<PayType>>> payType = RetrofitUtils.getInstance().
                getPaySercer().getPayTypeList(UserSession.getUser().getId());

        Observable<BaseJsonModel<List<Coupon>>> couponInfo = RetrofitUtils.getInstance().
                getPaySercer().getCanReceiveCouponInfo(UserSession.getUser().getId());
        BaseJsonModel<List<Coupon>> couponModel = new BaseJsonModel<>();
        // A failed coupon request is replaced by an empty model whose data is null, so the zip
        // still emits and pay types load without a balloon; a failed pay-type request fails the
        // whole zip.
        Observable.zip(payType, couponInfo.onErrorReturnItem(couponModel), (payTypeModel, couponModel1) -> {
            // VIP level 3 users never get the coupon balloon, and the pay types are then left
            // without added coupons.
            if (UserSession.getUser().getVipLevel() == 3) {
                supportHopeVM.getCanReceiveCoupon().postValue(null);
            } else if (payTypeModel == null || payTypeModel.getDatas() == null || couponModel1 == null || couponModel1.getDatas() == null || couponModel1.getDatas().size() <= 0) {
                supportHopeVM.getCanReceiveCoupon().postValue(null);
            } else {
                List<PayType> payTypes = payTypeModel.getDatas();
                List<Coupon> coupons = couponModel1.getDatas();
                // discount is taken once before the inner loop, so every coupon for the same pay
                // type that beats that original value replaces the last one, and the last such
                // coupon in list order stays attached. Example: with an original discount of 10
                // and coupons of 20 and then 15, the 15 coupon ends up on the pay type.
                for (int i = 0; i < payTypes.size(); i++) {
                    PayType payType1 = payTypes.get(i);
                    int discount = 0;
                    if (payType1.getCoupon() != null) {
                        discount = payType1.getCoupon().getDiscount();
                    }
                    for (int j = 0; j < coupons.size(); j++) {
                        Coupon coupon = coupons.get(j);
                        if (coupon.getPayType() == payType1.getPayType() && coupon.getDiscount() > discount) {
                            payType1.setCoupon(coupon);
                        }
                    }
                }
                // All claimable coupons go to the balloon, not only the ones attached to a pay
                // type.
                supportHopeVM.getCanReceiveCoupon().postValue(coupons);
            }

            // The zip emits the pay-type model, so coupon data reaches the UI only through the
            // attached coupons and the LiveData posted above.
            return payTypeModel;
        })
                .compose(RxUtils.observableToMain())
                .as(mActivity.bindAutoDestroy())
                .subscribe(new MySubscriber<List<PayType>>(mActivity, null) {
                    @Override
                    public void onSuccess(List<PayType> payTypes) {
                        // buyVipVm gets the list first, because ivpay reads the selected coupon
                        // from buyVipVm's pay-type model.
                        buyVipVm.setPayTypeList(payTypes);
                        if (isGetCoupon) {
                            supportHopeControl.refreshCheckedType();
                            if (goPay) {
                                goPay();
                            }
                        } else {
                            // On the first load goPay runs before bindData, while later coupon
                            // refreshes keep the existing selection.
                            supportHopeControl.setPayTypeList(payTypes);
                            if (goPay) {
                                goPay();
                            }
                            // bindData runs after setPayTypeList, so the list is in place before
                            // the default plan is checked.
                            bindData();
                        }
                    }
                });
    }

    private void getClubPayedValue() {
        RetrofitUtils.getInstance().getOtherServer()
                .getClubPayedValue(UserSession.getUser().getId())
                .compose(RxUtils.observableToMain())
                .as(mActivity.bindAutoDestroy())
                .subscribe(new MySubscriber<ClubPayedValue>(mActivity, null) {
                    @Override
                    public void onSuccess(ClubPayedValue clubPayedValue) {
                        if (clubPayedValue != null) {
                            // Only a non-null result is passed on; a failure leaves the control
                            // without a club paid value.
                            supportHopeControl.setClubPayedValue(clubPayedValue);
                        }
                    }
                });
    }


    /**
     * 显示付款成功界面
     */
    @Override
    public void showBuySuccessView() {
        // Swaps the pay layout for the success layout and restyles the status bar with the success
        // root as title bar. It then fetches the pay log for PayHelp.outTradeNo.
        mBind.rlNeedPay.getRoot().setVisibility(View.GONE);
        mBind.clPaySuccess.getRoot().setVisibility(View.VISIBLE);
        ImmersionBar.with(mActivity)
                .transparentStatusBar()
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarColor(R.color.primary)
                .titleBar(mBind.clPaySuccess.getRoot())
                .init();
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getPaySercer().getPayLog(PayHelp.outTradeNo), new MySubscriber<payLog>(mActivity, "") {
            @Override
            public void onSuccess(payLog payLog) {
                // Only a notifyResult of 1 adds the amount and broadcasts success; the pay event
                // type and order number are reset in every case.
                if (payLog.getNotifyResult() == 1) {
                    user.setPayedTotalMoney(user.getPayedTotalMoney() + payLog.getAmount());
                    UserSession.getUser().setPayedTotalMoney(user.getPayedTotalMoney());
                    EventBus.getDefault().post(new SupportSuccessBus());
                    EventBus.getDefault().post(new BuyVipEvent());
                    UserViewModel.Companion.refreshAllUser();
                }
                LOG.i("HW", GSON.toJSONString(payLog));
                Config.WX_PAY_EVENT_TYPE = -1;
                PayHelp.outTradeNo = "";
            }
        });

    }

    @Subscribe
    public void WxPayEventBus(WxPayEvent event) {
        // A payStatus of 0 means success; any other value is only logged and leaves the screen
        // unchanged.
        if (event.payStatus != 0) {
            LOG.i("Hw", "支付失败" + event.payType);
        } else {
            setPayCallView(event.payType);
        }
    }

    private SupportHopeWebView supportHopeWebView;

    GuidePlayCtrl elfGuide;

    /**
     * The guide player stays hidden until the audio length is known. The duration arrives in
     * milliseconds and is integer-divided to seconds, so 95400 becomes 95; on error the player
     * stays hidden.
     */
    private void initPlayListener() {
        mBind.rlNeedPay.viewGuidePlay.getRoot().setVisibility(View.GONE);
        elfGuide = new GuidePlayCtrl(mBind.rlNeedPay.viewGuidePlay, mActivity);
        elfGuide.setCanShowSeekBar(true);
        // stop runs before the URL and duration are set, so the guide starts in a stopped state.
        elfGuide.stop();
        String url = "http://media.example/hopeStaticResource/superT_explain.mp3";
        elfGuide.setPlayUrl(url);
        Utils.getAudioLength(url, new io.reactivex.Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer duration) {
                mBind.rlNeedPay.viewGuidePlay.getRoot().setVisibility(View.VISIBLE);
                elfGuide.setGuideDuration(duration / 1000);
                elfGuide.init();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Updates the cached levels: 10 and 16 give level 1; 11 and 17 give 2; 9, 24 and 25 give 3;
     * 28, 29 and 19 give 3 plus partner level 5; any other type changes nothing.
     */
    public void setPayCallView(int payType) {
        switch (payType) {
            case 10:
            case 16:
                UserSession.getUser().setPaySuccesssVipLevel(1);
                CpUserSession.setIsVip();
                break;
            case 11:
            case 17:
                CpUserSession.setIsVip();
                UserSession.getUser().setPaySuccesssVipLevel(2);
                break;
            case 9:
            case 24:
            case 25:
                CpUserSession.setIsVip();
                UserSession.getUser().setPaySuccesssVipLevel(3);
                break;
            case 28:
            case 29:
            case 19:
                CpUserSession.setIsVip();
                UserSession.getUser().setPaySuccesssVipLevel(3);
                UserSession.getUser().setPartnerLevel(5);
                break;
        }
        // Types 10, 11 and 9 report the pay times and mark the purchase done without the success
        // view; every other type, unknown ones included, shows the success view and fetches the
        // pay log.
        if (payType == 10 || payType == 11 || payType == 9) {
            reportSuperTomorrowTimes(PayHelp.outTradeNo);
            supportHopeControl.buyVipTagSuccess();
        } else {
            showBuySuccessView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (supportHopeControl != null) {
            // Hides any loading view still showing when the screen returns to the foreground.
            supportHopeControl.showLoadView(false);
        }
        LOG.i("Hw", "onresume");

    }


    public void reportSuperTomorrowTimes(String outTradeNo) {
        String str = AppCache.getCache(AppCache.CP_BEGIN_TYPE);
        // Reports only when a begin type was cached; the result is ignored.
        if (str != null) {
            RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getUserServer().reportPayTimes(UserSession.getUser().getId(), str, outTradeNo), new MySubscriber<Object>(null, null) {
                @Override
                public void onSuccess(Object o) {

                }
            });
        }
    }

    @Override
    public int setContentLayout() {
        // The content view is set from the binding in viewBind, so no layout id is returned here.
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicPlayer != null) {
            musicPlayer.stopPlayer();
        }
        if (control != null) {
            control.onRelease();
        }

        if (supportHopeControl != null) {
            // Releases both controllers before the EventBus registration from onCreate is removed.
            supportHopeControl.onRelease();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the guide audio whenever the screen leaves the foreground.
        elfGuide.pause();
    }

    @Override
    public void onBackPressed() {
        if (taskId != -1) {
            // 回到传入的任务栈
            ActivityManager am =(ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
            // Brings the caller's task to the front with no flags and then finishes, instead of
            // returning within this task; moveTaskToFront needs the REORDER_TASKS permission.
            am.moveTaskToFront(taskId, 0);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Stopping here as well silences the player as soon as finish is called, before onDestroy
        // runs.
        if (musicPlayer != null) {
            musicPlayer.stopPlayer();
        }
        super.finish();
    }
}
