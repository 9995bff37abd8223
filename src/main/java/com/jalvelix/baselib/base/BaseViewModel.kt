package com.jalvelix.baselib.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * ViewModel whose requests are disposed when the lifecycle given to setLifecycle is destroyed.
 */
open class BaseViewModel : ViewModel() {
    private lateinit var lifecycleOwner: LifecycleOwner

    open fun setLifecycle(lifecycle: LifecycleOwner) {
        lifecycleOwner = lifecycle
    }

    /**
     * setLifecycle must have been called first.
     */
    fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
    }
}
