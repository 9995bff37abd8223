package com.jalvelix.baselib.model;

import java.io.Serializable;

/**
 * 活动内容，随 HopeActivity 一起序列化
 */
public class HopeActivityContent implements Serializable {
}
