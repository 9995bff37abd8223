package com.jalvelix.baselib.eventbus;

/**
 * 支持成功
 */

public class SupportSuccessBus {
}
