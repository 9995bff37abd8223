package com.jalvelix.baselib.widght.richtext

/**
 * One image or video of the content: its file path and its file name without the extension.
 */
class RichMediaData {
    var mediaUrl: String? = null
    var mediaName: String? = null
}
