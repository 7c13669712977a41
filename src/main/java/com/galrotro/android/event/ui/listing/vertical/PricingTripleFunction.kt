/*
 * Casts three untyped values to a pricing option, a sort method and a map-enabled flag and returns
 * them as a Triple; a wrong type throws.
 */
package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.PricingOption

object PricingTripleFunction : (Any, Any, Any) -> Any {
    override fun invoke(
        pricingOption: Any,
        listingSortMethod: Any,
        mapEnabled: Any
    ) = Triple(
        pricingOption as PricingOption,
        listingSortMethod as ListingSortMethod,
        mapEnabled as Boolean
    )
}
