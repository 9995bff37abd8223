/*
 * Scales a view to a given factor over a given time, then back to 1 over 180 ms, then runs the
 * optional end listener.
 */
package com.jalvelix.baselib.utils.animateUtils

import android.view.View

class ViewClickAnimate {
    companion object{
        fun praiseAnimate(v: View, scale: Float, time: Long, endListener: Runnable? = null){
            v.animate().scaleX(scale).scaleY(scale).setDuration(time).withEndAction {
                v.animate().scaleX(1f).scaleY(1f).setDuration(180).withEndAction(endListener).start()
            }
        }
    }
}
