/*
 * Calls kotlinx.serialization's internal enum-serializer factory, which the file-level suppression
 * makes reachable. The object is a zero-argument function, so each invoke call runs the factory
 * again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.domain.common.model.listings.legacy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Builds the serializer for [LegacyListing.LegacyPackagePriceType] with the serial name of each entry.
 */
@Suppress("ClassName")
internal object LegacyListingLegacyPackagePriceTypeCompanion1 : () -> KSerializer<LegacyListing.LegacyPackagePriceType> {
    /**
     * Names and null annotation slots pair with values() by index, so "VIP-NON-SGO" names the
     * second constant. Reordering either side remaps the wire strings.
     */
    override fun invoke(): KSerializer<LegacyListing.LegacyPackagePriceType> = createAnnotatedEnumSerializer(
        serialName = "com.galrotro.domain.common.model.listings.legacy.LegacyListing.LegacyPackagePriceType",
        values = LegacyListing.LegacyPackagePriceType.values(),
        names = arrayOf(
            "VIP",
            "VIP-NON-SGO",
            "Bundle",
            "Prime",
        ),
        entryAnnotations = arrayOf<Array<Annotation>?>(
            null,
            null,
            null,
            null,
        ),
        classAnnotations = null,
    )
}
