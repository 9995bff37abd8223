/*
 * Saves a bitmap as a JPEG at quality 100 into the shared MediaStore images collection under the
 * given display name, then shows an optional toast.
 */
package com.jalvelix.baselib.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import com.jalvelix.baselib.base.BaseApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Bitmap.saveBitmapPhoto(fileName: String, successMessage: String? = "保存成功") {
    val imageUri: Uri?
    //设置保存参数到ContentValues中
    val contentValues = ContentValues()
    //设置文件名
    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
    //设置文件类型
    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    //执行插入操作
    imageUri = BaseApplication.instance().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    //将位图输出到指定文件
    if (imageUri != null) {
        // If the insert returned null or no stream opens, nothing is written and no toast appears;
        // the toast is launched on the main dispatcher so it shows from whichever thread called
        // this.
        BaseApplication.instance().contentResolver.openOutputStream(imageUri)?.use {
            compress(Bitmap.CompressFormat.JPEG, 100, it)
            CoroutineScope(Dispatchers.Main).launch {
                if (StringUtils.isNotEmpty(successMessage)) {
                    ToastUtils.getInstance().show(successMessage)
                }
            }
        }
    }

}
