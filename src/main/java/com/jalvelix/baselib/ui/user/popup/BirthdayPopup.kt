/*
 * A full-screen birthday dialog with a two-page ViewPager2 that the user cannot swipe. Page 0 is
 * BirthdayCouponFragment and page 1 is BirthdayWrongFragment, and each page gets an
 * OnBackClickListener that moves between the pages, dismisses the dialog or pauses the other page.
 * When it is created, the dialog also asks the pay service whether a birthday coupon is available,
 * and if so it opens a web popup. The pages are attached to the parent fragment manager, so
 * onDestroy removes them by tag.
 */
package com.jalvelix.baselib.ui.user.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.R
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.databinding.DialogBirthdayHappyBinding
import com.jalvelix.baselib.fragment.BaseDialogFragment
import com.jalvelix.baselib.model.pay.BirthdayCoupon
import com.jalvelix.baselib.ui.welfare.popup.CampWebViewPopup
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.UserSession
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class BirthdayPopup : BaseDialogFragment() {
    lateinit var mBind: DialogBirthdayHappyBinding
    var birthdayCouponFragment: BirthdayCouponFragment? = null
    var birthdayWrongFragment: BirthdayWrongFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window is set up before inflation, because requestFeature has to be called before
        // any content is added to the window.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        fullscreen()
        TranslucentStatusBar()
        mBind = DialogBirthdayHappyBinding.inflate(inflater, container, false)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.jalvelix.baselib.R.style.MyDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        setDimAmount(0.9f)
    }

    fun init() {
        // Swiping is off, so pages only change through the listener calls next() and back().
        mBind.viewPager.isUserInputEnabled = false;
        // The pages are hosted in the parent fragment manager and tied to the activity lifecycle,
        // not to this dialog, so they can outlive it unless onDestroy removes them.
        mBind.viewPager.adapter = PageAdapter(parentFragmentManager, mActivity.lifecycle)
        getCanReceiveBirthdayCoupon()
    }

    inner class PageAdapter(fragmentManager: FragmentManager?, lifecyle: Lifecycle?) :
        FragmentStateAdapter(fragmentManager!!, lifecyle!!) {
        override fun getItemCount(): Int {
            // There are always two pages: position 0 is the coupon page, and any other position
            // gives the second page.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            if (position == 0) {
                // The reference is kept so that the second page's pauseOther() can reach this
                // page.
                birthdayCouponFragment = BirthdayCouponFragment()
                birthdayCouponFragment?.backListener = object : BirthdayPopup.OnBackClickListener {
                    override fun back() {
                    }

                    override fun next() {
                        mBind.viewPager.setCurrentItem(1)
                    }

                    override fun exit() {
                        dismiss()
                    }

                    override fun pauseOther() {
                    }

                }
                return birthdayCouponFragment!!;
            } else {
                birthdayWrongFragment = BirthdayWrongFragment()
                birthdayWrongFragment?.backListener = object : BirthdayPopup.OnBackClickListener {
                    override fun back() {
                        mBind.viewPager.setCurrentItem(0);
                    }

                    override fun next() {

                    }

                    override fun exit() {
                        dismiss()
                    }

                    override fun pauseOther() {
                        // Stops the coupon page's spin. Nothing happens if that page has not been
                        // created yet.
                        birthdayCouponFragment?.pause();
                    }

                }
                return birthdayWrongFragment!!;
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // ViewPager2 tags its pages "f<position>" in the parent fragment manager; remove them with the dialog.
        val fragment: Fragment? = parentFragmentManager.findFragmentByTag("f0")
        if (fragment != null)
            // The state-loss variant stops the commit from throwing when it runs after the parent
            // has saved its state.
            parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        val fragment1: Fragment? = parentFragmentManager.findFragmentByTag("f1")
        if (fragment1 != null)
            parentFragmentManager.beginTransaction().remove(fragment1).commitAllowingStateLoss();
    }

    /**
     * Returns early when there is no user id. The web popup opens only when the response is
     * non-null, received and timeout are both false, and couponList holds at least one entry. A
     * null list counts as size 0.
     */
    fun getCanReceiveBirthdayCoupon() {
        if (UserSession.getUser()?.id == null)
            return;
        RetrofitUtils.getInstance().paySercer
            .getCanReceiveBirthdayCoupon(UserSession.getUser()?.id)
            .compose(RxUtils.observableToMain())
            .`as`(mActivity.bindLifeToDestroy())
            .subscribe(object : MySubscriber<BirthdayCoupon?>() {
                override fun onSuccess(t: BirthdayCoupon?) {
                    if (t != null && t.received == false && t.timeout == false) {
                        if ((t.couponList?.size ?: 0) > 0) {
                            CampWebViewPopup.showWebPopup(mActivity, Config.URL.getWebURL(Config.URL.BIRTHDAY_COUPON), false)
                        }
                    }
                }
            })
    }


    interface OnBackClickListener {
        fun back()
        fun next()
        fun exit()
        fun pauseOther()
    }


    /**
     * Unlike the request above, this converter ties disposal to this dialog's own ON_DESTROY.
     */
    fun <T> bindAutoDestroy(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
