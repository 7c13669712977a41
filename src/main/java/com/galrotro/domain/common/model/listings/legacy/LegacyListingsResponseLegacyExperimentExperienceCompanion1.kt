/*
 * Supplies the serializer for the experiment experience enum through the library's internal enum
 * factory, which is reachable only because of the file-level suppression. Callers invoke the
 * object like a function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.domain.common.model.listings.legacy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Builds the serializer for [LegacyListingsResponse.LegacyExperiment.Experience] with the serial name of each entry.
 */
@Suppress("ClassName")
internal object LegacyListingsResponseLegacyExperimentExperienceCompanion1 :
    () -> KSerializer<LegacyListingsResponse.LegacyExperiment.Experience> {
    /**
     * The one name "flex_tickets" and the one null annotation slot match values() by index. Adding
     * a constant needs a name and a slot at the same position.
     */
    override fun invoke(): KSerializer<LegacyListingsResponse.LegacyExperiment.Experience> = createAnnotatedEnumSerializer(
        serialName = "com.galrotro.domain.common.model.listings.legacy.LegacyListingsResponse.LegacyExperiment.Experience",
        values = LegacyListingsResponse.LegacyExperiment.Experience.values(),
        names = arrayOf("flex_tickets"),
        entryAnnotations = arrayOf<Array<Annotation>?>(null),
        classAnnotations = null,
    )
}
