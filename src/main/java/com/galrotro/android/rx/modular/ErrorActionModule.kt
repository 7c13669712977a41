package com.galrotro.android.rx.modular

import com.galrotro.android.rx.modular.base.ErrorModule

/**
 * This is the most programmatic variation - which requires that the exact publisher
 * takes care of all state updating & only "informs" the view model when it needs to
 * actually call something that causes side effects such as navigation
 *
 * It also supports priming the modular pipeline with* a specific prime state, since
 * invalidation signals this exact type of object.
 */
class ErrorActionModule<T>(
    val onError: (e: Throwable) -> Boolean
) : ErrorModule<T>() {

    /**
     * The callback's result is returned unchanged and decides whether the error is handled.
     */
    override fun onError(e: Throwable): Boolean = onError.invoke(e)

}
