package com.jalvelix.baselib.model;

/**
 * 时间币记录（userService/getHopeCoinLogs）
 */
public class HopeCoinLog {
}
