/*
 * Function-reference wrapper that, when invoked, resets the filters controller taken from the
 * receiver view's dependencies.
 */
package com.galrotro.android.event.ga.filters

import com.galrotro.android.listings.core.ListingFiltersController
import kotlin.jvm.internal.FunctionReferenceImpl

private class ResetFiltersFunction(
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
        // Throws NullPointerException if the view's dependencies are still null, so this must be
        // invoked only after they are set.
        val filtersController: ListingFiltersController = view.dependencies!!.filtersController
        filtersController.reset()
        return Unit
    }
}
