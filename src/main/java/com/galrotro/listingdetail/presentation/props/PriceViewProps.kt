/*
 * Bundles the seat, package, pricing and deal-quality data needed to render a listing's price, and
 * derives whether the listing has a usable map key.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.android.api.listings.model.DealQuality
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.MapKey
import com.galrotro.android.api.listings.model.Pricing
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.domain.common.model.pricing.PricingOption
import kotlinx.collections.immutable.ImmutableList

public data class PriceViewProps(
    val seatLocation: SeatLocation,
    val listingsPackage: ListingsPackage?,
    val mapKey: MapKey?,
    val pricing: Pricing,
    val filterPricingOption: PricingOption,
    val dealQuality: DealQuality,
    val dealQualityBucketLabels: Map<Int, String>,
    val splits: ImmutableList<*>,
    val venueCountry: String?,
) {
    /**
     * Set once when the object is constructed: true when mapKey is null or its rawString is null,
     * empty or whitespace only. For example, a null mapKey gives null.isNullOrBlank(), which is
     * true. Because it is declared in the body, it is left out of the data-class equals, hashCode,
     * toString and copy parameters.
     */
    val isUnmapped = mapKey?.rawString.isNullOrBlank()
}
