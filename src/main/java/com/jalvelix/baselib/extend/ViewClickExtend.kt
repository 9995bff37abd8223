/*
 * Adds a press effect: the view shrinks on touch down and returns to full size on up or cancel.
 */
package com.jalvelix.baselib.extend

import android.view.MotionEvent
import android.view.View

fun View.addClickScale(scale: Float = 0.9f, duration: Long = 150){
    this.setOnTouchListener{
        v,e ->
        when(e.action){
            MotionEvent.ACTION_DOWN ->{
                this.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL ->{
                this.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
            }
        }
        // Passing the event on to onTouchEvent keeps normal click handling working.
        this.onTouchEvent(e)
    }
}
