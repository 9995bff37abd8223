/*
 * Hosts the main screen: a two-page ViewPager holding a home and a message fragment, a bottom bar
 * with a raised circle indicator over the selected tab, a left drawer with a user fragment that is
 * built lazily, and a right drawer. Tab clicks and page swipes both go through checkedBar, which
 * marks the selected view, moves the circle indicator through circlebarShow and switches the page.
 * changeBarSize sizes the circle row from the screen width and the tab count, and it reads
 * pageIndex to re-show the current indicator. EventBus subscriptions and StartViewModel callbacks
 * drive the unread points and the refreshes. init registers the EventBus subscriptions and
 * onDestroy unregisters them. A back press closes the drawer, lets the home fragment consume it,
 * or needs two presses within 2 seconds before the activity finishes.
 */
package com.jalvelix.hopetest.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextPaint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import cn.jpush.android.api.JPushInterface

import com.jalvelix.baselib.api.HeaderInterceptor
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.database.HomeColorCache
import com.jalvelix.baselib.eventbus.HopeActivityChangeEvent
import com.jalvelix.baselib.eventbus.HopeNewMessageEvent
import com.jalvelix.baselib.eventbus.JpushFeedBackBus
import com.jalvelix.baselib.eventbus.JpushMessageBus
import com.jalvelix.baselib.eventbus.JpushUnreadMessageCountBus
import com.jalvelix.baselib.extend.getDp
import com.jalvelix.baselib.model.HomeColor
import com.jalvelix.baselib.model.HopeActivity
import com.jalvelix.baselib.model.HopeActivityMenu
import com.jalvelix.baselib.model.HopeObjCount
import com.jalvelix.baselib.ui.control.CpRightControl
import com.jalvelix.baselib.ui.user.BindQQActivity
import com.jalvelix.baselib.ui.user.LeftUserFragment
import com.jalvelix.baselib.ui.user.LeftUserFragmentListener
import com.jalvelix.baselib.ui.user.LoginActivity
import com.jalvelix.baselib.ui.user.viewModel.UserViewModel
import com.jalvelix.baselib.ui.viewmodel.StartViewModel
import com.jalvelix.baselib.utils.DateUtils
import com.jalvelix.baselib.utils.DimenUtils
import com.jalvelix.baselib.utils.FaultNotifyUtils
import com.jalvelix.baselib.utils.GSON
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.PushUtils
import com.jalvelix.baselib.utils.UpdateAppUtils
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.baselib.widght.main.HomeCircleBar
import com.jalvelix.hopetest.R
import com.jalvelix.hopetest.databinding.ActivityMainBinding
import com.jalvelix.hopetest.ui.main.HomeFragment
import com.jalvelix.hopetest.ui.main.MessageFragment

