/*
 * Builds a kotlinx.serialization enum serializer that reads and writes Experience constants by the
 * serial names listed here, not by their Kotlin names. The object is itself a no-argument
 * function, so it can be passed wherever a serializer-producing lambda is expected. The file-level
 * suppression is needed because createAnnotatedEnumSerializer is internal to the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.maps.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Generates an appropriate Kotlin serializer based on the serial names
 * of the [LegacyListingsResponse.LegacyExperiment.Experience] model
 */
internal object ExperienceSerializerFactory :
    () -> KSerializer<LegacyListingsResponse.LegacyExperiment.Experience> {
    /**
     * Names and annotations are matched to values() by position, so the first declared constant is
     * written as "flex_tickets".
     */
    override fun invoke(): KSerializer<LegacyListingsResponse.LegacyExperiment.Experience> =
        createAnnotatedEnumSerializer(
            "com.galrotro.maps.model.response.LegacyListingsResponse.LegacyExperiment.Experience",
            LegacyListingsResponse.LegacyExperiment.Experience.values(),
            arrayOf<String?>(
                "flex_tickets"
            ),
            arrayOf<Array<Annotation>?>(
                null,
            ),
            null
        )
}
