package com.jalvelix.baselib.widght.richtext

/**
 * One block of the content: a paragraph (TYPE_TEXT) with its text, or a row of images or videos
 * with their files. A narrated paragraph shows tempText, the narration, in place of text.
 */
class EditData {
    var type: Int = RichType.TYPE_TEXT
    var fileList: MutableList<RichMediaData>? = null
    var text: String? = null
    var tempText: String? = null
    var isNarrate: Boolean = false
}
