/*
 * Binds camp feedback entries to one of two row layouts, chosen by each item's type: type 0 uses
 * the standard layout and type 1 the right-hand variant. convert fills the content, job and name
 * texts and loads the avatar through ImageLoaderUtil.
 */
package com.jalvelix.baselib.ui.user.adapter

import android.view.View
import android.widget.ImageView

import com.jalvelix.baselib.R
import com.jalvelix.baselib.ui.pay.viewmodel.CampFeedBack
import com.jalvelix.baselib.utils.ImageLoaderUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CampFeedBackAdapter : BaseMultiItemQuickAdapter<CampFeedBack, BaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.item_support_camp_feedback)
        addItemType(1, R.layout.item_support_camp_feedback_right)
    }

    var topColor = arrayOf("#F6999C", "#F4F3AB", "#AEEFE8")


    override fun convert(helper: BaseViewHolder, item: CampFeedBack) {
        helper.setText(R.id.tv_content, item.content)
        helper.setText(R.id.tv_job, item.job)
        helper.setText(R.id.tv_name, item.name)

        helper.getView<View>(R.id.top_rect)

        val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
        ImageLoaderUtil.load(mContext, item.avatar, ivAvatar)
    }
}
