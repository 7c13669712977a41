/*
 * Bundles the inputs a listing detail price view is built from into one immutable value: pricing
 * and the chosen pricing option, deal quality with its bucket labels, splits, currency formatting
 * settings, affirmProps and optional marquee-mode prices.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.listings.DealQuality
import com.galrotro.domain.common.model.listings.MapKey
import com.galrotro.domain.common.model.listings.MarqueeModePrices
import com.galrotro.domain.common.model.listings.Pricing
import com.galrotro.domain.common.model.pricing.PricingOption
import kotlinx.collections.immutable.ImmutableList

/**
 * As a data class, equality compares every field. mapKey and marqueeModePrices may be null, while
 * dealQualityBucketLabels and splits are star-projected, so their element types are not checked
 * here.
 */
public data class ListingDetailPriceProps(
    val mapKey: MapKey?,
    val pricing: Pricing,
    val pricingOption: PricingOption,
    val dealQuality: DealQuality,
    val dealQualityBucketLabels: Map<*, *>,
    val splits: ImmutableList<*>,
    val currencyCode: CurrencyCode,
    val qualifyCurrencySymbols: Boolean,
    val affirmProps: ListingDetailAffirmProps,
    val marqueeModePrices: MarqueeModePrices?,
)
