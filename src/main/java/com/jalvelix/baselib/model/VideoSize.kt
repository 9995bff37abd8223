/*
 * Describes one video pricing tier: a type code from the companion constants, a value string and a
 * size.
 */
package com.jalvelix.baselib.model

/**
 * 视频单价
 */
class VideoSize(var type:Int, var typeValue:String, var videoSize:Long) {

    companion object{
        /**
         *  0.普通 1.VIP 2.钻石 3.合伙人
         */
        var TYPE_NO = 0
        var TYPE_VIP = 1
        var TYPE_DIAMOND_VIP = 2
        var TYPE_PARTNER_VIP = 3
    }
}