import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity(), LeftUserFragmentListener, StartViewModel.MainVmCallBack {
    /**
     * What code the back-press timer uses: it is sent 2000 ms after a first press, and when it is
     * handled it resets backPressedCount to 0.
     */
    val backMessage = 100
    val MESSAGE_ELF_WALK = 101
    val MESSAGE_ELE_REST = 102
    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates the activity. It is nullable so onDestroy can drop it; every caller goes through ?.
     */
    var handler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == backMessage) {
                backPressedCount = 0
            }
        }
    }
    companion object {
        const val CHECKED_TYPE_HOPE = "CHECKED_TYPE_HOPE"//希望页面
        const val CHECKED_TYPE_STEP = "CHECKED_TYPE_STEP"
        const val CHECKED_TYPE_MESSAGE = "CHECKED_TYPE_MESSAGE"//消息界面
        const val SECOND_TYPE_RAISE = "SECOND_TYPE_RAISE"//筹款
        const val SECOND_TYPE_LIFE = "SECOND_TYPE_LIFE"//生活
        const val SECOND_TYPE_CAMP = "SECOND_TYPE_CAMP"//学习打卡
        var SECOND_TYPE_SELECT: String? = null
        const val THREE_TYPE_CAMP_PROGRESS = "THREE_TYPE_CAMP_PROGRESS"//进度表
        const val THREE_TYPE_CAMP_DISCUSS = "THREE_TYPE_CAMP_DISCUSS"//讨论
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * Companion vars are shared by every instance of this activity and live as long as the
         * process.
         */
        var CAMP_TYPE_SELECT: String? = null
        var CAMP_NEED_JUMP: Boolean = false
        /**
         * Height in pixels of one circle indicator. changeBarSize writes it, and circlebarShow
         * reads it as both the hidden offset and the base of the raised offset.
         */
        var circleBarH: Int = 0
        /**
         * init overwrites this with 50 or 70 dp, depending on DimenUtils.isAllScreen.
         */
        var HomeBarHeight: Int = 70.getDp()
        /**
         * Upper bound that changeBarSize applies to circleBarH.
         */
        var MaxHomeBarHeight: Int = 70.getDp()
    }


    /**
     * Returns 0 because the layout is inflated in viewBind through DataBindingUtil, which also
     * fills mBind.
     */
    override fun setContentLayout(): Int {
        return 0
    }

    override fun viewBind() {
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_main)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Turns off LoginActivity's auto-login flag as soon as the main screen is created.
        LoginActivity.CAN_AUTO_LOGIN = false
        if (firsInit) {
            firsInit = false
        }
    }

    /**
     * Uses mBind throughout, so viewBind must already have run. Fragments are recovered before the
     * adapter is built, so the pager gets the restored instances.
     */
    override fun init() {
        mainContent = findViewById(R.id.main_content)
        isScreen = DimenUtils.isAllScreen()
        startViewModel = ViewModelProvider(this).get(StartViewModel::class.java)
        startViewModel.setLifecycle(this)
        startViewModel.mainVmCallBack = this
        // Seeds the shared home colour. The observer set in initData applies it to the mainContent
        // background.
        HomeColorCache.HOME_COLOR.value = (HomeColor("#9DD3A8", 0, 1))

        immersionBar.transparentStatusBar().flymeOSStatusBarFontColor(R.color.white)
            .navigationBarColor(R.color.white).init()

        EventBus.getDefault().register(this)
        val layoutParams: ViewGroup.LayoutParams = mBind.homeBar.layoutParams
        // The same isAllScreen test picks the 70 or 50 dp offset in changeBarSize, so the bar and
        // the circle row stay aligned.
        HomeBarHeight = if (!DimenUtils.isAllScreen()) {//老手机
            50.getDp()
        } else {
            70.getDp()
        }

        layoutParams.height = HomeBarHeight
        mBind.homeBar.layoutParams = layoutParams

        initListener()
        cpRightControl = CpRightControl(this)

        //恢复fragment
        val fragments = supportFragmentManager.fragments
        // After a recreation the fragment manager already holds these fragments. Reusing them
        // keeps new copies from being added next to the restored ones.
        for (fragment in fragments) {
            if (fragment is HomeFragment) {
                homeFragment = fragment
            }
            if (fragment is MessageFragment) {
                messageFragment = fragment
            }
            if (fragment is LeftUserFragment) {
                userFragment = fragment
                userFragment!!.backview = mBind.mainContent
            }
        }
        if (homeFragment == null) {
            homeFragment = HomeFragment()
        }
        if (messageFragment == null) {
            messageFragment = MessageFragment()
        }
        // Adding in this order fixes the page indices: 0 is home and 1 is messages, as
        // onPageSelected and checkedBar expect.
        listFragment.add(homeFragment!!)
        listFragment.add(messageFragment!!)

        // The limit of 4 is above the page count, so both pages stay created while the user
        // switches between them.
        mBind.viewPager.offscreenPageLimit = 4
        mAdapter = HomeAdapter(mActivity.supportFragmentManager)
        mBind.viewPager.adapter = mAdapter

        mBind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END)//禁止右侧滑动
        updateAppUtils = UpdateAppUtils(this)
        updateAppUtils!!.registerVisionUpdateReceiver()
        mBind.drawerLayout.setScrimColor(resources.getColor(R.color.transparent_dark_10))
        mBind.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // The user fragment is built on the first drag of the left drawer, in the same way
                // showUser builds it, so it exists before the drawer is fully open.
                if (drawerView == mBind.dlStart) {
                    if (userFragment == null) {
                        LOG.i("HW", "userFragmentddddddddddddddddddddddddddddddd")
                        userFragment = LeftUserFragment.newInstance()
                        userFragment!!.listener = this@MainActivity
                        userFragment!!.backview = mBind.mainContent
                        supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.dl_start, userFragment!!)
                            .commitAllowingStateLoss()
                    }
                }
            }

            override fun onDrawerOpened(drawerView: View) {
                if (drawerView == mBind.dlStart) {
                    // getMoney is called only once the fragment is attached. The user refresh
                    // below runs every time the drawer opens.
                    if (userFragment?.isAdded == true) {
                        userFragment!!.getMoney()
                    }
                    UserViewModel.getUserByMobile()
                    LOG.i("HW", "onDrawerOpenedddddddddddddddd")
                }
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
        // Sizes the circle row for the two fixed tabs. bindBottomActivity later resizes it to 3
        // when an activity tab appears.
        changeBarSize(listFragment.size)
    }


    /**
     * Lowers the previously raised indicator to topMargin circleBarH and hides it, then raises
     * circleItem. The target margin is circleBarH/2 − circleBarH/2·0.7, with integer halving. For
     * example, 141 gives 70 − 49.0 = 21. isFistShow sets that margin at once; otherwise it
     * animates from circleBarH down to it over 300 ms.
     */
    fun circlebarShow(circleItem: HomeCircleBar, isFistShow: Boolean) {
        // If circleItem is the same view as the previous indicator, it is first pushed down and
        // hidden, and then shown again below.
        checkedCircleBar?.let {
            val layoutParams = checkedCircleBar!!.getLayoutParams()
            val params = layoutParams as LinearLayout.LayoutParams
            params.topMargin = circleBarH
            checkedCircleBar!!.setLayoutParams(params)
            checkedCircleBar!!.visibility = View.INVISIBLE
        }
        checkedCircleBar = circleItem

        circleItem.visibility = View.VISIBLE
        val layoutParams = circleItem.getLayoutParams()
        val params = layoutParams as LinearLayout.LayoutParams
        if (isFistShow) {
            params.topMargin = (circleBarH / 2 - circleBarH / 2 * 0.7).toInt()
            circleItem.setLayoutParams(params)
        } else {
            val animator = ValueAnimator.ofInt(circleBarH, (circleBarH / 2 - circleBarH / 2 * 0.7).toInt())
            animator.duration = 300
            animator.addUpdateListener {
                params.topMargin = animator.animatedValue as Int
                circleItem.setLayoutParams(params)
            }
            animator.start()
        }

    }

    /**
     * Starts the network refreshes, then selects the home tab. checkedView is still null at that
     * point, so checkedBar goes through the full selection.
     */
    override fun initData() {
        UserViewModel.refreshAllUser()
        startViewModel.updateAPPVersion()
        startViewModel.getMyHopeSide()
        updateAppUtils?.androidVersion(true)
        val user = UserSession.getUser()
        DateUtils.daysOfTwo(DateUtils.parseDateTime(user?.getCreateDate()), Date())

        checkedBar(mBind.flHope)

        faultNotifyUtils = FaultNotifyUtils(this)
        faultNotifyUtils?.checkServer()
        // Color.parseColor throws on a string it cannot parse, so every colour posted to
        // HOME_COLOR must be in a form it accepts, such as the seeded value.
        HomeColorCache.HOME_COLOR.observe(
            this
        ) { color ->
            mBind.mainContent.setBackgroundColor(Color.parseColor(color.getColor()))
        }
        PushUtils.getInstance().registerPush(mActivity, HeaderInterceptor.udid())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent)

    }

    /**
     * Index of the selected page. changeBarSize reads it to re-raise the matching indicator after
     * a resize.
     */
    var pageIndex = 0
    fun initListener() {
        mBind.flHope.setOnClickListener { view: View -> checkedBar(view) }
        mBind.flMessage.setOnClickListener { view: View -> checkedBar(view) }
        // A swipe reuses checkedBar. When a tab click has already set checkedView, the page change
        // that setCurrentItem fires finds the same view and returns after the bounce.
        mBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(
                position: Int
            ) {
                when (position) {

                    0 -> {
                        checkedBar(mBind.flHope)
                    }
                    1 -> {
                        checkedBar(mBind.flMessage)
                    }
                }
            }

            override fun onPageScrollStateChanged(
                state: Int
            ) {
            }
        })
    }

    /**
     * Toggles the left drawer. The user fragment is created and attached the first time if the
     * drawer listener has not already done so.
     */
    fun showUser() {
        if (!mBind.drawerLayout.isDrawerOpen(mBind.dlStart)) {
            if (userFragment == null) {
                LOG.i("HW", "userFragmentddddddddddddddddddddddddddddddd")
                userFragment = LeftUserFragment.newInstance()
                userFragment!!.listener = this
                userFragment!!.backview = mBind.mainContent
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.dl_start, userFragment!!)
                    .commitAllowingStateLoss()
            }
            mBind.drawerLayout.openDrawer(mBind.dlStart)
        } else {
            mBind.drawerLayout.closeDrawer(mBind.dlStart)
        }
    }

    fun closeLeftUserInfo() {
        if (mBind.drawerLayout.isDrawerOpen(mBind.dlStart)) {
            mBind.drawerLayout.closeDrawer(mBind.dlStart)
        }
    }

    /**
     * 展示置底的活动
     * @param hopeActivityMenu
     */
    fun bindBottomActivity(hopeActivityMenu: HopeActivityMenu?) {
        val hopeActivity: HopeActivity? = hopeActivityMenu?.bottom

        if (hopeActivityMenu?.top != null) {
            if ((hopeActivityMenu.bottom?.getMenuType() ?: -1) != (hopeActivityMenu.top?.getMenuType() ?: 3)) {
                hopeActivityMenu.top!!
            }
        }
        if (hopeActivity != null && hopeActivity?.getActivityUrl() != null
        ) {
            mBind.flActivity.visibility = View.VISIBLE
            mBind.circleBarActivity.visibility = View.INVISIBLE
            mBind.flActivity.setText(hopeActivity?.activityTheme)
            mBind.flActivity.setImage(
                hopeActivity?.activityIconUrl, if (hopeActivity!!.getMenuType() == 2) {
                     R.drawable.ic_home_bottom_side
                 } else {
                     R.drawable.ic_home_bottom_activity
                 })
            changeBarSize(listFragment.size + 1)
        } else {
            mBind.flActivity.visibility = View.GONE
            mBind.circleBarActivity.visibility = View.GONE
            changeBarSize(listFragment.size)
        }
    }

    /**
     * Example: a screen 1080 px wide with 2 tabs gives 1080/2·0.68 = 367. With a cap of 70 dp at
     * density 3 it becomes 210. The bottom margin is then 210 − 105 = 105, which centres the
     * circle row on the top edge of a 70 dp bar. The division is integer, so size must not be 0.
     */
    fun changeBarSize(size: Int) {
        circleBarH = ((BaseActivity.mScreenWidth / size) * 0.68).toInt()
        LOG.i("hw", "circleBarH" + circleBarH + "   " + 70.getDp())
        if (circleBarH > MaxHomeBarHeight) {
            circleBarH = MaxHomeBarHeight
        }
        mBind.homeBar.changeBarSize(size)
        val layoutParams = mBind.llCircleBar.layoutParams
        val params = layoutParams as FrameLayout.LayoutParams
        params.height = circleBarH
        params.bottomMargin =
            DimenUtils.dip2px(mActivity, (if (isScreen) 70 else 50).toFloat()) - circleBarH / 2
        mBind.llCircleBar.layoutParams = params

        // Every child is cast to HomeCircleBar and parked hidden at topMargin circleBarH with 80%
        // height. Then only the child at pageIndex is raised, with no animation.
        for (i in 0 until mBind.llCircleBar.childCount) {
            val bar = mBind.llCircleBar.getChildAt(i) as HomeCircleBar
            bar.setBarSize(size)
            val layoutParams = bar.layoutParams
            val params = layoutParams as LinearLayout.LayoutParams
            params.topMargin = circleBarH
            params.height = (circleBarH * 0.8).toInt()
            bar.layoutParams = params
        }
        circlebarShow(mBind.llCircleBar.getChildAt(pageIndex) as HomeCircleBar, true)
    }

    /**
     * The bounce runs even when the same tab is tapped again. The selection, the indicator and the
     * page change only when the view differs.
     */
    private fun checkedBar(v: View) {
        checkedBarAnimation(v)
        if (v === checkedView) {
            return
        }
        checkedView?.isSelected= false
        v.isSelected = true
        checkedView = v
        val id = v.id
        var index = 0
        if (id == R.id.fl_hope) {
            mBind.homeBar.start(0)
            // The indicator is placed without animation while the target fragment is not yet
            // prepared, and it animates once the fragment is.
            circlebarShow(
                mBind.circleBarHope,
                homeFragment != null && !homeFragment!!.isPrepared()
            )
        } else if (id == R.id.fl_message) {
            mBind.homeBar.start(1)
            circlebarShow(
                mBind.circleBarMessage,
                messageFragment != null && !messageFragment!!.isPrepared()
            )
            index = 1
        }
        pageIndex = index
        // Passing false switches the page without the scroll animation.
        mBind.viewPager.setCurrentItem(index,false)
    }

    private fun checkedBarAnimation(v: View) {
        // Both calls go to the view's single ViewPropertyAnimator: a 0 ms scale to 0.9, then a 100
        // ms linear scale back to 1.
        v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(0).start()
        v.animate().scaleX(1f).scaleY(1f).setInterpolator(LinearInterpolator()).setDuration(100)
            .start()
    }


    /**
     * Behaviour flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT. getItem hands back the held
     * instances, so positions follow the order of listFragment.
     */
    inner class HomeAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, 1) {
        override fun getItem(position: Int): Fragment {
            return listFragment[position]
        }

        override fun getCount(): Int {
            return listFragment.size
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun JpushFeedBackBus(jpushFeedBackBus: JpushFeedBackBus?) {
        // Adds 1 to the unread feedback count, treating an unset value as 0. The value is set at
        // once, since this runs on the main thread.
        startViewModel.feedBackUnreadCount.value = (startViewModel.feedBackUnreadCount.value ?: 0) + 1
    }

    /**
     * No threadMode is given, so EventBus runs this on the posting thread. The method only logs
     * the join status.
     */
    @Subscribe
    public fun HopeActivityChangeBus(event: HopeActivityChangeEvent?) {
        val status = event?.hopeActivity?.joinStatus
        LOG.i("Hw", "HopeActivityChangeBus" + status)
    }

    /**
     * Estimates the text width as the character count times the text size. The green gradient
     * spans that width, and CLAMP repeats the end colour past it.
     */
    fun setActivityStyles(tvContent: TextView) {
        val originPaint: TextPaint = tvContent.paint
        val originSize = originPaint.textSize
        val textWidth = tvContent.text.length * originSize
        val linearGradient = LinearGradient(
            0F,
            0F,
            textWidth,
            0F,
            ContextCompat.getColor(mActivity, R.color.primary_color),
            ContextCompat.getColor(mActivity, R.color.color_end_green),
            Shader.TileMode.CLAMP
        )
        tvContent.paint.shader = linearGradient
        tvContent.invalidate()
    }


    /**
     * Left drawer fragment: restored in init or created on the first drawer drag or showUser call.
     */
    var userFragment: LeftUserFragment? = null

    var userView: View? = null
    var backPressedCount = 0
    /**
     * Indicator that is currently raised; circlebarShow lowers it before raising the next one.
     */
    var checkedCircleBar: View? = null
    lateinit var startViewModel: StartViewModel
    /**
     * Tab view that is currently selected; checkedBar compares against it to skip repeated
     * selections.
     */
    private var checkedView: View? = null
    private var cpRightControl: CpRightControl? = null
    private var faultNotifyUtils: FaultNotifyUtils? = null
    var listFragment: MutableList<Fragment> = ArrayList()
    private var homeFragment: HomeFragment? = null
    private var messageFragment: MessageFragment? = null
    /**
     * Set in init from DimenUtils.isAllScreen. changeBarSize reads it to choose a 70 or 50 dp
     * offset.
     */
    private var isScreen = true
    private var firsInit = true//判断是否是第一次启动

    lateinit var mainContent: ConstraintLayout
    lateinit var mBind: ActivityMainBinding
    var mAdapter: HomeAdapter? = null
    var updateAppUtils: UpdateAppUtils? = null
    /**
     * The point appears only for a positive count; zero or a negative count hides it.
     */
    fun showMessagePoint(count: Int) {
        if (count > 0) {
            mBind.flMessage.setShowPoint(true)
        } else {
            mBind.flMessage.setShowPoint(false)
        }
    }

    /**
     * StartViewModel callback that feeds the unread message count into the message tab's point.
     */
    override fun getUnreadCountCall(hopeObjCount: HopeObjCount) {
        showMessagePoint(hopeObjCount.unreadMessagesCount)
    }

    // Operation counts (replies, claps) belong to screens this app does not hold.
    override fun getUserOperationCountCall(hopeObjCount: HopeObjCount) {
    }

    /**
     * The right drawer is locked closed against swipes, so this call from code is the way it is
     * opened here.
     */
    fun openRight() {
        if (!mBind.drawerLayout.isDrawerOpen(mBind.layoutMainRight.llRight)) {
            mBind.drawerLayout.openDrawer(mBind.layoutMainRight.llRight)
        }
    }

    /**
     * Runs healthCheck after every resume, once onResume has finished.
     */
    override fun onPostResume() {
        super.onPostResume()
        healthCheck()
    }

    /**
     * Only a message whose titleType is 26 triggers getUserByMobile; every other message is only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindMeMessage(unreadMessageCountBus: JpushUnreadMessageCountBus) {
        LOG.i(
            "HW",
            "JpushUnreadMessageCountBusJpushUnreadMessageCountBusJpushUnreadMessageCountBusJpushUnreadMessageCountBusJpushUnreadMessageCountBusJpushUnreadMessageCountBus" + GSON.toJSONString(
                unreadMessageCountBus
            )
        )
        if (unreadMessageCountBus.jpushMessage?.titleType == 26) {
            LOG.i("HW", "收到希望币刷新的通知")
            UserViewModel.getUserByMobile()
        }
    }

    /**
     * An overload of bindMeMessage. EventBus dispatches by parameter type, so this one receives
     * only HopeNewMessageEvent and re-fetches the unread count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindMeMessage(hopeNewMessageEvent: HopeNewMessageEvent?) {
        LOG.i("HW", "hopeNewMessageEventhopeNewMessageEventhopeNewMessageEventhopeNewMessageEvent")
        startViewModel.getUnreadCount()
    }

    /**
     * Asks StartViewModel for operation counts. The result comes back to
     * getUserOperationCountCall.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun acceptMessageBus(jpushMessageBus: JpushMessageBus?) {
        LOG.i("HW", this.javaClass.name + "acceptMessageBus" + "   " + Thread.currentThread().name)
        startViewModel.getUserOperationCount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results reach the home fragment. The QQ-binding request and request code
        // 10011 are left out.
        if (resultCode == RESULT_OK && requestCode != BindQQActivity.REQUEST_BIND_QQ && requestCode != 10011) {
            LOG.i("HW", "onActivityResult传递给fragment")
            homeFragment?.onActivityResult(requestCode, resultCode, data)
        }

    }

    private var isFirstPostResume = true
    /**
     * isFirstPostResume becomes false at the first onResume and stays false afterwards.
     */
    override fun onResume() {
        super.onResume()
        isFirstPostResume = false
        LOG.i("HW", "onResume  isFirstPostResume" + isFirstPostResume)
    }


    /**
     * Checks run in this order: close the left drawer, let the home page consume the press when it
     * is showing and implements OnBackPressedListener, or count the press. The first counted press
     * shows a toast and restarts the 2 s reset. A second press within that window makes the count
     * 2 and finishes the activity.
     */
    override fun onBackPressed() {
        if (mBind.drawerLayout.isDrawerOpen(mBind.dlStart)) {
            mBind.drawerLayout.closeDrawer(mBind.dlStart)
        } else if (mBind.viewPager.currentItem == 0
            && mAdapter?.getItem(0) is OnBackPressedListener
            && (mAdapter!!.getItem(0) as OnBackPressedListener).onBackPressed()
        ) {
        } else {
            backPressedCount++
            if (backPressedCount > 1) {
                finish()
            } else {
                Toast.makeText(this, R.string.exit_confirm, Toast.LENGTH_SHORT).show()
                handler?.removeMessages(backMessage)
                handler?.sendEmptyMessageDelayed(backMessage, 2000)
            }
        }
    }

    /**
     * Drops pending reset messages and nulls the handler so that nothing runs after destruction.
     * It also unregisters the EventBus subscriptions and the update receiver that init registered.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        handler?.removeCallbacksAndMessages(null)
        handler = null
        updateAppUtils?.unregisterReceiver()
        super.onDestroy()
    }
    /**
     * LeftUserFragmentListener callback. showUser toggles the drawer, so this closes it while it
     * is open.
     */
    override fun onBack() {
        showUser()
    }

    /**
     * Removes every JPush notification this app has posted.
     */
    fun appWakeUp() {
        LOG.i("HW", "清空通知")
        JPushInterface.clearAllNotifications(mActivity)
    }

    /**
     * Reads the current LiveData value, which stays null until getMyHopeSide from initData has
     * delivered one.
     */
    override val hopeSide: HopeActivity?
        get() = startViewModel.hopeSide.value

}
