/*
 * Drives a membership purchase screen: it binds to an existing layout, wires its clicks and
 * animations, and turns the package the user picks into pager position, privilege display,
 * join-button state and coupon details. checkedType is the hub; it writes the chosen type and
 * price into the activity's public payType and money fields, and bindNext and goPay later read
 * them back. goPay then sends a purchase to a price-difference popup, a partner dialog chain, a
 * free-gift call or the activity's payment chooser. Call setPayTypeList before checkedType so the
 * entry animation is measured. The server time request re-runs checkedType, and onRelease stops
 * late replies from touching the view.
 */
package com.jalvelix.baselib.ui.presenter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.database.CpUserSession;
import com.jalvelix.baselib.database.SwitchConfigManager;
import com.jalvelix.baselib.databinding.ViewSupportPayBinding;
import com.jalvelix.baselib.helper.OnViewClickListener;
import com.jalvelix.baselib.model.ClubPayedValue;
import com.jalvelix.baselib.model.Coupon;
import com.jalvelix.baselib.model.CouponTime;
import com.jalvelix.baselib.model.CpUser;
import com.jalvelix.baselib.model.pay.PayType;
import com.jalvelix.baselib.ui.FansPartnerActivity;
import com.jalvelix.baselib.ui.SupportHopeActivity;
import com.jalvelix.baselib.ui.SupportHopeBaseActivity;
import com.jalvelix.baselib.ui.pay.HopeClubPrivilegeIntentHelp;
import com.jalvelix.baselib.ui.pay.SupportBuyDiamondPopup;
import com.jalvelix.baselib.ui.pay.SupportDiffPricePopup;
import com.jalvelix.baselib.ui.pay.SupportPayTypeAdapter;
import com.jalvelix.baselib.ui.pay.viewmodel.BuyVipVm;
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity;
import com.jalvelix.baselib.utils.DateUtils;
import com.jalvelix.baselib.utils.DimenUtils;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.MySubscriber;
import com.jalvelix.baselib.utils.StringUtils;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.widght.popupwindow.BaseBottomDialog;
import com.jalvelix.baselib.widght.popupwindow.TipRemindPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

public class SupportHopeControl implements View.OnClickListener {
    /**
     * Screen Y of the bottom edge of bgType. It stays 0 until the first layout pass measures it,
     * so it also works as a "not yet measured" flag in setPayTypeList.
     */
    int clCouponBottom;
    int clCouponHeight;
    public boolean neeAnimation;
    ScaleAnimation bigScale;
    ScaleAnimation smallScale;
    TranslateAnimation initAnimation;
    TranslateAnimation downAnimation;
    RotateAnimation rotateAnimation;


    ClubPayedValue clubPayedValue;
    public ViewSupportPayBinding mBind;
    public Coupon coupon;

    private View checkedView;

    public int locationCount = 0;
    Date couponTime;

    private final float choosePrice = 98f;
    int rotateTime = 500;
    int downTime = 500;


    BuyVipVm buyVipVm;


    SupportPayTypeAdapter supportPayTypeAdapter;
    HopeClubPrivilegeIntentHelp hopeClubPrivilegeIntentHelp;

    boolean isActivity = false;

    /**
     * goPay and the dialog callbacks cast this to SupportHopeActivity, so the activity passed in
     * must be that subclass or a ClassCastException follows.
     */
    SupportHopeBaseActivity mActivity;


    Disposable disposable;
    /**
     * Set by onRelease and cleared by getTime; the server-time callback checks it so that no view
     * is updated after release.
     */
    private boolean released = false;

    boolean timeSure = true;
    /**
     * Stays null until getTime parses a reply, and checkedTime treats null as still inside the
     * activity window.
     */
    Date serverTime = null;

    public int tagCount = 0;
    public int CouponCount = 0;

    /**
     * Id of the selected package's coupon, or 0 when it has none. It is forwarded to
     * payControl.showChoose with every payment.
     */
    public long couponId = 0;

    /**
     * Cutoff used as text in init and getTime and parsed in checkedTime. The text comparisons only
     * match time order when the other string has the same zero-padded layout.
     */
    String activityTimeString = "2020-12-12 23:59:59";


