package com.jalvelix.baselib.widght.richtext

import android.content.Context
import android.widget.EditText

/**
 * A paragraph of the rich text editor. textData follows what is typed: the text, or the
 * narration (tempText) while the paragraph is narrated.
 */
class RichEditTextView(context: Context) : EditText(context) {
    var textData: EditData? = null

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Also called from EditText's constructor, for the first (empty) text.
        val data = textData ?: EditData().also { textData = it }
        if (data.isNarrate) {
            data.tempText = text?.toString()
        } else {
            data.text = text?.toString()
        }
    }
}
