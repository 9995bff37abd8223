/*
 * Holds activity-shared flags that the video fragment reads for playback and labels.
 */
package com.jalvelix.baselib.ui.hopephoto.viewmodel

import com.jalvelix.baselib.base.BaseViewModel

class HopePhotoVM : BaseViewModel() {
    var hopeImageType = 0
    var showPictureTime = true
    var deleteStatus =0
}
