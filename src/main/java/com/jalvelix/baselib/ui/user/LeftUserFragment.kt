/*
 * Shows a side panel of the user's profile, counters, VIP or partner state, personality test
 * results and a menu that opens other screens. The layout is inflated into mBind in onCreateView,
 * and the init and initData overrides assume it already exists. initData fills the panel from
 * LiveData on a fragment-scoped UserViewModel and an activity-scoped StartViewModel, and onResume
 * refetches the test card and shop coupon. Partner earnings come from getMoney, are cached in
 * UserSession by bindPartner, and are shown as a running amount. A SupportSuccessBus event,
 * received through EventBus registration in init and dropped in onDestroy, refetches coupons and
 * earnings.
 */
package com.jalvelix.baselib.ui.user

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.R
import com.jalvelix.baselib.api.BaseJsonModel
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseFragment
import com.jalvelix.baselib.database.AppCache
import com.jalvelix.baselib.database.SwitchConfigManager
import com.jalvelix.baselib.databinding.FragmentLeftUserBinding
import com.jalvelix.baselib.eventbus.SupportSuccessBus
import com.jalvelix.baselib.model.Coupon
import com.jalvelix.baselib.model.CpUser
import com.jalvelix.baselib.model.HopeActivity
import com.jalvelix.baselib.model.TestPersonalCard
import com.jalvelix.baselib.model.User
import com.jalvelix.baselib.ui.AboutHopeStoryActivity
import com.jalvelix.baselib.ui.AppExplainActivity
import com.jalvelix.baselib.ui.ShareFriendActivity
import com.jalvelix.baselib.ui.SupportHopeActivity
import com.jalvelix.baselib.ui.WebViewActivity
import com.jalvelix.baselib.ui.user.model.PresenterValue
import com.jalvelix.baselib.ui.viewmodel.StartViewModel
import com.jalvelix.baselib.ui.user.viewModel.UserViewModel
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity
import com.jalvelix.baselib.utils.DateUtils
import com.jalvelix.baselib.utils.DimenUtils
import com.jalvelix.baselib.utils.ImageLoaderUtil
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.StatusBarUtils
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.UserSession

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Suppress("NAME_SHADOWING")
class LeftUserFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView, so reading it before then, including from onDestroy when no view
     * was ever created, throws UninitializedPropertyAccessException.
     */
    lateinit var mBind: FragmentLeftUserBinding
    /**
     * The owner has to set this before init runs, because init hands it to blurView only once and
     * never reads it again.
     */
    var backview: View? = null
    /**
     * Scoped to this fragment, so user, club, coupon and test-card data is reloaded for each new
     * instance.
     */
    val viewModel: UserViewModel by viewModels()
    /**
     * Shared with the host activity, so the feedback unread count and cooperate URL come from the
     * same instance that other users of activityViewModels on that activity see.
     */
    val mainViewModel: StartViewModel by activityViewModels()
    /**
     * Created on the first positive unread count in messageAnimation and reused for every later
     * pulse.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * Supplies hopeSide for the shop menu and onBack for the back button; while it is null the
     * back button does nothing and the shop menu shows a toast.
     */
    var listener: LeftUserFragmentListener? = null


    companion object {
        var addMoney = 0
        /**
         * Takes no arguments and sets no Bundle on the new fragment.
         */
        fun newInstance(): LeftUserFragment {
            val mFragment = LeftUserFragment()
            return mFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment machinery attaches the returned root view
        // itself.
        mBind = FragmentLeftUserBinding.inflate(inflater, container, false)
        return mBind.root
    }

    override fun init() {
        // EventBus throws when a subscriber registers twice, so the check lets init run again
        // without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mBind.blurView.setBlurredView(backview)
        mBind.userViewModel = viewModel
        // With a lifecycle owner set, LiveData used in the layout's binding expressions refreshes
        // the views by itself.
        mBind.lifecycleOwner = this

        initListener()
        val topBarParams = (mBind.flTopBar.layoutParams as ConstraintLayout.LayoutParams)
        // Moves the top bar below the status bar so that it is not drawn under it.
        topBarParams.topMargin = StatusBarUtils.getStatusBarHeight(mActivity)
        mBind.flTopBar.layoutParams = topBarParams
        val avatarParams = (mBind.ivUserAvatar.layoutParams as ConstraintLayout.LayoutParams)
        val vipParams = (mBind.clVip.layoutParams as ConstraintLayout.LayoutParams)
        // On screens that are not full-screen, every menu row is fixed at 48dp and the avatar and
        // VIP card get smaller top margins (66dp and 20dp instead of 86dp and 30dp).
        if (!DimenUtils.isAllScreen()) {
            var count = mBind.llUserMenu.childCount
            for (i in 0 until count) {
                var params = mBind.llUserMenu.getChildAt(i).layoutParams
                params.height = DimenUtils.dip2px(mActivity, 48f)
                // The params are assigned back to the view because setLayoutParams is what
                // triggers a relayout.
                mBind.llUserMenu.getChildAt(i).layoutParams = params
            }
            avatarParams.topMargin = DimenUtils.dip2px(mActivity, 66f)
            vipParams.topMargin = DimenUtils.dip2px(mActivity, 20f)
        } else {
            avatarParams.topMargin = DimenUtils.dip2px(mActivity, 86f)
            vipParams.topMargin = DimenUtils.dip2px(mActivity, 30f)
        }
        mBind.ivUserAvatar.layoutParams = avatarParams
        mBind.clVip.layoutParams = vipParams

        bindNewModule()
    }

    private fun bindNewModule() {
        StringUtils.isEmpty(AppCache.getCache(AppCache.NEW_MODULE_HOPE_LINK))
    }

    override fun initData() {
        // The result arrives through mainViewModel.cooperateUrl, which is observed further down.
        mainViewModel.loadCooperateUrl()
        // Each counter starts at 0 and is filled in later by bindUser, bindClub and the
        // userReportCache observer.
        mBind.ucJuju.bindType(0, 0)
        mBind.ucLocation.bindType(2, 0)
        mBind.ucLeaf.bindType(3, 0)
        mBind.ucHopeCoin.bindType(4, 0)
        mBind.ucCoupon.bindType(1, 0)
        viewModel.getCouponsV2()
        mainViewModel?.feedBackUnreadCount
            ?.observe(viewLifecycleOwner, Observer {
                // A count above zero starts the pulsing badge, and zero hides it.
                messageAnimation(it)
            })
        viewModel.user.observe(this) {
            bindUser(it)
        }
        viewModel.cpUser.observe(this) {
            bindClub(it)
        }
        viewModel.userReportCache.observe(this) {
            // A null report, or a null count, shows 0.
            mBind.ucCoupon.bindType(1, it?.couponCount ?: 0)
        }
        mainViewModel.cooperateUrl.observe(this) {
            // When there is no URL the cooperation entry is hidden. Otherwise its icon is loaded
            // with the default cooperation drawable passed for both fallback slots, and the title
            // is shown.
            if (it?.url == null) {
                mBind.menuCooperation.visibility = View.GONE
            }
            else {
                mBind.menuCooperation.visibility = View.VISIBLE
                ImageLoaderUtil.load(
                    mActivity,
                    it.url,
                    mBind.ivCooperation,
                    R.drawable.drawable_cooperation,
                    R.drawable.drawable_cooperation
                )
                mBind.tvCooperation.text = it.title
            }
        }
        viewModel.testPersonalCard.observe(this) {
            bindUserTest(it?.selfTest)
        }
        viewModel.hopeCoupon.observe(this) {
            bindShopCoupon(it)
        }
        // A missing switch config is treated like one that allows neither paying nor WeChat
        // binding. The VIP card becomes INVISIBLE, so it keeps its space, while the shop entry and
        // viewNine are removed with GONE.
        val config = SwitchConfigManager.switchConfig
        if (config != null && config.canPay()) {
            mBind.clVip.visibility = View.VISIBLE
            mBind.menuShop.visibility = View.VISIBLE
            mBind.viewNine.visibility = View.VISIBLE
        } else {
            mBind.clVip.visibility = View.INVISIBLE
            mBind.menuShop.visibility = View.GONE
            mBind.viewNine.visibility = View.GONE
        }
        if (config != null && config.canBindWX()) {
            mBind.menuBindOther.visibility = View.VISIBLE
        } else {
            mBind.menuBindOther.visibility = View.GONE
        }
    }


    /**
     * Shows the shop coupon only when its id is above 0. For discountType 1 the discount is read
     * in tenths, so 85 shows "¥ 8.5折". For any other type it is divided by 100, so 2000 shows "¥
     * 20".
     */
    fun bindShopCoupon(coupon: Coupon?) {
        if (coupon != null && coupon.id > 0) {
            mBind.viewShopCoupon.visibility = View.VISIBLE
            if (coupon.discountType == 1) {
                mBind.tvCouponMoney.text = "¥ ${coupon.discount * 1.0 / 10}折"
            } else mBind.tvCouponMoney.text = "¥ ${coupon.discount / 100}"
            if (coupon.expireDate != null) {
                // DateUtils.getDifTime is given the current time and the expiry date, and its
                // result is put into the "…后过期" suffix. A null expiry date leaves the line blank.
                mBind.tvCouponDate.text =
                    String.format("%s后过期", DateUtils.getDifTime(Date(), coupon.expireDate))
            } else mBind.tvCouponDate.text = ""
        } else {
            mBind.viewShopCoupon.visibility = View.GONE
        }
    }

    /**
     * Each of the two tests shows its result text when its type is non-empty and its prompt view
     * otherwise. A null card shows both prompts, and a ninetype of "4" is shown as "第4型".
     */
    fun bindUserTest(test: TestPersonalCard?) {

        if (StringUtils.isNotEmpty(test?.mbti?.type)) {
            mBind.tvMbti.text = test?.mbti?.type
            mBind.tvMbti.visibility = View.VISIBLE
            mBind.tvMbtiTest.visibility = View.GONE
        } else {
            mBind.tvMbti.visibility = View.GONE
            mBind.tvMbtiTest.visibility = View.VISIBLE
        }
        if (StringUtils.isNotEmpty(test?.ninetype?.type)) {
            mBind.tvNine.text = String.format("第%s型", test?.ninetype?.type)
            mBind.tvNine.visibility = View.VISIBLE
            mBind.tvNineTest.visibility = View.GONE
        } else {
            mBind.tvNine.visibility = View.GONE
            mBind.tvNineTest.visibility = View.VISIBLE
        }
    }

    /**
     * Also runs with null. In that case the sex icon is selected, the avatar loader gets a null
     * URL, the location, leaf and coin counters show 0, and both binding icons use their black
     * variants.
     */
    fun bindUser(user: User?) {
        LOG.i("usermedalId", "" + (user?.medalId ?: 0))
        mBind.ivSex.isSelected = user?.isFemale ?: true
        ImageLoaderUtil.loadCircle(mActivity, user?.headImgUrl, mBind.ivUserAvatar)

        user?.let {
            // The year is taken only from a birthday longer than five characters, using its
            // characters 2 and 3. For example, "1995-06-01" gives "95年", and a null job adds
            // nothing after the two spaces.
            var year =
                if (StringUtils.isNotEmpty(user.birthday) && (user.birthday?.length
                        ?: 0) > 5 && StringUtils.isNotEmpty(user.birthday)
                ) user.birthday?.substring(
                    2,
                    4
                ) + "年" else ""
            mBind.tvAgeJob.text = "${year}  ${user.job ?: ""}"
        }

        // The medal view is only made visible here, using the image resource given by
        // user.catMedalSrc.
        if (user != null && user.medalId > 0) {
            mBind.ivCatMedal.visibility = View.VISIBLE
            mBind.ivCatMedal.setImageResource(user.catMedalSrc)
        }

        mBind.ucLocation.setCount(user?.claimCount ?: 0)
        mBind.ucLeaf.setCount(user?.leafCount ?: 0)
        // The WeChat icon is coloured only when wxOpenIdExisted equals 1, and the QQ icon only
        // when a QQ value is present.
        mBind.ivBindWx.setImageResource(if (user != null && user.wxOpenIdExisted == 1) R.drawable.drawable_weixin else R.drawable.drawable_weixin_black)
        mBind.ivBindQq.setImageResource(if (StringUtils.isNotEmpty(user?.qq)) R.drawable.drawable_qq else R.drawable.drawable_qq_black)
        mBind.ucHopeCoin.setDoubleCount(user?.currentHopeCoin ?: 0.0)
    }

    override fun onResume() {
        super.onResume()
        // Both the test card and the shop coupon are refetched each time the fragment resumes, so
        // results from screens opened in between show up on return.
        viewModel.getPersonalCard()
        viewModel.getHopeShopCoupon()
        LOG.i("HW", "leftfragment  onresume")
    }


    /**
     * A positive count pulses ivMessage between 0.8x and 1.5x scale over 600ms, reversing and
     * repeating without end. On later calls the existing set is cancelled, rotation is reset and
     * the set is restarted, so the pulse begins again from the start. A count of zero or less
     * stops the pulse and hides the badge but keeps its space.
     */
    fun messageAnimation(count: Int) {
        if (count > 0) {
            var scaleOAX: ObjectAnimator
            var scaleOAY: ObjectAnimator
            if (animatorSet == null) {
                scaleOAX = ObjectAnimator.ofFloat(mBind.ivMessage, "scaleX", 0.8f, 1.5f)
                scaleOAX?.duration = 600
                scaleOAX?.repeatCount = -1;//设置动画重复次数
                scaleOAX?.repeatMode = ValueAnimator.REVERSE;//动画重复模式
                scaleOAY = ObjectAnimator.ofFloat(mBind.ivMessage, "scaleY", 0.8f, 1.5f)
                scaleOAY?.duration = 600
                scaleOAY?.repeatCount = -1;//设置动画重复次数
                scaleOAY?.repeatMode = ValueAnimator.REVERSE
                animatorSet = AnimatorSet()
                animatorSet?.playTogether(scaleOAX, scaleOAY)
                animatorSet?.interpolator = LinearInterpolator()
            } else {
                animatorSet?.cancel()
                mBind.ivMessage.rotation = 0f
            }
            animatorSet?.start()
            mBind.viewMessage.visibility = View.VISIBLE
        } else {
            animatorSet?.cancel()
            mBind.viewMessage.visibility = View.INVISIBLE
        }
    }

    private fun bindCount() {
    }

    /**
     * Every call first resets the views to the non-VIP look, so that state left by an earlier
     * cpUser does not carry over. A null cpUser then shows 0 for juju and hides the VIP icon.
     */
    private fun bindClub(cpUser: CpUser?) {
        LOG.i("HW","刷新vip#####")
        mBind.tvVipTime.visibility = View.GONE
        mBind.tvJoinVip.visibility = View.VISIBLE
        mBind.clickPartnerMoney.visibility = View.GONE
        mBind.partnerMoney.visibility = View.GONE
        mBind.tvVipType.text = "限时优惠"
        mBind.tvPartner.visibility = View.INVISIBLE
        if (cpUser == null) {
            mBind.ucJuju.setCount(0)
            mBind.ivIsVip.visibility = View.GONE
            return
        }
        val isVip = cpUser.isVip
        mBind.ucJuju.setCount(cpUser.jujuNum)
        // A user counts as a partner from partnerLevel 3 upward. vipLevel 2 and 3 each get their
        // own label, and every other level gets "有效期".
        val isPartner = UserSession.getUser().partnerLevel >= 3
        val vipType = when {
            UserSession.getUser().vipLevel == 2 -> "永久会员"
            UserSession.getUser().vipLevel == 3 -> "钻石会员"
            else -> "有效期"
        }
        if (isVip) {
            mBind.tvVipType.text = "有效期"
            // If there is no start time, users below partnerLevel 4 see the end time followed by
            // "到期", or a blank when the end time is missing, while level 4 and above see "永久有效".
            var endTime =
                if (cpUser.vipStartTime == null) {
                    if (UserSession.getUser().partnerLevel < 4) {
                        if (cpUser.vipEndTime != null) cpUser.vipEndTime + "到期" else ""
                    } else "永久有效"
                } else try {
                    // This branch runs when the start date is present. If the end date is null or
                    // either is shorter than four characters, the exception path yields an empty string. A
                    // span of 50 years or more reads as permanent: a start of "2020-…" and an end
                    // of "2080-…" give 60, so "永久有效".
                    val startYear = cpUser.vipStartTime.substring(0, 4).toInt()
                    val endYear = cpUser.vipEndTime.substring(0, 4).toInt()
                    if (endYear - startYear < 50) cpUser.vipEndTime + "到期" else "永久有效"
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            endTime = String.format("%s", endTime)
            // Dashes become dots, so "2025-03-01到期" is shown as "2025.03.01到期".
            endTime = endTime.replace("-", ".")
            mBind.tvVipType.text = vipType
            val params = mBind.tvPartner.layoutParams as ConstraintLayout.LayoutParams
            // For partners, tvPartner is anchored above partnerMoney and the expiry line is
            // hidden. partnerMoney stays INVISIBLE until bindPartner shows it after getMoney
            // returns.
            if (isPartner) {
                mBind.tvVipTime.visibility = View.GONE
                mBind.partnerMoney.visibility = View.INVISIBLE
                params.startToStart = mBind.partnerMoney.id
                params.endToEnd = mBind.partnerMoney.id
                params.bottomToTop = mBind.partnerMoney.id
                getMoney()
            } else {
                // For VIPs who are not partners, the earnings ticker is stopped and tvPartner is
                // anchored above the visible expiry line instead.
                mBind.partnerMoney.stop()
                params.startToStart = mBind.tvVipTime.id
                params.endToEnd = mBind.tvVipTime.id
                params.bottomToTop = mBind.tvVipTime.id
                mBind.tvVipTime.visibility = View.VISIBLE
                mBind.partnerMoney.visibility = View.INVISIBLE
                mBind.clickPartnerMoney.visibility = View.GONE
                mBind.tvVipTime.text = endTime
            }
            // The constraints changed above only take effect once the params are assigned back to
            // the view.
            mBind.tvPartner.layoutParams = params
            mBind.tvJoinVip.visibility = View.GONE
            mBind.ivIsVip.visibility = View.VISIBLE
            if (UserSession.getUser().partnerLevel > 0) {
                mBind.tvPartner.visibility = View.VISIBLE
                // The grade label is looked up with partnerLevel minus one, so level 1 reads entry
                // 0 of FansGradesLable.
                mBind.tvPartner.text =
                    User.FansGradesLable[UserSession.getUser().partnerLevel - 1]
            } else mBind.tvPartner.visibility = View.INVISIBLE
        } else if (!isPartner) {
            mBind.tvJoinVip.visibility = View.VISIBLE
            mBind.tvPartner.visibility = View.VISIBLE
        } else {
            mBind.tvJoinVip.visibility = View.GONE
            mBind.tvPartner.visibility = View.INVISIBLE
        }
    }

    /**
     * Under EventBus's default thread mode this runs on the thread that posts the event. It
     * refreshes coupons and partner earnings after a successful support.
     */
    @Subscribe
    fun supportSuccessEvent(supportSuccessBus: SupportSuccessBus) {
        viewModel.getCouponsV2()
        getMoney()
    }

    fun initListener() {
        mBind.clContent.setOnClickListener {

        }
        mBind.tvServe.setOnClickListener {
            // The service agreement and the privacy policy both open in WebViewActivity, each with
            // its own URL and title.
            WebViewActivity.open(
                mActivity,
                Config.URL.APP_SERVE_URL,
                "服务协议"
            )
        }
        mBind.tvPrivacy.setOnClickListener {
            WebViewActivity.open(
                mActivity,
                Config.URL.APP_PRIVACY_URL,
                "隐私政策"
            )
        }
        // Every view registered with this fragment as its listener is routed through the id switch
        // in onClick.
        mBind.ucJuju.setOnClickListener(this)
        mBind.ucCoupon.setOnClickListener(this)
        mBind.ucLocation.setOnClickListener(this)
        mBind.ucLeaf.setOnClickListener(this)
        mBind.ucHopeCoin.setOnClickListener(this)
        mBind.menuBindOther.setOnClickListener(this)
        mBind.menuFeedBack.setOnClickListener(this)
        mBind.menuHopeStory.setOnClickListener(this)
        mBind.menuFaq.setOnClickListener(this)
        mBind.viewClickUser.setOnClickListener(this)
        mBind.clVip.setOnClickListener(this)
        mBind.ivShare.setOnClickListener(this)
        mBind.ivBack.setOnClickListener(this)
        mBind.menuShop.setOnClickListener(this)
        mBind.menuLink.setOnClickListener(this)
        mBind.menuCooperation.setOnClickListener(this)
        mBind.ivUserAvatar.setOnClickListener {
            mActivity.startActivity(Intent(mActivity, UserInfoActivity::class.java))
        }
        mBind.clickPartnerMoney.setOnClickListener {
        }
        // When an MBTI result exists, its result page is opened with "?otherUserId=" and the
        // current user's id appended. Otherwise the test entry URL from the card is opened, and
        // nothing happens when that URL is null.
        mBind.ivMbti.setOnClickListener {
            val test = viewModel.testPersonalCard.value?.selfTest
            if (StringUtils.isNotEmpty(test?.mbti?.type)) {
                HopeActivityInfoActivity.open(
                    mActivity,
                    test!!.mbti!!.testResultUrl + "?otherUserId=" + UserSession.getUser().getId()
                )
            } else {
                viewModel.testPersonalCard.value?.mbtiUrl?.let { it1 ->
                    HopeActivityInfoActivity.open(
                        mActivity,
                        it1
                    )
                }
            }
        }

        // Follows the same rule as the MBTI button, using the nine-type result and nineTypeUrl.
        mBind.ivNineType.setOnClickListener {
            val test = viewModel.testPersonalCard.value?.selfTest
            if (StringUtils.isNotEmpty(test?.ninetype?.type)) {
                HopeActivityInfoActivity.open(
                    mActivity,
                    test!!.ninetype!!.testResultUrl + "?otherUserId=" + UserSession.getUser().getId()
                )
            } else {
                viewModel.testPersonalCard.value?.nineTypeUrl?.let { it1 ->
                    HopeActivityInfoActivity.open(
                        mActivity,
                        it1
                    )
                }
            }
        }
        mBind.ivCatMedal.setOnClickListener {
            HopeActivityInfoActivity.open(
                mActivity,
                Config.URL.getWebURL(Config.URL.HOPE_CAT)
            )
        }
        mBind.ivActivitySet.setOnClickListener {
            HopeActivityInfoActivity.open(
                mActivity,
                Config.URL.getWebURL(Config.URL.HOPE_ACTIVITY_CONTROLLER)
            )
        }
    }

    override fun onClick(v: View?) {
        // A null view matches none of the branches, and the branches that are left empty do
        // nothing when tapped.
        when (v?.id) {
            mBind.viewClickUser.id -> {
                mActivity.startActivity(Intent(mActivity, UserInfoActivity::class.java))
            }
            mBind.ucJuju.id -> {
            }
            mBind.ucCoupon.id -> {
            }
            mBind.ucLocation.id -> {
            }
            mBind.ucLeaf.id -> {
            }
            mBind.ucHopeCoin.id -> {
            }
            mBind.menuBindOther.id -> {
                var intent = Intent(mActivity, BindAccountActivity::class.java)
                mActivity.startActivity(intent)
            }
            mBind.menuFeedBack.id -> {
                FeedBackActivity.open(mActivity)
            }
            mBind.menuHopeStory.id -> {
                AboutHopeStoryActivity.open(mActivity)
            }
            mBind.menuFaq.id -> {
                AppExplainActivity.open(mActivity, "")
            }
            mBind.clVip.id -> {
                SupportHopeActivity.open(mActivity)
            }
            mBind.ivShare.id -> {
                ShareFriendActivity.open(mActivity)
            }
            mBind.menuShop.id -> {

                // The shop page is only opened when the listener provides a hopeSide activity. In
                // every other case the "暂时还没有新周边哦" toast is shown.
                listener?.hopeSide?.let { activity ->
                    HopeActivityInfoActivity.open(mActivity,activity)
                } ?: mActivity.showText("暂时还没有新周边哦")
            }
            mBind.menuLink.id -> {
            }
            mBind.menuCooperation.id -> {
                // Builds a HopeActivity from the cooperate URL's current title and url, both of
                // which are null if that value has not loaded.
                val cooperationUrl = HopeActivity()
                cooperationUrl.activityTitle = mainViewModel.cooperateUrl.value?.title
                cooperationUrl.activityUrl = mainViewModel.cooperateUrl.value?.url
                HopeActivityInfoActivity.open(mActivity,cooperationUrl )
            }
            mBind.ivBack.id -> {
                listener?.onBack()
            }
        }
    }

    /**
     * Returns quietly when there is no session user. Otherwise it requests the partner value for
     * the user's id, passes a success to bindPartner and turns both kinds of failure into
     * bindPartner(null), which falls back to the cached value.
     */
    fun getMoney() {
        val user = UserSession.getUser()
        if (user == null) {
            return
        }
        RetrofitUtils.getInstance().getUserServer().getPartnerValue(user.id)
            .compose(RxUtils.observableToMain())
            .subscribe(object : MySubscriber<PresenterValue>() {
                override fun onSuccess(t: PresenterValue?) {
                    bindPartner(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    bindPartner(null)
                }

                override fun onStatusError(tBaseJsonModel: BaseJsonModel<PresenterValue>?) {
                    super.onStatusError(tBaseJsonModel)
                    bindPartner(null)
                }
            })
    }

    fun bindPartner(presenterValue: PresenterValue?) {
        // a fresh value replaces the cached one; without one the cached value is shown
        val value: PresenterValue? =
            if (presenterValue == null) UserSession.getPresenterValue()
            else presenterValue.also { UserSession.setPresenterValue(it) }
        // The cache is written before this check, so users below partner level 3 still update it
        // but see nothing. A missing value also leaves the views untouched.
        if (UserSession.getUser().partnerLevel < 3) return
        if (value == null) return
        // For example, partnerValue 100 with partnerAddValue 12 at minute 30 gives 100 + 6 = 106.
        var addPartnerValue: Double =
            value.partnerValue + getHourAddValue(value)
        mBind.partnerMoney.bindMoney(addPartnerValue)
        mBind.partnerMoney.visibility = View.VISIBLE
        mBind.partnerMoney.setAllAddValue(value.partnerAddValue)
        mBind.clickPartnerMoney.visibility = View.VISIBLE
        // Stopping before starting restarts the ticker from the newly bound amount instead of
        // running two at once.
        mBind.partnerMoney.stop()
        mBind.partnerMoney.start()
        mBind.tvJoinVip.visibility = View.GONE

    }

    /**
     * Multiplies the fraction of the current hour that has passed, counted in whole minutes with
     * seconds ignored, by the hourly amount. At minute 45 with an hourly amount of 8 this gives
     * 6.0.
     */
    fun getHourAddValue(presenterValue: PresenterValue): Double {
        return Calendar.getInstance()[Calendar.MINUTE].toDouble() / 60 * presenterValue.partnerAddValue
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the earnings ticker and then drops the EventBus registration that init made.
        mBind.partnerMoney.release()
        EventBus.getDefault().unregister(this)
    }

}
