/*
 * Holds used video traffic in MB, an uncached amount in fen and the tier list.
 */
package com.jalvelix.baselib.model

/**
 * 已使用的流量大小  (视频单价中已消耗的流量大小)
 */
class VideoSizeUsed {
    companion object{
        var USE_SIZE_KEY = "use_size"

        var USE_TEMP_MOUNT = "_use_amount"
    }
    var userSize = 0L  //MB

    var amountNotUsed  = 0 // 未缓存金额（分）

    fun getRealAmount(): Double {
        // Divides by 100.0 so that 150 gives 1.5 and not 1.
        return amountNotUsed / 100.0
    }

    var videoSize : List<VideoSize> ? = null
}
