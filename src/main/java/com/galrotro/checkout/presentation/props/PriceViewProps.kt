package com.galrotro.checkout.presentation.props

import com.galrotro.android.api.listings.model.DealQuality
import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.MapKey
import com.galrotro.android.api.listings.model.Pricing
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.maps.helper.PricingOption
import com.galrotro.presentation.props.AsyncProps
import kotlinx.collections.immutable.ImmutableList

/**
 * Checkout's price section: the listing's price data plus the cart's line items. The order of the
 * properties is the order CheckoutPriceViewComposables.PriceView destructures them in.
 */
public data class PriceViewProps(
    val seatLocation: SeatLocation,
    val listingsPackage: ListingsPackage?,
    val mapKey: MapKey?,
    val pricing: Pricing,
    val filterPricingOption: PricingOption,
    val dealQuality: DealQuality,
    val dealQualityBucketLabels: Map<DealQualityBucket, String>,
    val splits: ImmutableList<Long>,
    val lineItemsAsyncProps: AsyncProps<*, *>,
    val venueCountry: String?,
) {
    val isUnmapped = mapKey?.rawString.isNullOrBlank()
}
