package com.galrotro.android.ui.fragments

import io.reactivex.functions.Consumer

/** Consumer that forwards every value to the wrapped function; [classId] tells the call sites apart. */
class SearchFragmentExternalSyntheticLambda11(
    @JvmField val classId: Int,
    @JvmField val function: Function1<Any?, *>
) : Consumer<Any> {

    /**
     * Both listed ids and any other id forward the value unchanged; the function's result is
     * dropped.
     */
    override fun accept(value: Any) {
        when (classId) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
}
