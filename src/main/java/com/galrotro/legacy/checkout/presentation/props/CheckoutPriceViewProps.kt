package com.galrotro.legacy.checkout.presentation.props

import com.galrotro.domain.common.model.listings.DealQuality
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.MapKey
import com.galrotro.domain.common.model.listings.Pricing
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.common.model.pricing.PricingOption
import kotlinx.collections.immutable.ImmutableList

data class CheckoutPriceViewProps(
    val seatLocation: SeatLocation,
    val listingsPackage: ListingsPackage?,
    val mapKey: MapKey?,
    val pricing: Pricing,
    val filterPricingOption: PricingOption,
    val dealQuality: DealQuality,
    val dealQualityBucketLabels: Map<*, *>,
    val splits: ImmutableList<*>,
    val venueCountry: String?,
    val seats: List<*>?
) {
    /**
     * True when mapKey is null or its rawString is null or blank, such as "  ". It is declared in
     * the body, so equals, hashCode, toString and copy ignore it.
     */
    val isUnmapped: Boolean = mapKey?.rawString.isNullOrBlank()
}
