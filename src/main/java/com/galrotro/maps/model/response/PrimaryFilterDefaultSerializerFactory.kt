/*
 * Builds a kotlinx.serialization enum serializer that maps PrimaryFilterDefault constants to the
 * wire names listed here, using the library's internal factory. The file-level suppression makes
 * that internal call compile. Callers invoke the object to get a new serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.maps.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Generates an appropriate Kotlin serializer based on the serial names
 * of the [LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault] model
 */
internal object PrimaryFilterDefaultSerializerFactory :
    () -> KSerializer<LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault> {
    /**
     * Names line up with declaration order. The first constant becomes "all", the second
     * "primary_only" and the third "secondary_only", so reordering the enum would swap them.
     */
    override fun invoke(): KSerializer<LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault> =
        createAnnotatedEnumSerializer(
            "com.galrotro.maps.model.response.LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault",
            LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault.values(),
            arrayOf<String?>(
                "all",
                "primary_only",
                "secondary_only",
            ),
            arrayOf<Array<Annotation>?>(
                null,
                null,
                null,
            ),
            null
        )
}
