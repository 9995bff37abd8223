/*
 * Gives typed, non-null access to the views of the view_support_pay layout, so callers look each
 * view up once rather than calling findViewById again and again. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated tree to bind. Both
 * routes end in bind, which checks each required id in a fixed order and then either builds the
 * object or throws. The instance holds only final references, so it reflects the view tree as it
 * was when bound, and callers read views through its public fields. One field is itself a binding
 * for a nested layout, built from a single view found in this tree.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.ui.pay.widget.HopeClubPrivilegeView;
import com.jalvelix.baselib.ui.welfare.widget.AnniversaryBalloonView;
import com.jalvelix.baselib.widght.LineNextView;
import com.jalvelix.baselib.widght.MyTitleBar;
import com.jalvelix.baselib.widght.MyWebView;
import com.jalvelix.baselib.widght.ResizableImageView;
import com.jalvelix.baselib.widght.ShadowLayout;

public final class ViewSupportPayBinding implements ViewBinding {
    /**
     * The top of the bound tree, kept private and handed out only through getRoot. It is the same
     * object as rlNeedPay, because bind fills both from the one root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so only the base View API is reachable through this field without a
     * cast; the lookup in bind uses this same type.
     */
    @NonNull
    public final View awardLine;

    @NonNull
    public final AnniversaryBalloonView balloonView;

    @NonNull
    public final ResizableImageView bgShadow2;

    @NonNull
    public final ResizableImageView bgType;

    @NonNull
    public final View bgWhite;

    @NonNull
    public final LineNextView btnJoin;

    @NonNull
    public final AppCompatTextView campFeedBack;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final ShadowLayout centerCard;

    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final ConstraintLayout clCenter;

    @NonNull
    public final HopeClubPrivilegeView clubPrivilegeView;

    @NonNull
    public final ShadowLayout giftCard;

    @NonNull
    public final ImageView ivCouponCount;

    @NonNull
    public final ImageView ivGiftBottomLine;

    @NonNull
    public final ImageView ivGiftTopLine;

    @NonNull
    public final ImageView ivLocationCount;

    @NonNull
    public final ResizableImageView ivShadow1;

    @NonNull
    public final RelativeLayout ivTop;

    @NonNull
    public final ConstraintLayout llCouponCount;

    @NonNull
    public final ConstraintLayout llLocationCount;

    @NonNull
    public final ProgressBar loadView;

    @NonNull
    public final ImageView menuQa;

    /**
     * Not looked up by id: bind casts the root view to fill this field, so it and getRoot() return
     * the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlNeedPay;

    @NonNull
    public final RecyclerView rvFeedBack;

    @NonNull
    public final Space spaceJoin;

    @NonNull
    public final MyTitleBar titleBar;

    @NonNull
    public final TextView tvAward;

    @NonNull
    public final TextView tvBottomRemind;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final AppCompatTextView tvCouponCount;

    @NonNull
    public final AppCompatTextView tvCouponCountNum;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final AppCompatTextView tvGiftPrice;

    @NonNull
    public final TextView tvGrow;

    @NonNull
    public final TextView tvHopeClub;

    @NonNull
    public final TextView tvInviteCode;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final AppCompatTextView tvLocationCount;

    @NonNull
    public final AppCompatTextView tvLocationCountNum;

    @NonNull
    public final TextView tvMitigate;

    @NonNull
    public final TextView tvMitigateCount;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final ViewPager2 typeViewpager;

    /**
     * Holds a binding for a nested layout, not a view. bind finds the nested layout's top view by
     * id and wraps it, so that layout's own children are reached through this object's fields.
     */
    @NonNull
    public final GuideVoicePlayViewBinding viewGuidePlay;

    @NonNull
    public final FrameLayout viewHopeGrow;

    @NonNull
    public final FrameLayout viewInviteUser;

    /**
     * viewTypeDiamond, viewTypeForEver, viewTypeOne and viewTypePartner are all plain View
     * references, so any specific behaviour has to come from casting or from code that sets them
     * up elsewhere.
     */
    @NonNull
    public final View viewTypeDiamond;

    @NonNull
    public final View viewTypeForEver;

    @NonNull
    public final View viewTypeOne;

    @NonNull
    public final View viewTypePartner;

    @NonNull
    public final LinearLayout viewTypeTitle;

    @NonNull
    public final LinearLayout vipAccept;

    @NonNull
    public final AppCompatTextView vipAgreement;

    @NonNull
    public final AppCompatTextView vipSubscribeAgreement;

    @NonNull
    public final MyWebView webView;

    /**
     * The parameters are positional, and many share a type (TextView, AppCompatTextView, View,
     * ConstraintLayout). If two arguments of the same type are swapped in the call from bind, the
     * code still compiles but wires the wrong views to the fields, so the argument order there
     * must match this list.
     */
    private ViewSupportPayBinding(@NonNull RelativeLayout rootView, @NonNull View awardLine,
            @NonNull AnniversaryBalloonView balloonView, @NonNull ResizableImageView bgShadow2,
            @NonNull ResizableImageView bgType, @NonNull View bgWhite, @NonNull LineNextView btnJoin,
            @NonNull AppCompatTextView campFeedBack, @NonNull CheckBox cbAgreement,
            @NonNull ShadowLayout centerCard, @NonNull ConstraintLayout clCard,
            @NonNull ConstraintLayout clCenter, @NonNull HopeClubPrivilegeView clubPrivilegeView,
            @NonNull ShadowLayout giftCard, @NonNull ImageView ivCouponCount,
            @NonNull ImageView ivGiftBottomLine, @NonNull ImageView ivGiftTopLine,
            @NonNull ImageView ivLocationCount, @NonNull ResizableImageView ivShadow1,
            @NonNull RelativeLayout ivTop, @NonNull ConstraintLayout llCouponCount,
            @NonNull ConstraintLayout llLocationCount, @NonNull ProgressBar loadView,
            @NonNull ImageView menuQa, @NonNull RelativeLayout rlNeedPay,
            @NonNull RecyclerView rvFeedBack, @NonNull Space spaceJoin, @NonNull MyTitleBar titleBar,
            @NonNull TextView tvAward, @NonNull TextView tvBottomRemind, @NonNull TextView tvCoupon,
            @NonNull AppCompatTextView tvCouponCount, @NonNull AppCompatTextView tvCouponCountNum,
            @NonNull TextView tvEmail, @NonNull TextView tvGift,
            @NonNull AppCompatTextView tvGiftPrice, @NonNull TextView tvGrow,
            @NonNull TextView tvHopeClub, @NonNull TextView tvInviteCode,
            @NonNull TextView tvLocation, @NonNull AppCompatTextView tvLocationCount,
            @NonNull AppCompatTextView tvLocationCountNum, @NonNull TextView tvMitigate,
            @NonNull TextView tvMitigateCount, @NonNull TextView tvSubTitle,
            @NonNull ViewPager2 typeViewpager, @NonNull GuideVoicePlayViewBinding viewGuidePlay,
            @NonNull FrameLayout viewHopeGrow, @NonNull FrameLayout viewInviteUser,
            @NonNull View viewTypeDiamond, @NonNull View viewTypeForEver, @NonNull View viewTypeOne,
            @NonNull View viewTypePartner, @NonNull LinearLayout viewTypeTitle,
            @NonNull LinearLayout vipAccept, @NonNull AppCompatTextView vipAgreement,
            @NonNull AppCompatTextView vipSubscribeAgreement, @NonNull MyWebView webView) {
        // No checks happen here; non-nullness is guaranteed only because bind returns early on any
        // missing view before it reaches this constructor.
        this.rootView = rootView;
        this.awardLine = awardLine;
        this.balloonView = balloonView;
        this.bgShadow2 = bgShadow2;
        this.bgType = bgType;
        this.bgWhite = bgWhite;
        this.btnJoin = btnJoin;
        this.campFeedBack = campFeedBack;
        this.cbAgreement = cbAgreement;
        this.centerCard = centerCard;
        this.clCard = clCard;
        this.clCenter = clCenter;
        this.clubPrivilegeView = clubPrivilegeView;
        this.giftCard = giftCard;
        this.ivCouponCount = ivCouponCount;
        this.ivGiftBottomLine = ivGiftBottomLine;
        this.ivGiftTopLine = ivGiftTopLine;
        this.ivLocationCount = ivLocationCount;
        this.ivShadow1 = ivShadow1;
        this.ivTop = ivTop;
        this.llCouponCount = llCouponCount;
        this.llLocationCount = llLocationCount;
        this.loadView = loadView;
        this.menuQa = menuQa;
        this.rlNeedPay = rlNeedPay;
        this.rvFeedBack = rvFeedBack;
        this.spaceJoin = spaceJoin;
        this.titleBar = titleBar;
        this.tvAward = tvAward;
        this.tvBottomRemind = tvBottomRemind;
        this.tvCoupon = tvCoupon;
        this.tvCouponCount = tvCouponCount;
        this.tvCouponCountNum = tvCouponCountNum;
        this.tvEmail = tvEmail;
        this.tvGift = tvGift;
        this.tvGiftPrice = tvGiftPrice;
        this.tvGrow = tvGrow;
        this.tvHopeClub = tvHopeClub;
        this.tvInviteCode = tvInviteCode;
        this.tvLocation = tvLocation;
        this.tvLocationCount = tvLocationCount;
        this.tvLocationCountNum = tvLocationCountNum;
        this.tvMitigate = tvMitigate;
        this.tvMitigateCount = tvMitigateCount;
        this.tvSubTitle = tvSubTitle;
        this.typeViewpager = typeViewpager;
        this.viewGuidePlay = viewGuidePlay;
        this.viewHopeGrow = viewHopeGrow;
        this.viewInviteUser = viewInviteUser;
        this.viewTypeDiamond = viewTypeDiamond;
        this.viewTypeForEver = viewTypeForEver;
        this.viewTypeOne = viewTypeOne;
        this.viewTypePartner = viewTypePartner;
        this.viewTypeTitle = viewTypeTitle;
        this.vipAccept = vipAccept;
        this.vipAgreement = vipAgreement;
        this.vipSubscribeAgreement = vipSubscribeAgreement;
        this.webView = webView;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means the root's layout_ attributes from the XML have no parent to be
     * resolved against, so the root gets no LayoutParams from the layout file until it is added
     * somewhere. Because attachToParent is false, the null parent is never touched.
     */
    @NonNull
    public static ViewSupportPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because it is
     * dereferenced to add the inflated root.
     */
    @NonNull
    public static ViewSupportPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams for the root;
        // attachToRoot is always false here, and attaching is done by hand below so the inflated
        // root itself, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.view_support_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout that lacks any required id fails here with the same NullPointerException that
        // bind throws, after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a RelativeLayout whose descendants include every required id,
     * each with a view of the declared type. Views are cast without checks, so a view of the wrong
     * class makes the cast fail with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ViewSupportPayBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named after the block.
        int id;
        // Lookups run in alphabetical order of the field names. The first one that returns null
        // breaks out of the block, skipping the return and falling through to the throw below, so
        // only the earliest missing id is reported; if both tv_email and web_view were absent, the
        // message would name tv_email.
        missingId: {
            id = R.id.award_line;
            // findChildViewById searches only the descendants of rootView, not rootView itself.
            // Its generic result is cast to the variable's declared type, so the type written on
            // each of these lines decides what class the view must have.
            View awardLine = ViewBindings.findChildViewById(rootView, id);
            if (awardLine == null) {
                break missingId;
            }

            // Each step that follows has the same shape: record the id first, look it up, then
            // break on null, so id always names the view that failed when control reaches the
            // throw.
            id = R.id.balloon_view;
            AnniversaryBalloonView balloonView = ViewBindings.findChildViewById(rootView, id);
            if (balloonView == null) {
                break missingId;
            }

            id = R.id.bg_shadow_2;
            ResizableImageView bgShadow2 = ViewBindings.findChildViewById(rootView, id);
            if (bgShadow2 == null) {
                break missingId;
            }

            id = R.id.bg_type;
            ResizableImageView bgType = ViewBindings.findChildViewById(rootView, id);
            if (bgType == null) {
                break missingId;
            }

            id = R.id.bg_white;
            View bgWhite = ViewBindings.findChildViewById(rootView, id);
            if (bgWhite == null) {
                break missingId;
            }

            id = R.id.btn_join;
            LineNextView btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            id = R.id.camp_feed_back;
            AppCompatTextView campFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (campFeedBack == null) {
                break missingId;
            }

            id = R.id.cb_agreement;
            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.id.center_card;
            ShadowLayout centerCard = ViewBindings.findChildViewById(rootView, id);
            if (centerCard == null) {
                break missingId;
            }

            id = R.id.cl_card;
            ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
            if (clCard == null) {
                break missingId;
            }

            id = R.id.cl_center;
            ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
            if (clCenter == null) {
                break missingId;
            }

            id = R.id.club_privilege_view;
            // Custom view classes are looked up like any other; the type check happens only
            // through the cast implied by this declaration.
            HopeClubPrivilegeView clubPrivilegeView = ViewBindings.findChildViewById(rootView, id);
            if (clubPrivilegeView == null) {
                break missingId;
            }

            id = R.id.gift_card;
            ShadowLayout giftCard = ViewBindings.findChildViewById(rootView, id);
            if (giftCard == null) {
                break missingId;
            }

            id = R.id.iv_coupon_count;
            ImageView ivCouponCount = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponCount == null) {
                break missingId;
            }

            id = R.id.iv_gift_bottom_line;
            ImageView ivGiftBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftBottomLine == null) {
                break missingId;
            }

            id = R.id.iv_gift_top_line;
            ImageView ivGiftTopLine = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftTopLine == null) {
                break missingId;
            }

            id = R.id.iv_location_count;
            ImageView ivLocationCount = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationCount == null) {
                break missingId;
            }

            id = R.id.iv_shadow_1;
            ResizableImageView ivShadow1 = ViewBindings.findChildViewById(rootView, id);
            if (ivShadow1 == null) {
                break missingId;
            }

            id = R.id.iv_top;
            RelativeLayout ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_coupon_count;
            ConstraintLayout llCouponCount = ViewBindings.findChildViewById(rootView, id);
            if (llCouponCount == null) {
                break missingId;
            }

            id = R.id.ll_location_count;
            ConstraintLayout llLocationCount = ViewBindings.findChildViewById(rootView, id);
            if (llLocationCount == null) {
                break missingId;
            }

            id = R.id.load_view;
            ProgressBar loadView = ViewBindings.findChildViewById(rootView, id);
            if (loadView == null) {
                break missingId;
            }

            id = R.id.menu_qa;
            ImageView menuQa = ViewBindings.findChildViewById(rootView, id);
            if (menuQa == null) {
                break missingId;
            }

            // The root cannot be found by findChildViewById because that search covers only
            // children, so the root is cast directly. No null check is needed because rootView is
            // a required argument; a root that is not a RelativeLayout throws ClassCastException
            // here.
            RelativeLayout rlNeedPay = (RelativeLayout) rootView;

            id = R.id.rv_feed_back;
            RecyclerView rvFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (rvFeedBack == null) {
                break missingId;
            }

            id = R.id.space_join;
            Space spaceJoin = ViewBindings.findChildViewById(rootView, id);
            if (spaceJoin == null) {
                break missingId;
            }

            id = R.id.title_bar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_award;
            TextView tvAward = ViewBindings.findChildViewById(rootView, id);
            if (tvAward == null) {
                break missingId;
            }

            id = R.id.tv_bottom_remind;
            TextView tvBottomRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomRemind == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_coupon_count;
            AppCompatTextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCount == null) {
                break missingId;
            }

            id = R.id.tv_coupon_count_num;
            AppCompatTextView tvCouponCountNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCountNum == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_gift;
            TextView tvGift = ViewBindings.findChildViewById(rootView, id);
            if (tvGift == null) {
                break missingId;
            }

            id = R.id.tv_gift_price;
            AppCompatTextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftPrice == null) {
                break missingId;
            }

            id = R.id.tv_grow;
            TextView tvGrow = ViewBindings.findChildViewById(rootView, id);
            if (tvGrow == null) {
                break missingId;
            }

            id = R.id.tv_hope_club;
            TextView tvHopeClub = ViewBindings.findChildViewById(rootView, id);
            if (tvHopeClub == null) {
                break missingId;
            }

            id = R.id.tv_invite_code;
            TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCode == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_location_count;
            AppCompatTextView tvLocationCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationCount == null) {
                break missingId;
            }

            id = R.id.tv_location_count_num;
            AppCompatTextView tvLocationCountNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationCountNum == null) {
                break missingId;
            }

            id = R.id.tv_mitigate;
            TextView tvMitigate = ViewBindings.findChildViewById(rootView, id);
            if (tvMitigate == null) {
                break missingId;
            }

            id = R.id.tv_mitigate_count;
            TextView tvMitigateCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMitigateCount == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.type_viewpager;
            ViewPager2 typeViewpager = ViewBindings.findChildViewById(rootView, id);
            if (typeViewpager == null) {
                break missingId;
            }

            id = R.id.view_guide_play;
            // Kept as a plain View, because this id marks the top of an included layout whose
            // contents are bound separately just below.
            View viewGuidePlay = ViewBindings.findChildViewById(rootView, id);
            if (viewGuidePlay == null) {
                break missingId;
            }
            // The nested binding is built right away, in the middle of the lookup sequence. Any
            // error from its own bind is thrown from there and does not pass through this block's
            // missing-id handling.
            GuideVoicePlayViewBinding binding_viewGuidePlay = GuideVoicePlayViewBinding.bind(viewGuidePlay);

            id = R.id.view_hope_grow;
            FrameLayout viewHopeGrow = ViewBindings.findChildViewById(rootView, id);
            if (viewHopeGrow == null) {
                break missingId;
            }

            id = R.id.view_invite_user;
            FrameLayout viewInviteUser = ViewBindings.findChildViewById(rootView, id);
            if (viewInviteUser == null) {
                break missingId;
            }

            id = R.id.view_type_diamond;
            View viewTypeDiamond = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeDiamond == null) {
                break missingId;
            }

            id = R.id.view_type_for_ever;
            View viewTypeForEver = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeForEver == null) {
                break missingId;
            }

            id = R.id.view_type_one;
            View viewTypeOne = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeOne == null) {
                break missingId;
            }

            id = R.id.view_type_partner;
            View viewTypePartner = ViewBindings.findChildViewById(rootView, id);
            if (viewTypePartner == null) {
                break missingId;
            }

            id = R.id.view_type_title;
            LinearLayout viewTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeTitle == null) {
                break missingId;
            }

            id = R.id.vip_accept;
            LinearLayout vipAccept = ViewBindings.findChildViewById(rootView, id);
            if (vipAccept == null) {
                break missingId;
            }

            id = R.id.vip_agreement;
            AppCompatTextView vipAgreement = ViewBindings.findChildViewById(rootView, id);
            if (vipAgreement == null) {
                break missingId;
            }

            id = R.id.vip_subscribe_agreement;
            AppCompatTextView vipSubscribeAgreement = ViewBindings.findChildViewById(rootView, id);
            if (vipSubscribeAgreement == null) {
                break missingId;
            }

            id = R.id.web_view;
            // The last lookup; once it succeeds, every required view has been found and the object
            // can be built.
            MyWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // rootView is cast again and passed as the private root, and the same object also goes
            // in as rlNeedPay. binding_viewGuidePlay, not the raw view, fills the viewGuidePlay
            // slot.
            return new ViewSupportPayBinding((RelativeLayout) rootView, awardLine, balloonView,
                    bgShadow2, bgType, bgWhite, btnJoin, campFeedBack, cbAgreement, centerCard,
                    clCard, clCenter, clubPrivilegeView, giftCard, ivCouponCount, ivGiftBottomLine,
                    ivGiftTopLine, ivLocationCount, ivShadow1, ivTop, llCouponCount, llLocationCount,
                    loadView, menuQa, rlNeedPay, rvFeedBack, spaceJoin, titleBar, tvAward,
                    tvBottomRemind, tvCoupon, tvCouponCount, tvCouponCountNum, tvEmail, tvGift,
                    tvGiftPrice, tvGrow, tvHopeClub, tvInviteCode, tvLocation, tvLocationCount,
                    tvLocationCountNum, tvMitigate, tvMitigateCount, tvSubTitle, typeViewpager,
                    binding_viewGuidePlay, viewHopeGrow, viewInviteUser, viewTypeDiamond,
                    viewTypeForEver, viewTypeOne, viewTypePartner, viewTypeTitle, vipAccept,
                    vipAgreement, vipSubscribeAgreement, webView);
        }
        // Reached only through a break, when id holds the resource id whose lookup returned null.
        // getResourceName turns it into the full package:type/entry form, ending in something like
        // id/tv_email, so the message names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // partly wired binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
