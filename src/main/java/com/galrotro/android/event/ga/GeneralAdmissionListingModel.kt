/*
 * Bundles the general admission listings with the selected quantity, resale disclosure, pricing
 * option and whether the all-in price shows by default.
 */
package com.galrotro.android.event.ga

import com.galrotro.android.event.ui.listing.Model
import com.galrotro.domain.common.model.pricing.PricingOption

data class GeneralAdmissionListingModel(
    val listings: List<GeneralAdmissionListingProps>,
    val selectedQuantity: Long,
    val resaleDisclosure: Model.Listings.ResaleDisclosure,
    val pricingOption: PricingOption,
    val showAllInPriceByDefault: Boolean,
)
