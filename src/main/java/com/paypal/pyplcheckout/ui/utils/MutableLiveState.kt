package com.paypal.pyplcheckout.ui.utils

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData

/** LiveData that holds a state from the start and changes it with [update]. */
internal class MutableLiveState<T : Any>(initialState: T) : LiveData<T>(initialState) {

    /** Applies the change on the main thread, in order with the values posted before it. */
    fun update(transform: (T) -> T) {
        ArchTaskExecutor.getInstance().postToMainThread { value = transform(value!!) }
    }
}
