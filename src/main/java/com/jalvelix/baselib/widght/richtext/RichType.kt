/*
 * Values of EditData.type: paragraph, image row, video row.
 */
package com.jalvelix.baselib.widght.richtext

/**
 * Kinds of EditData.
 */
object RichType {
    const val TYPE_TEXT = 0
    const val TYPE_IMAGE = 1
    const val TYPE_VIDEO = 2
}
