package com.jalvelix.baselib.model.pay;

/**
 * 描述：播放状态的实体类
 */
public enum PlayStatus {
    /**
     * Inserting a value anywhere but the end shifts the ordinal() of every value after it.
     */
    DEFAULT,//默认状态
    PLAY,   //播放
    PAUSE,  //暂停
    RESTART,//重新开始
    ERROR,//错误
    OTHER;//其他
}
