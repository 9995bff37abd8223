package com.jalvelix.baselib.model;

/**
 * 打开网页弹窗时带给 H5 的附加参数
 */
public class WebAdditionParams {
}
