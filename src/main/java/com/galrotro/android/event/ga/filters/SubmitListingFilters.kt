/*
 * Function-reference wrapper that passes each list of filter items to the receiver adapter's
 * submitList and returns Unit.
 */
package com.galrotro.android.event.ga.filters

import kotlin.jvm.internal.FunctionReferenceImpl

private class SubmitListingFilters(
    arity: Int,
    adapter: Any?,
    adapterClass: Class<*>,
    submitList: String,
    methodRef: String,
    type: Int
) : FunctionReferenceImpl(
    arity,
    adapter,
    adapterClass,
    submitList,
    methodRef,
    type
), Function1<List<GAListingFilterItem>, Any?> {
    /**
     * The receiver must be a GAListingFiltersAdapter; any other receiver makes the cast throw
     * ClassCastException.
     */
    override fun invoke(list: List<GAListingFilterItem>): Any? {
        (receiver as GAListingFiltersAdapter).submitList(list)
        return Unit
    }
}
