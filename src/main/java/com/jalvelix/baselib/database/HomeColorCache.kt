/*
 * Holds home color settings per instance: day, night and checked hex colors, with night and expiry
 * date strings. The companion shares state across the app: a LiveData of the current HomeColor,
 * which starts from defaultColor, and a LiveData that can hold a HomeColorCache.
 */
package com.jalvelix.baselib.database

import androidx.lifecycle.MutableLiveData
import com.jalvelix.baselib.model.HomeColor

 class HomeColorCache {
    var dayColor = "#84CFDD"
    var nightColor =  "#3E78B2"
    var checkedColor = "#84CFDD"
    var nightDate:String ? = null
    var endDate:String ? = null //缓存过期时间

    var isNightChange = true
    companion object{
        const val HOME_STYLE_CACHE = "HOME_STYLE_CACHE"

        var defaultColor:String = "#84CFDD"

        var HOME_COLOR:MutableLiveData<HomeColor> = MutableLiveData(HomeColor(defaultColor, 0, 1))

        var homeColorCache = MutableLiveData<HomeColorCache>()

        const val DEFAULT_BLACK = "#3E78B2"
        const val DEFAULT_LIGHT = "#84CFDD"

    }
}
