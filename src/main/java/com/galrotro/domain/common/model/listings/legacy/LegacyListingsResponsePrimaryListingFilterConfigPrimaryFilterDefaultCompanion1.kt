/*
 * Produces the serializer for the primary-filter default enum from its constants, wire names and
 * empty annotation slots. It uses the library's internal factory, which the file-level suppression
 * unlocks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.domain.common.model.listings.legacy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Builds the serializer for [LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault]
 * with the serial name of each entry.
 */
@Suppress("ClassName")
internal object LegacyListingsResponsePrimaryListingFilterConfigPrimaryFilterDefaultCompanion1 :
    () -> KSerializer<LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault> {
    /**
     * Position decides the mapping: the first constant reads and writes as "all", the second as
     * "primary_only" and the third as "secondary_only". So values(), names and the annotation
     * slots must keep the same length and order.
     */
    override fun invoke(): KSerializer<LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault> = createAnnotatedEnumSerializer(
        serialName = "com.galrotro.domain.common.model.listings.legacy.LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault",
        values = LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault.values(),
        names = arrayOf(
            "all",
            "primary_only",
            "secondary_only",
        ),
        entryAnnotations = arrayOf<Array<Annotation>?>(
            null,
            null,
            null,
        ),
        classAnnotations = null,
    )
}
