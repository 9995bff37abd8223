package com.jalvelix.hopetest.ui.message.adapter

import android.graphics.Color

import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.ItemSystemChatBinding
import com.jalvelix.baselib.model.message.HopeConversation
import com.jalvelix.baselib.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The message page's conversation rows: title, last message and its time. A type-0 row shows the
 * newest notification (its userMessage); other rows show their own content and time.
 */
class RecentContactAdapter(data: MutableList<HopeConversation>?) :
    BaseQuickAdapter<HopeConversation, BaseViewHolder>(R.layout.item_system_chat, data) {

    /**
     * "STYLE_BLACK" (dark text, for a bright home colour) or "STYLE_LIGHT" (white text).
     */
    private var colorStyle = "STYLE_LIGHT"

    fun setColorStyle(style: String) {
        colorStyle = style
    }

    override fun convert(helper: BaseViewHolder, item: HopeConversation) {
        val bind = ItemSystemChatBinding.bind(helper.itemView)
        val message = item.userMessage
        if (item.hopeMessageType == 0) {
            bind.ivType.setImageResource(R.drawable.ic_notification_type_hope)
        }
        bind.tvTitle.text = message?.title ?: ""
        bind.tvInfo.text = message?.message ?: item.myContent
        bind.tvTime.text = DateUtils.getDistanceTime(DateUtils.parseDateTime(message?.createDate ?: item.myTime))
        val textColor = if (colorStyle == "STYLE_BLACK") Color.BLACK else Color.WHITE
        bind.tvTitle.setTextColor(textColor)
        bind.tvInfo.setTextColor(textColor)
        bind.tvTime.setTextColor(textColor)
    }
}
