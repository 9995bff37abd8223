package com.jalvelix.baselib.utils.mediaPlayUtils

import android.os.Bundle

/**
 * 播放回调
 *
 */
interface OnSinglePlayEventListener {

    /**
     * 根据事件状态回调
     */
    fun onPlayEvent(eventCode: Int, bundle: Bundle?)
}