    /**
     * buyVipVm must be read from the activity before init runs, because init uses it straight
     * away.
     */
    public SupportHopeControl(View view, SupportHopeBaseActivity activity) {
        mActivity = activity;
        mBind = ViewSupportPayBinding.bind(view);
        buyVipVm = activity.getBuyVipVm();
        init();
    }

    private void init() {
        clubPayedValue = new ClubPayedValue();
        // Gives the view model the same instance this class reads in goPay; setClubPayedValue
        // later replaces both references together.
        buyVipVm.setClubPayed(clubPayedValue);
        isActivity = DateUtils.formatDateTime(new Date()).compareTo(activityTimeString) <= 0;
        supportPayTypeAdapter = new SupportPayTypeAdapter(buyVipVm);
        supportPayTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.click_qa) {
                    FansPartnerActivity.open(mActivity, false);
                }
            }
        });
        // UserSession.getUser() is dereferenced here, so a user must already be in the session
        // when the screen is built.
        mBind.tvInviteCode.setText("邀请码：" + StringUtils.addSpace(UserSession.getUser().getHoperID(), 4));
        mBind.typeViewpager.setAdapter(supportPayTypeAdapter);
        initListener();
        buyVipVm.getVipLevel();
        hopeClubPrivilegeIntentHelp = new HopeClubPrivilegeIntentHelp(mActivity);
        // The subscription agreement view is shown only when the switch value is exactly 1; any
        // other value hides it.
        int switchConfig = SwitchConfigManager.INSTANCE.getSwitchConfig().getSubscribeAgreement();
        if (switchConfig == 1) {
            mBind.vipSubscribeAgreement.setVisibility(View.VISIBLE);
        } else {
            mBind.vipSubscribeAgreement.setVisibility(View.GONE);
        }
        mBind.vipAgreement.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBind.vipAgreement.getPaint().setAntiAlias(true);
        SpannableString spannableString = new SpannableString(mBind.vipSubscribeAgreement.getText());
        // The underline span starts at index 1, so the first character of the agreement text is
        // left without an underline. vipAgreement above is underlined as a whole through its paint
        // flag.
        spannableString.setSpan(new UnderlineSpan(), 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBind.vipSubscribeAgreement.setText(spannableString);
    }


    //设置套餐类型列表
    public void setPayTypeList(List<PayType> payTypes) {
        supportPayTypeAdapter.setNewData(payTypes);
        // Registers the layout listener only while no measurement exists, so later calls through
        // refreshCheckedType do not replay the entry animation.
        if (clCouponBottom == 0) {
            mBind.bgType.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes itself on the first callback, so the measurement and animation run
                    // once per registration even though layout passes repeat.
                    mBind.bgType.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    clCouponHeight = mBind.bgType.getHeight();
                    int[] position = new int[2];
                    mBind.bgType.getLocationOnScreen(position);
                    // Bottom edge equals top plus height; for example, a top at 300px with a 400px
                    // height gives 700. This becomes the drop distance of downAnimation.
                    clCouponBottom = position[1] + clCouponHeight;
                    // Animations are built only here, after measuring, because initAnimation and
                    // downAnimation take their distances from the two fields just set.
                    intAnimation();
                    startIntAnimation();
                }
            });
        }
        mBind.clCenter.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBind.viewTypeTitle.getLayoutParams();
        if (payTypes != null) {
            // Four types set a 10dp right margin on the title and two types set 130dp; any other
            // count reapplies the margin it already had.
            if (payTypes.size() == 4) {
                params.rightMargin = DimenUtils.dip2px(mActivity, 10);
            } else if (payTypes.size() == 2) {
                params.rightMargin = DimenUtils.dip2px(mActivity, 130);
            }
            mBind.viewTypeTitle.setLayoutParams(params);
        }
    }

    public void setClubPayedValue(ClubPayedValue clubPayedValue) {
        this.clubPayedValue = clubPayedValue;
        buyVipVm.setClubPayed(clubPayedValue);
    }

    public void showCoupon(Coupon coupon) {
        if (coupon == null) {
            return;
        }
        // Integer division by 100 drops the remainder; for example, a discount of 2550 is shown as
        // 25.
        int couponMoney = coupon.getDiscount() / 100;
        String data = String.format("\n你有张%d元的优惠券可用，30天内使用有效。\n", couponMoney);
        // Without an expiry date the fixed 30-day wording is kept. With one, the remaining span
        // from now until expiry is put into the message instead.
        if (coupon.getExpireDate() != null) {
            String dif3Month = DateUtils.getDifTime(new Date(), coupon.getExpireDate());
            data = String.format("\n你有张%d元的优惠券可用，%s内使用有效。\n", couponMoney, dif3Month);
        }
        TipRemindPopup popup = new TipRemindPopup();
        popup.setContent(data)
                .setTitle(String.format("你有优惠券可用"))
                .setSureText("OK")
                .setCancelText(null);
        popup.show(mActivity.getSupportFragmentManager(), "bottomRemindPopup");


    }

    private void intAnimation() {
        // bigScale uses the default pivot, so it grows from the view's top-left corner. smallScale
        // shrinks from three times size toward the view's centre.
        bigScale = new ScaleAnimation(0f, 1f, 0f, 1f);
        bigScale.setDuration(500);
        smallScale = new ScaleAnimation(3f, 1f, 3f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        smallScale.setDuration(500);
        // Slides the card up from one card height below its resting place to its final position.
        initAnimation = new TranslateAnimation(0, 0, clCouponHeight, 0);
        initAnimation.setDuration(500);


        // Tilts by 10 degrees about the view's top-left corner over rotateTime.
        rotateAnimation = new RotateAnimation(0, 10f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        rotateAnimation.setDuration(rotateTime);

        downAnimation = new TranslateAnimation(0, 0, 0, clCouponBottom);
        // The start offset equals rotateTime, so the drop begins only once the tilt has finished;
        // the two durations add up to the full sequence.
        downAnimation.setStartOffset(rotateTime);
        downAnimation.setDuration(downTime);

    }


    /**
     * Public, but registerOnPageChangeCallback adds a further callback on each call, so calling it
     * again beyond init stacks duplicate page callbacks.
     */
    public void initListener() {
        mBind.tvAward.setOnClickListener(this);
        mBind.tvGrow.setOnClickListener(this);
        mBind.viewTypeOne.setOnClickListener(this);
        mBind.viewTypeForEver.setOnClickListener(this);
        mBind.viewTypeDiamond.setOnClickListener(this);
        mBind.viewTypePartner.setOnClickListener(this);
        mBind.llCouponCount.setOnClickListener(this);
        mBind.llLocationCount.setOnClickListener(this);
        // Swiping is turned off, so the pager moves only through setCurrentItem in checkedType.
        mBind.typeViewpager.setUserInputEnabled(false);
        mBind.typeViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        supportPayTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The same two ids are also handled in onClick, so these actions work whether a
                // click arrives through the adapter or straight from a view.
                if (view.getId() == R.id.ll_fans_explain) {
                    FansPartnerActivity.open(mActivity, false);
                } else if (view.getId() == R.id.ll_lessen) {
                    showCoupon(coupon);
                }
            }
        });
        mBind.clubPrivilegeView.setItemClick(new OnViewClickListener() {
            @Override
            public void onViewClick(Object obj, int other) {
                // obj is cast to String, so the privilege view must pass a String or the cast
                // throws.
                hopeClubPrivilegeIntentHelp.checkedType((String) obj);
            }
        });

    }


    private void startIntAnimation() {
        if (initAnimation != null) {
            mBind.clCard.setAnimation(initAnimation);
        }
        mBind.clCard.startAnimation(initAnimation);
        // The top image fades in over 400ms after a 500ms delay, which lines up with the end of
        // the 500ms card slide.
        mBind.ivTop.animate().alpha(1f).setDuration(400).setStartDelay(500).start();

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_award) {

        } else if (i == R.id.tv_grow) {
            HopeActivityInfoActivity.Companion.open(mActivity, Config.URL.HOPE_HISTORY);

        } else if (i == R.id.view_type_one) {
            // Each package view selects its own pay type: the single option gives 10, the
            // permanent one 11, diamond 24 and partner 28.
            checkedType(10);

        } else if (i == R.id.view_type_for_ever) {
            checkedType(11);

        } else if (i == R.id.view_type_diamond) {

            checkedType(24);
        } else if (i == R.id.view_type_partner) {

            checkedType(28);
        } else if (i == R.id.ll_coupon_count || i == R.id.ll_location_count) {

            showGiftPopup(v);
        } else if (i == R.id.ll_fans_explain) {
            FansPartnerActivity.open(mActivity, false);
        } else if (i == R.id.ll_lessen) {
            showCoupon(coupon);
        }
    }


    /**
     * INVISIBLE rather than GONE keeps the loader's space, so the layout does not shift when
     * loading ends. The join button stays disabled while loading is shown.
     */
    public void showLoadView(boolean flag) {
        if (flag) {
            mBind.btnJoin.setEnabled(false);
            mBind.loadView.setVisibility(View.VISIBLE);
        } else {
            mBind.btnJoin.setEnabled(true);
            mBind.loadView.setVisibility(View.INVISIBLE);
        }
    }

    public void checkedType(int type) {
        // Returns when the list is empty, since the fallback below reads index 0.
        if (buyVipVm.getPayTypeList() == null || buyVipVm.getPayTypeList().size() == 0) {
            return;
        }
        int locationCount = (int) Math.floor(UserSession.getCacheUser().getPayedTotalMoney() / 100.0);
        couponId = 0;
        coupon = null;
        PayType payType = null;
        // The loop does not break, so if several entries share a type, the last match sets both
        // the pager page and payType.
        for (int i = 0; i < buyVipVm.getPayTypeList().size(); i++) {
            PayType item = buyVipVm.getPayTypeList().get(i);
            if (item.getPayType() == type) {
                mBind.typeViewpager.setCurrentItem(i);
                payType = item;
            }
        }
        // When the requested type is missing, the first entry is used, and the activity's payType
        // becomes that entry's type. setPayType below still receives the requested type.
        if (payType == null) {
            payType = buyVipVm.getPayTypeList().get(0);
            mBind.typeViewpager.setCurrentItem(0);
        }
        buyVipVm.setPayTypeModel(payType);
        mActivity.payType = payType.getPayType();
        PayType payTypeModel = buyVipVm.getPayTypeModel();


        // The activity's money is reset to the package's real amount on every selection; goPay and
        // the dialogs may overwrite it later.
        mActivity.money = buyVipVm.getPayTypeModel().getRealAmount();

        mBind.clubPrivilegeView.setPayType(type);
        // Type 28 gives (true, true), 24 gives (true, false), and 10 and 11 give (false, false);
        // any other type leaves the view's VIP flags unchanged.
        if (type == 28) {
            mBind.clubPrivilegeView.setVipType(true, true, buyVipVm.getCanBuyPartner());
        }
        if (type == 24) {
            mBind.clubPrivilegeView.setVipType(true, false, buyVipVm.getCanBuyPartner());
        } else if (type == 10) {
            mBind.clubPrivilegeView.setVipType(false, false, buyVipVm.getCanBuyPartner());
        } else if (type == 11) {
            mBind.clubPrivilegeView.setVipType(false, false, buyVipVm.getCanBuyPartner());

        }
        mBind.viewInviteUser.setVisibility(View.GONE);
        mBind.awardLine.setVisibility(View.GONE);


        mBind.tvHopeClub.setText(payTypeModel.getMyPayTitle());
        mBind.tvSubTitle.setText(payTypeModel.getMyPaySubTitle());

        mBind.bgType.setImageResource(payTypeModel.getMyBackgroundSrc());
        // bindNext reads mActivity.payType, so it has to run after that field is set above.
        bindNext();


        if (buyVipVm.getCanBuyPartner()) {
            mBind.viewTypePartner.setVisibility(View.VISIBLE);
        } else {
            mBind.viewTypePartner.setVisibility(View.GONE);
        }
        if (buyVipVm.getCanShowForEverVip()) {
            mBind.viewTypeForEver.setVisibility(View.VISIBLE);
        } else {
            mBind.viewTypeForEver.setVisibility(View.GONE);
        }
        // coupon and couponId were cleared at the top of this method, so they now belong only to
        // the newly selected package.
        coupon = buyVipVm.getPayTypeModel().getCoupon();
        if (coupon != null) {
            couponId = coupon.getId();
        }

        // The gift price is integer-divided by 100 for display, so 9990 shows as ¥ 99. getGiftDto
        // must not be null for any selectable package.
        mBind.tvCouponCount.setText(String.format("%d", payTypeModel.getGiftDto().getCouponCount()));
        mBind.tvLocationCount.setText(String.format("%d", payTypeModel.getGiftDto().getClaimCount()));
        mBind.tvGiftPrice.setText(String.format("¥ %d", payTypeModel.getGiftDto().getGiftPrice().intValue() / 100));

        // The coupon popup only appears when bindNext has just enabled the join button, so
        // packages already owned do not advertise a coupon.
        if (buyVipVm.getBtnJoinEnable()) {
            showCoupon(coupon);
        }
    }


    public void showGiftPopup(View v) {
        if (v.getId() == R.id.ll_coupon_count) {
        } else if (v.getId() == R.id.ll_location_count) {
        }
    }

    //判断是否在活动时间内
    public boolean checkedTime() {


        // Returns false only after a server time has been received and it is later than the parsed
        // cutoff; before any reply it returns true.
        if (serverTime != null) {
            Date act = DateUtils.parseDateTime(activityTimeString);
            Date now = new Date();


            if (serverTime.getTime() > act.getTime()) {
                return false;

            }
        }
        return true;
    }

    public void getTime() {
        // Clears the release flag so this new request can deliver its result after an earlier
        // onRelease.
        released = false;
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance()
                .getOtherServer()
                .preferentialTime(), new MySubscriber<CouponTime>(null, null) {
            @Override
            public void onSuccess(CouponTime model) {
                if (released) {
                    return;
                }
                if (model != null) {
                    String serverTimeString = model.getServerTime();
                    // Strings of 10 characters or fewer are ignored, so a bare date without a time
                    // part leaves the stored state unchanged.
                    if (serverTimeString != null && serverTimeString.length() > 10) {
                        serverTime = DateUtils.parseDateTime(model.getServerTime());

                        isActivity = model.getServerTime().compareTo(activityTimeString) <= 0;
                        // Re-runs selection with the current type so the screen refreshes from the
                        // server-based activity flag.
                        checkedType(mActivity.payType);
                    }
                }
            }
        });
    }


    public void buyVipTagSuccess() {
        // Marks the cached user as VIP, sets the tag, adds one to the count and writes the user
        // back. Nothing changes when no user is cached.
        CpUser cpUser = CpUserSession.getCpUser();
        if (cpUser != null) {
            cpUser.setIsVip(1);
            cpUser.setJujuTag(1);
            cpUser.setJujuNum(cpUser.getJujuNum() + 1);
            CpUserSession.setCpUser(cpUser);

        }
        // Resets the shared pay-event type that goPay and the dialogs set before opening payment.
        Config.WX_PAY_EVENT_TYPE = -1;
        mActivity.showBuySuccessView();
    }

    public void onRelease() {
        released = true;
        // Only disposes if a disposable was assigned; getTime does not store its subscription
        // here, so that request relies on the released flag instead.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    //设置升级到那种套餐，最后确认显示
    public void bindNext() {
        // Each branch sets the label, the background and the view model's join flag together, and
        // goPay later reads that flag. Pay types outside 10, 11, 24 and 28 leave the button
        // untouched.
        if (mActivity.payType == 10) {
            if (buyVipVm.isVip()) {
                mBind.btnJoin.setText("已加入");
                buyVipVm.setBtnJoinEnable(false);
                mBind.btnJoin.setBackgroundResource(R.drawable.shape_bg_green_round_30);
            } else {
                buyVipVm.setBtnJoinEnable(true);
                mBind.btnJoin.setText("加入");
                mBind.btnJoin.setBackgroundResource(R.drawable.shape_bg_orange_round30dp);
            }
        } else if (mActivity.payType == 11) {
            if (buyVipVm.getForEverVip()) {
                mBind.btnJoin.setText("已加入");
                buyVipVm.setBtnJoinEnable(false);
                mBind.btnJoin.setBackgroundResource(R.drawable.shape_bg_green_round_30);
            } else {
                buyVipVm.setBtnJoinEnable(true);
                if (buyVipVm.isVip()) {
                    mBind.btnJoin.setText("升级");
                } else {
                    mBind.btnJoin.setText("加入");
                }

                mBind.btnJoin.setBackgroundResource(R.drawable.shape_bg_orange_round30dp);
            }
        } else if (mActivity.payType == 24) {
            int diamondYearCount = getVipTimeYear();
            // Join stays open unless the user is already diamond VIP with a span of more than 20
            // years. For example, a 25-year span disables the button, while a 20-year span keeps
            // it open as an upgrade.
            if (!buyVipVm.isDiamondVip() || diamondYearCount <= 20) {
                buyVipVm.setBtnJoinEnable(true);
                if (buyVipVm.isVip()) {
                    mBind.btnJoin.setText("升级");
                } else {
                    mBind.btnJoin.setText("加入");
                }
                mBind.btnJoin.setBackgroundResource(R.drawable.shape_bg_orange_round30dp);
            } else {
                mBind.btnJoin.setText("已加入");
                mBind.btnJoin.setBackgroundResource(R.drawable.shape_bg_green_round_30);
                buyVipVm.setBtnJoinEnable(false);

            }
        } else if (mActivity.payType == 28) {
            // The partner button is enabled in both branches; only the label differs, so an
            // existing partner can keep paying.
            if (buyVipVm.isPartner()) {
                buyVipVm.setBtnJoinEnable(true);
                mBind.btnJoin.setText("继续扶持");
                mBind.btnJoin.setBackgroundResource(R.drawable.shape_bg_orange_round30dp);
            } else {
                buyVipVm.setBtnJoinEnable(true);
                if (buyVipVm.isVip()) {
                    mBind.btnJoin.setText("升级");
                } else {
                    mBind.btnJoin.setText("加入");
                }
                mBind.btnJoin.setBackgroundResource(R.drawable.shape_bg_orange_round30dp);
            }
        }
    }

    /**
     * Takes the first four characters of the start and end times as years and returns their
     * difference, ignoring months; for example, a 25-year gap returns 25. It returns 0 when the
     * user or either time is null, either string has 5 or fewer characters, or either prefix is
     * not numeric.
     */
    public int getVipTimeYear() {
        CpUser cpUser = CpUserSession.getCpUser();
        if (cpUser == null || cpUser.getVipEndTime() == null || cpUser.getVipStartTime() == null) {
            return 0;
        }
        if (cpUser.getVipEndTime().length() > 5 && cpUser.getVipStartTime().length() > 5) {
            int startDate;
            int endDate;
            try {
                startDate = Integer.parseInt(cpUser.getVipStartTime().substring(0, 4));
                endDate = Integer.parseInt(cpUser.getVipEndTime().substring(0, 4));
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
            return endDate - startDate;

        }
        return 0;

    }

    //根据不同套餐情况确认支付
    public void goPay() {
        // Relies on the join flag set in bindNext, so checkedType must have run for the current
        // package first.
        if (!buyVipVm.getBtnJoinEnable()) {
            LOG.i("HW","已加入");
            return;
        }
        int type = buyVipVm.getPayTypeModel().getPayType();
        SupportDiffPricePopup supportDiffPricePopup = null;
        if (type == 10 || type == 11) {
            // Integer division means a payed value below 100 counts as nothing; for example, 99
            // divides to 0 and no popup is created.
            if (!buyVipVm.isVip() && clubPayedValue.getCanOneYearBalancePay() == 1 && clubPayedValue.getClubPayedValue() / 100 > 0) {
                //非会员且可用余额抵扣
                supportDiffPricePopup = new SupportDiffPricePopup();


            } else if (buyVipVm.isVip() && clubPayedValue.getClubPayedValue() / 100 > 0) {
                //如果自己是其他会员，判断后台是否有抵扣的额度
                supportDiffPricePopup = new SupportDiffPricePopup();


            }

        } else if (type == 24) {
            //判断自己是否已经是合伙人，是否能抵扣
            if (buyVipVm.isPartner() && !buyVipVm.isDiamondVip()) {
                // A partner without diamond status gets the partner-deduction dialog chain in
                // place of any popup or direct payment.
                showPartnerBuyVip();
                return;
            }
            // This matches bindNext's disabled case for type 24, in case goPay is reached while
            // that state holds.
            if (buyVipVm.isDiamondVip() && getVipTimeYear() > 20) {
                showNoPay();
                return;
            } else if (!buyVipVm.isVip() && clubPayedValue.getCanOneYearBalancePay() == 1 && clubPayedValue.getClubPayedValue() / 100 > 0) {
                supportDiffPricePopup = new SupportDiffPricePopup();


            } else if (buyVipVm.isVip() && clubPayedValue.getClubPayedValue() / 100 > 0) {
                supportDiffPricePopup = new SupportDiffPricePopup();


            }
        } else if (type == 28) {
            //合伙人要判断能否支持
            if (buyVipVm.isPartner()) {
                // Existing partners switch to pay type 19 with zero money. Because isPartner is
                // true, the no-popup branch below still opens the payment chooser rather than the
                // free-gift path.
                mActivity.payType = 19;
                mActivity.money = 0;

            } else if (!buyVipVm.isVip() && clubPayedValue.getCanOneYearBalancePay() == 1 && clubPayedValue.getClubPayedValue() / 100 > 0) {
                supportDiffPricePopup = new SupportDiffPricePopup();


            } else if (buyVipVm.isVip() && clubPayedValue.getClubPayedValue() / 100 > 0) {
                supportDiffPricePopup = new SupportDiffPricePopup();
            }
        }
        //如果有弹窗，就显示
        if (supportDiffPricePopup != null) {
            supportDiffPricePopup.mViewmodel = buyVipVm;
            supportDiffPricePopup.setOnViewClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(Object obj, int other) {
                    // The popup passes the final price as obj and the pay type as other. The price
                    // text must parse as a float, or parseFloat throws.
                    mActivity.money = Float.parseFloat(obj.toString());
                    mActivity.payType = other;
                    coupon = buyVipVm.getPayTypeModel().getCoupon();
                    if (coupon != null) {
                        couponId = coupon.getId();
                    }
                    // A price of zero or less skips payment and grants the gift directly; any
                    // positive amount goes to the payment chooser.
                    if (mActivity.money <= 0) {
                        ((SupportHopeActivity) mActivity).giveHopeGift();

                    } else {
                        // Records the pay type in the shared config before payment starts;
                        // buyVipTagSuccess resets it to -1 afterwards.
                        Config.WX_PAY_EVENT_TYPE = mActivity.payType;
                        ((SupportHopeActivity) mActivity).payControl.showChoose(mActivity.money
                                , mActivity.payType, couponId);
                    }

                }
            });
            supportDiffPricePopup.show(mActivity.getSupportFragmentManager(), "supportDiffPricePopup");

        } else {
            //没有弹窗
            coupon = buyVipVm.getPayTypeModel().getCoupon();
            if (coupon != null) {
                couponId = coupon.getId();
            }
            // Zero money goes to the gift call only for non-partners; partners at zero still go
            // through showChoose.
            if (mActivity.money <= 0 && !buyVipVm.isPartner()) {
                ((SupportHopeActivity) mActivity).giveHopeGift();
            } else {
                Config.WX_PAY_EVENT_TYPE = mActivity.payType;
                ((SupportHopeActivity) mActivity).payControl.showChoose(mActivity.money
                        , mActivity.payType, couponId);
            }
        }

    }

    private void showPartnerBuyVip() {
        SupportBuyDiamondPopup supportBuyDiamondPopup = new SupportBuyDiamondPopup();
        supportBuyDiamondPopup.setMViewModel(buyVipVm);
        supportBuyDiamondPopup.setBtnOnClickListener(new BaseBottomDialog.BtnOnClickListener() {
            @Override
            public void onTopClick() {
                // The top button pays the popup's own amount under type 25. As in goPay, zero or
                // less is granted as a gift rather than paid.
                mActivity.payType = 25;
                mActivity.money = supportBuyDiamondPopup.getMoney();
                if (mActivity.money <= 0) {
                    ((SupportHopeActivity) mActivity).giveHopeGift();
                    supportBuyDiamondPopup.dismiss();
                } else {
                    ((SupportHopeActivity) mActivity).payControl.showChoose(mActivity.money, mActivity.payType, couponId);
                    supportBuyDiamondPopup.dismiss();
                }
            }

            @Override
            public void onBottomClick() {
                supportBuyDiamondPopup.dismiss();
                // The amount is cast to int before it reaches the confirmation text, so fractional
                // amounts are truncated; for example, 99.9 shows as 99.
                PartnerBuyVipSecondSure((int)supportBuyDiamondPopup.getMoney(), 0);
            }
        });
        supportBuyDiamondPopup.show(mActivity.getSupportFragmentManager(), "TipRemindPopup");
    }

    /**
     * Only tag is read; it is the deduction shown in the message. Confirming sets type 23 and
     * hands over to the activity's partner-to-diamond conversion.
     */
    private void PartnerBuyVipSecondSure(int tag, int sure) {
        TipRemindPopup supportTipDialog = new TipRemindPopup();
        supportTipDialog.setTitle("确认抵扣吗？");
        supportTipDialog.setContent("将从你的合伙人扶持金额中扣除" + tag + "元，作为钻石会员的抵扣费用。确认抵扣吗？");
        supportTipDialog.setSureText("确认");
        supportTipDialog.setCancelText("不抵扣，另付费");
        supportTipDialog.setBtnOnClickListener(new BaseBottomDialog.BtnOnClickListener() {
            @Override
            public void onTopClick() {
                mActivity.payType = 23;
                ((SupportHopeActivity) mActivity).partnerToDiamondVip();
                supportTipDialog.dismiss();
            }

            @Override
            public void onBottomClick() {
                supportTipDialog.dismiss();
                // Declining the deduction reopens the purchase popup, so the two dialogs can
                // alternate until the user confirms or pays.
                showPartnerBuyVip();
            }
        });
        supportTipDialog.show(mActivity.getSupportFragmentManager(), "tipRemindPopup");

    }

    private void showNoPay() {
        TipRemindPopup supportTipDialog = new TipRemindPopup();
        supportTipDialog.setTitle("无需购买！");
        supportTipDialog.setContent("你已经是【钻石会员】，该项身份包含会员权益。");
        supportTipDialog.setSureText("OK");
        supportTipDialog.setCancelText(null);
        // Both buttons only dismiss, so this dialog changes no payment state.
        supportTipDialog.setBtnOnClickListener(new BaseBottomDialog.BtnOnClickListener() {
            @Override
            public void onTopClick() {
                supportTipDialog.dismiss();
            }

            @Override
            public void onBottomClick() {
                supportTipDialog.dismiss();
            }
        });
        supportTipDialog.show(mActivity.getSupportFragmentManager(), "TipRemindPopup");

    }


    private void showPartner() {
        // Money and pay type are written before the dialog shows, so they keep these values even
        // when the user chooses "再看看".
        mActivity.money = 1;
        mActivity.payType = 9;
        TipRemindPopup supportTipDialog = new TipRemindPopup();
        supportTipDialog.setTitle("你已经是【钻石合伙人】！");
        supportTipDialog.setContent("如果看好hope未来发展，愿意与hope共成长，也可以多支持哒！\nps.我们也会按照合伙人规则，达到里程碑时按支持金额进行回报。");
        supportTipDialog.setSureText("支持hope");
        supportTipDialog.setCancelText("再看看");
        supportTipDialog.setBtnOnClickListener(new BaseBottomDialog.BtnOnClickListener() {
            @Override
            public void onTopClick() {
                ((SupportHopeActivity) mActivity).payControl.showChoose(mActivity.money, mActivity.payType, couponId);
                supportTipDialog.dismiss();
            }

            @Override
            public void onBottomClick() {
                supportTipDialog.dismiss();
            }
        });
        supportTipDialog.show(mActivity.getSupportFragmentManager(), "TipRemindPopup");

    }

    public void refreshCheckedType() {
        // Reapplies the current list, which re-measures only if no measurement exists yet, then
        // reselects the activity's current pay type so the screen reflects fresh view-model data.
        setPayTypeList(buyVipVm.getPayTypeList());
        checkedType(mActivity.payType);
    }

}
