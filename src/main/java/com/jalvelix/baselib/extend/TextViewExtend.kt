/*
 * Sets a TextView's text color from a color resource id.
 */
package com.jalvelix.baselib.extend

import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.setColor(color:Int){
    this.setTextColor(ContextCompat.getColor(context, color))
}
