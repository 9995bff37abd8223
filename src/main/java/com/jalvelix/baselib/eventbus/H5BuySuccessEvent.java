package com.jalvelix.baselib.eventbus;

/**
 * 购买成功事件
 */

public class H5BuySuccessEvent {
}
