/*
 * Extensions on Listing that pick a price, derive perk and accessibility flags, choose the market
 * intel a row shows, resolve section keys and replace market intel using a map keyed by listing
 * id.
 */
@file:JvmName("ListingKt")

package com.galrotro.domain.common.model.listings

import com.galrotro.domain.common.model.pricing.PricingOption
import java.math.BigDecimal

fun Listing.priceFor(pricingOption: PricingOption): BigDecimal? = when (pricingOption) {
    PricingOption.BASE -> basePrice
    PricingOption.AIP -> allInPrice
}

/**
 * Only aisle and front-row ids are excluded, and keys that don't parse as Int still count, so
 * features keyed {aisle id, "x"} give true.
 */
fun Listing.hasPerks(): Boolean = seatFeatures.filterNot {
    val id = it.key.toIntOrNull()
    id == SeatFeatureId.AISLE.id || id == SeatFeatureId.FRONT_ROW.id
}.isNotEmpty()

fun Listing.hasAccessibleSeating(): Boolean = adaInfo?.adaSubTypes?.isNotEmpty() == true

fun Listing.displayedMarketIntel(isMarketIntelEnabled: Boolean): ListRowMarketIntel? {
    // doing an exhaustive when here so if any types are added it doesn't compile, until we consciously check logic
    // related to the addition
    return when (val it = marketIntelProps) {
        is MarketIntelBadge, is AreaMarketIntelBadge -> if (isMarketIntelEnabled) it else null
        is MarqueeModePrices -> marketIntelProps
        null -> null
    }
}

fun Listing.mappedSectionKey(): String? =
    spatialSectionKey.takeIf {
        mapKey?.section != null
    }

/**
 * Returns null when no listing has a key or when the keys differ, so [A, A, null] gives A.
 */
fun List<Listing>.singleSpatialSectionKey(): String? = mapNotNull {
    it.spatialSectionKey
}.distinct().singleOrNull()

fun Listing.withListRowMarketIntel(resolved: Map<String, ListRowMarketIntel>): Listing {
    val newTags = resolved[id]

    return when {
        newTags != null -> copy(marketIntelProps = newTags)
        else -> this
    }
}
