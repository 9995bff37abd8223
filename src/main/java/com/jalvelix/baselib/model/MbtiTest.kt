/*
 * Serializable holder of an MBTI test url, which may be null.
 */
package com.jalvelix.baselib.model

import java.io.Serializable

/**
 * MBTI 测试入口
 */
class MbtiTest : Serializable {
    var mbtiUrl: String? = null
}
