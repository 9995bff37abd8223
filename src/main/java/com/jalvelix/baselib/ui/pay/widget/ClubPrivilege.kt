package com.jalvelix.baselib.ui.pay.widget

/**
 * One row of the club privilege list. type names the page the row leads to (null: none).
 */
class ClubPrivilege(
    var imageName: Int,
    var title: String,
    var des: String,
    val type: String?,
    var unLock: Boolean,
) {
    var bottomTitle: String = ""
    var rightImage: Int = 0
    var needIntent: Boolean = false

    companion object {
        const val TYPE_TAG = "tag"
        const val TYPE_CAMP = "camp"
        const val TYPE_ST = "st"
        const val TYPE_MBTI = "mbti"
        const val TYPE_TEST = "test"
        const val TYPE_AUDIO = "audio"
        const val TYPE_VIDEO = "video"
        const val TYPE_DIG_HOPE = "digHope"
        const val TYPE_PARTNER = "partner"
    }
}
