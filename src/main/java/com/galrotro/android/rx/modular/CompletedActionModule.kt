package com.galrotro.android.rx.modular

import com.galrotro.android.rx.modular.base.CompletedModule

/**
 * This is the most programmatic variation - which requires that the exact publisher
 * takes care of all state updating & only "informs" the view model when it needs to
 * actually call something that causes side effects such as navigation
 *
 * It also supports priming the modular pipeline with* a specific prime state, since
 * invalidation signals this exact type of object.
 */
class CompletedActionModule<T>(
    val onCompleted: () -> Unit
) : CompletedModule<T>() {

    /**
     * Always returns false, so completion still reaches other modules.
     */
    override fun onCompleted(): Boolean {
        onCompleted.invoke()
        return false
    }

}
