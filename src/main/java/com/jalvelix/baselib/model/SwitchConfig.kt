/*
 * Holds feature switches as integers; canShare, canPay and canBindWX return true whatever the
 * flags hold.
 */
package com.jalvelix.baselib.model

/**
 * 开关配置
 */
class SwitchConfig {
    /**
     * 集卡位配置
     */
    var campCard = 0

    /**
     * 开通服务
     */
    var pay = 0
    /**
     * 微信登陆
     */
    var wxLogin = 0


    var setUp = 0


    /**
     * Returns true without reading share.
     */
    fun canShare():Boolean{
        return true
    }

    /**
     * 分享
     */
    var share = 0

    fun canPay():Boolean{
        return true
    }
    var subscribeAgreement = 0
    fun canBindWX():Boolean{
        return true
    }

}
