/*
 * Invoking this object yields the enum serializer for PrimaryFilterDefault. It is built through
 * the internal createAnnotatedEnumSerializer, which the file-level Suppress makes callable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.listing.model.response

import com.galrotro.maps.model.response.LegacyListingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

internal object PrimaryFilterDefaultEnumSerializer : () -> KSerializer<LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault> by {
    /**
     * Names pair with values() in order: the first constant is "all", the second "primary_only"
     * and the third "secondary_only". Reordering the enum constants would change their wire names.
     */
    createAnnotatedEnumSerializer(
        "com.galrotro.listing.model.response.LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault",
        LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault.values(),
        arrayOf(
            "all",
            "primary_only",
            "secondary_only"
        ),
        arrayOf(
            null,
            null,
            null
        ),
        null
    )
}
