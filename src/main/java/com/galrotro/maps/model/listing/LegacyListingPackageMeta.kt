package com.galrotro.maps.model.listing

import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMeta
import com.galrotro.domain.common.model.listings.legacy.LegacyPackagePriceType

/**
 * The package this listing belongs to, or null when it carries no price type label or package
 * price type. The meta starts disabled; a missing description becomes an empty string.
 */
fun LegacyListing.toPackageMeta(): LegacyPackageMeta? {
    val label = priceTypeLabel ?: return null
    val priceType = packagePriceType ?: return null
    return LegacyPackageMeta(
        priceTypeLabel = label,
        priceTypeDescription = priceTypeDescription ?: "",
        packagePriceType = LegacyPackagePriceType.valueOf(priceType.name),
        enabled = false,
    )
}
