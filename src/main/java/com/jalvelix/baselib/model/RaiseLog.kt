/*
 * Serializable holder for optional Psychology and MbtiTest results.
 */
package com.jalvelix.baselib.model

import java.io.Serializable

class RaiseLog : Serializable {
    var psychology : Psychology ? = null
    var mbti :MbtiTest ? = null
}
