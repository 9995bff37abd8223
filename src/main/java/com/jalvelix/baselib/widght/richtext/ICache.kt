package com.jalvelix.baselib.widght.richtext

/**
 * Receives the editor content whenever it changes, to keep it as a draft.
 */
interface ICache {
    fun contentChange(list: List<EditData>)
}
