package com.jalvelix.baselib.widght.richtext

/**
 * What a rich text editor offers: text with images or videos between the paragraphs, saved as a
 * list of EditData.
 */
interface IRich {
    /**
     * Builds the content and hands it to the editor's ICache.
     */
    fun saveContent()

    fun insertImage(imagePath: String)

    fun insertVideo(path: String)

    fun setFontSize(fontSize: Float)

    fun setFontType(fontType: Int)

    fun showKeyBord(isShow: Boolean)

    fun setFontColor(fontColor: Int)

    fun setHintTextColor(hintColor: Int)

    fun textChangeNeedSave(): Boolean

    fun buildEditData(): List<EditData>

    fun importData(listData: List<EditData>)
}
