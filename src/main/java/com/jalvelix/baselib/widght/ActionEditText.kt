/*
 * Forces the soft keyboard's action to Done and puts it on the Enter key. After the superclass
 * fills outAttrs, the action bits are replaced and the no-Enter-action flag is cleared. The input
 * connection is returned unchanged.
 */
package com.jalvelix.baselib.widght

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.AppCompatEditText

/**
 * 将输入法已有的动作替换为完成，并始终保留回车动作
 */
class ActionEditText : AppCompatEditText {


    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // outAttrs is only complete after super runs, so every edit below must follow this call.
        val connection = super.onCreateInputConnection(outAttrs)
        val action =
            outAttrs.imeOptions and EditorInfo.IME_MASK_ACTION
        // Only an explicit action is swapped: SEARCH (3) xor 3 gives 0, then or DONE gives 6,
        // while an unset action stays unset.
        if (action and EditorInfo.IME_MASK_ACTION != 0) {
            // clear the existing action
            outAttrs.imeOptions = outAttrs.imeOptions xor action
            // set the DONE action
            outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_ACTION_DONE
        }
        if (outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) {
            outAttrs.imeOptions = outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        }
        return connection
    }


}
