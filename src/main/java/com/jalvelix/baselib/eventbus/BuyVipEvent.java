package com.jalvelix.baselib.eventbus;

/**
 * 购买VIP
 */

public class BuyVipEvent {
}
