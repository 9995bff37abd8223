/*
 * Serializable holder of a psychology test url, which may be null.
 */
package com.jalvelix.baselib.model

import java.io.Serializable

/**
 * 心理测试入口
 */
class Psychology : Serializable {
    var psychologyUrl: String? = null
}
