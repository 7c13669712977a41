/*
 * Builds a kotlinx.serialization enum serializer for the legacy package price type through an
 * internal library factory, hence the suppressed visibility errors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.listing.model.listing

import com.galrotro.maps.model.listing.LegacyListing
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

internal object LegacyPackagePriceTypeSerializer : () -> KSerializer<LegacyListing.LegacyPackagePriceType> {

    /**
     * Serial names pair with values() by position, so the first constant maps to "VIP"; the null
     * entries add no per-constant annotations.
     */
    override fun invoke(): KSerializer<LegacyListing.LegacyPackagePriceType> =
        createAnnotatedEnumSerializer(
            "com.galrotro.listing.model.listing.LegacyListing.LegacyPackagePriceType",
            LegacyListing.LegacyPackagePriceType.values(),
            arrayOf("VIP", "VIP-NON-SGO", "Bundle", "Prime"),
            arrayOf(null, null, null, null),
            null,
        )
}
