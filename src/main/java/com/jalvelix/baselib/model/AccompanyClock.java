package com.jalvelix.baselib.model;

/**
 * 陪伴打卡信息
 */
public class AccompanyClock {
}
