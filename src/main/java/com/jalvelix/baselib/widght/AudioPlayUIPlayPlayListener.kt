/*
 * Callbacks for a committed seek position; contentClick defaults to doing nothing.
 */
package com.jalvelix.baselib.widght

interface AudioPlayUIPlayPlayListener {
    fun seekTo(time:Int)
    fun contentClick(){

    }
}
