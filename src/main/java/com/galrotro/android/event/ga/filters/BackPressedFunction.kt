package com.galrotro.android.event.ga.filters

import kotlin.jvm.internal.FunctionReferenceImpl

private class BackPressedFunction(
    arity: Int,
    view: Any?,
    adapterClass: Class<*>,
    applyChanges: String,
    methodRef: String,
    type: Int
) : FunctionReferenceImpl(
    arity,
    view,
    adapterClass,
    applyChanges,
    methodRef,
    type
), Function0<Any?> {
    override fun invoke(): Any? {
        val view = receiver as GAListingFiltersView
        val callbacks = view.listener

        // Throws if listener is null. Otherwise the back press goes to the view's activity.
        callbacks!!
        (view.context as android.app.Activity).onBackPressed()
        return Unit
    }
}
