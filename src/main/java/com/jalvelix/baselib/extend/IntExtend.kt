package com.jalvelix.baselib.extend

import android.content.res.Resources
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.jalvelix.baselib.R
import com.jalvelix.baselib.base.BaseApplication

val Float.dp: Float
    get() {
        // Uses system display metrics, so density is that of the whole device. For example, 10 dp
        // at density 2.0 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().getDisplayMetrics());
    }

val Int.dp: Int
    get() {
        // toInt truncates: 3.dp at density 1.5 is 4.5 px, which becomes 4.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            Resources.getSystem().getDisplayMetrics()
        ).toInt()
    }

val Float.sp: Float
    get() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().getDisplayMetrics());
    }

val Int.sp: Int
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            toFloat(),
            Resources.getSystem().getDisplayMetrics()
        ).toInt()
    }

val Int.color: Int
    get() {
        return ContextCompat.getColor(BaseApplication.baseApplication, this)
    }

/**
 * gt 1 男  gt 0 女
 */
fun Int.getCpSex(): String {
    // Only 0 gives "她"; every other value, including negatives, gives "他".
    return if (this == 0) "她" else "他";
}

// The JVM names keep these apart from the getters of Int.dp and Float.dp above, which compile to
// getDp(int) and getDp(float).

/**
 * This many dp in px, like [dp]: 14.getDp() at density 3.0 is 42.
 */
@JvmName("intGetDp")
fun Int.getDp(): Int {
    return this.dp
}

@JvmName("dpToPx")
fun getDp(value: Int): Int {
    return value.dp
}

@JvmName("dpToPxFloat")
fun getDp(value: Float): Float {
    return value.dp
}
