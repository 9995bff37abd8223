package com.jalvelix.baselib.widght.richtext

import android.view.View

/**
 * Click listener for the images and videos of a rich text editor; the clicked view is a
 * RichImageView whose path is the clicked media.
 */
interface IRichChildClick : View.OnClickListener
