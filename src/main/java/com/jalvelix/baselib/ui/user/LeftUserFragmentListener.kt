/*
 * Host contract exposing an optional HopeActivity and a back callback.
 */
package com.jalvelix.baselib.ui.user

import com.jalvelix.baselib.model.HopeActivity

interface LeftUserFragmentListener {

    val hopeSide: HopeActivity?

    fun onBack()
}
