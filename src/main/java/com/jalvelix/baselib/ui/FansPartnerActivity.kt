/*
 * Shows an explanation page built with data binding. When the IS_HOPE_COIN extra is true, it fills
 * in the coin text and shows a button that leads to SupportHopeActivity. The companion open helper
 * does not start this screen itself; it opens HopeActivityInfoActivity with one of two URLs. The
 * lateinit binding must be assigned in viewBind before init or initData touch it.
 */
package com.jalvelix.baselib.ui

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.R
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.databinding.ActivityFansPartnerBinding
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity

class FansPartnerActivity : BaseActivity() {
    companion object {
        const val IS_HOPE_COIN = "IS_HOPE_COIN"
        /**
         * Picks the URL only from isHopeCoin, so true gives Config.URL.HOPE_COIN and the default
         * false gives HOPE_PARTNER; the result is whatever HopeActivityInfoActivity.open returns.
         */
        @JvmStatic
        fun open(context: Context, isHopeCoin: Boolean = false) =
                if (isHopeCoin) {
                    HopeActivityInfoActivity.open(context, Config.URL.HOPE_COIN)
                } else {
                    HopeActivityInfoActivity.open(context, Config.URL.HOPE_PARTNER)
                }
    }

    var isHopeCoin = false
    lateinit var mBind: ActivityFansPartnerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun viewBind() {
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_fans_partner)
    }

    /**
     * Applies the transparent status bar first, then uses let only to run the white title colour
     * and back icon changes on the binding afterwards.
     */
    override fun init() = immersionBar
            .transparentStatusBar()
            .init().let {
                mBind.titleBar.setTitleColor(R.color.white)
                mBind.titleBar.setbackResource(R.drawable.ic_ios_back_white)
            }

    override fun initData() {
        // A missing extra defaults to false, which leaves tvTop and nextTo as the layout defines
        // them.
        isHopeCoin = intent.getBooleanExtra(IS_HOPE_COIN, false)
        if (isHopeCoin) {
            mBind.tvTop.visibility = View.VISIBLE
            mBind.titleBar.setTitle("希望币说明")
            mBind.tvTop.text = "希望币是一种特殊的奖励，给所有帮助hope，并且愿意与hope一起成长的hopers一个期许和约定"
            mBind.tvLabelTop.text = "未来，希望币能够直接抵扣付费，若hope能成长达到里程碑，hope将为所有拥有希望币的hopers，提供兑现权利\n\n具体是，当hope发展到一定的里程碑阶段，hope将支持进行希望币兑现。里程碑包括上市和并购两种情况，以媒体发布信息为准"
            mBind.labelExample.text = "hope在202x年某天上市或者被并购，则在发布媒体公告后，支持hopers将拥有的希望币进行兑现。如果你拥有1000枚希望币，则可以兑现1000元"
            mBind.tvExpectBottom.text = "重大信息发布时，将会由媒体发布相关消息。\n请保持手机号可用，换号请及时在设置里更换"
            mBind.nextTo.visibility = View.VISIBLE
            mBind.nextTo.setOnClickListener {
                SupportHopeActivity.open(mActivity)
            }
        }
    }

    /**
     * Returns 0, while the content view comes from viewBind.
     */
    override fun setContentLayout(): Int {
        return 0
    }

}
