/*
 * Bundles the seat, pricing, deal-quality, split and line-item data a checkout price view reads
 * into one immutable value, with a derived flag for a missing map key.
 */
package com.galrotro.legacy.checkout.presentation.props

import com.galrotro.domain.common.model.listings.DealQuality
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.MapKey
import com.galrotro.domain.common.model.listings.Pricing
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.common.model.pricing.PricingOption
import kotlinx.collections.immutable.ImmutableList
import com.galrotro.checkout.core.model.CartDisplayLineItem
import com.galrotro.presentation.props.AsyncProps

/**
 * displayLineItems is the only parameter with a default, so callers can omit it until line items
 * exist.
 */
data class CheckoutPriceViewProps(
    val seatLocation: SeatLocation,
    val listingsPackage: ListingsPackage?,
    val mapKey: MapKey?,
    val pricing: Pricing,
    val filterPricingOption: PricingOption,
    val dealQuality: DealQuality,
    val dealQualityBucketLabels: Map<DealQualityBucket, String>,
    val splits: ImmutableList<Long>,
    val venueCountry: String?,
    val seats: List<String>?,
    /**
     * The summary's line items; Loading until the first summary arrives.
     */
    val displayLineItems: AsyncProps<ImmutableList<CartDisplayLineItem>, Nothing> = AsyncProps.Loading,
) {
    /**
     * True when mapKey is null or its rawString is null, empty or whitespace only; declared in the
     * body, so equals, hashCode and toString ignore it, though copy() recomputes it.
     */
    val isUnmapped: Boolean = mapKey?.rawString.isNullOrBlank()
}
