package com.jalvelix.baselib.ui.pay.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One camp feedback card; item type 0 uses the left layout, 1 the right one.
 */
class CampFeedBack(var content: String?, private val type: Int) : MultiItemEntity {
    var avatar: String? = null
    var job: String? = null
    var name: String? = null

    override fun getItemType(): Int {
        return type
    }
}
