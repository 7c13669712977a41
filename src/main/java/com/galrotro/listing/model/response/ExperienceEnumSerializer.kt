/*
 * Invoking this object builds the kotlinx.serialization enum serializer for Experience. The
 * file-level Suppress is what allows the call to the library's internal
 * createAnnotatedEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.listing.model.response

import com.galrotro.maps.model.response.LegacyListingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

internal object ExperienceEnumSerializer : () -> KSerializer<LegacyListingsResponse.LegacyExperiment.Experience> by {
    /**
     * Serial names are paired with values() by position, so the first constant is read and written
     * as "flex_tickets". The null arrays add no annotations.
     */
    createAnnotatedEnumSerializer(
        "com.galrotro.listing.model.response.LegacyListingsResponse.LegacyExperiment.Experience",
        LegacyListingsResponse.LegacyExperiment.Experience.values(),
        arrayOf(
            "flex_tickets",
        ),
        arrayOf(
            null,
        ),
        null
    )
}
