/*
 * Binds each ClubPrivilege to one item_hope_club_privilege row: image, title, description, an
 * optional bottom title, an optional right image and an arrow shown only when needIntent is true.
 */
package com.jalvelix.baselib.ui.pay.widget

import android.view.View
import android.widget.ImageView

import com.jalvelix.baselib.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HopeClubPrivilegeAdapter : BaseQuickAdapter<ClubPrivilege, BaseViewHolder>(R.layout.item_hope_club_privilege) {

    override fun convert(helper: BaseViewHolder, item: ClubPrivilege) {
        helper.getView<ImageView>(R.id.iv_image).setImageResource(item.imageName)
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_content, item.des)
        helper.setText(R.id.tv_bottom_title, item.bottomTitle)
        // An empty bottomTitle, which is its default, sets the view to GONE, so rows without one
        // take no space.
        helper.getView<View>(R.id.tv_bottom_title).visibility = if (item.bottomTitle.isEmpty()) View.GONE else View.VISIBLE
        // rightImage 0 means no mark on the right.
        val rightImage = helper.getView<ImageView>(R.id.right_image)
        // Visibility is set in both branches because a recycled holder keeps whatever the previous
        // item set.
        if (item.rightImage == 0) {
            rightImage.visibility = View.GONE
        } else {
            rightImage.visibility = View.VISIBLE
            rightImage.setImageResource(item.rightImage)
        }
        helper.getView<View>(R.id.iv_arrow).visibility = if (item.needIntent) View.VISIBLE else View.GONE
    }
}
