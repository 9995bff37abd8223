/*
 * Carries one flag for batch order cancellation, false by default.
 */
package com.jalvelix.baselib.model.pay

class CancelOder {
    var batchCancel = false
}
