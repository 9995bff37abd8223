package com.jalvelix.hopetest.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalvelix.baselib.database.HomeColorCache
import com.jalvelix.baselib.model.HomeColor

/**
 * Shared by MainActivity and its pages (the data-binding variable `model` of activity_main).
 */
class MainViewModel : ViewModel() {

    companion object {
        /**
         * The home colour: the same LiveData as HomeColorCache.HOME_COLOR, so a colour set there
         * reaches observers here.
         */
        val HOME_COLOR: MutableLiveData<HomeColor>
            get() = HomeColorCache.HOME_COLOR
    }
}
