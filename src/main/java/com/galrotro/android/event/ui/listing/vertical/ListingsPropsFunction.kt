/*
 * Adapts a six-argument Kotlin function to RxJava's Function6, so operators that take that
 * interface can call it; the arguments go through in the same order and the result is returned
 * untyped.
 */
package com.galrotro.android.event.ui.listing.vertical

import io.reactivex.functions.Function6

public class ListingsPropsFunction(
    private val function:  (
        listingsViewLists: Any,
        listingItems: Any,
        response: Any,
        isPremiumFree: Any,
        optimalMapConfigId: Any,
        updatedAlerts: Any
    ) -> Any
) : Function6<Any, Any, Any, Any, Any, Any, Any>{
    override fun apply(
        listingsViewLists: Any,
        listingItems: Any,
        response: Any,
        isPremiumFree: Any,
        optimalMapConfigId: Any,
        updatedAlerts: Any
    ): Any = function.invoke(
        listingsViewLists,
        listingItems,
        response,
        isPremiumFree,
        optimalMapConfigId,
        updatedAlerts
    )
}
