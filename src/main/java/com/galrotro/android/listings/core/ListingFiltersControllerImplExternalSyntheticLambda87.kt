/*
 * Serves as a two-argument combiner: each call returns a new Triple whose first item is always the
 * same captured reset options.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.listings.ListingsFilter
import com.galrotro.domain.common.model.pricing.PricingOption
import kotlin.jvm.functions.Function2

// Bundles the reset options with the chosen quantity and pricing option.
class `ListingFiltersControllerImpl$$ExternalSyntheticLambda87`(
    @JvmField val `f$0`: ListingFiltersController.ResetOptions
) : Function2<Any, Any, Any> {

    override fun invoke(quantityValue: Any, optionValue: Any): Any {
        val quantity = quantityValue as ListingsFilter.Quantity
        val option = optionValue as PricingOption
        // Argument order matters: the first argument must be the quantity and the second the
        // pricing option, or the casts throw.
        return Triple(`f$0`, quantity, option)
    }
}
