/*
 * Builds HeadingType's serializer from fromString, the enum class and the UNKNOWN entry.
 */
package com.galrotro.domain.common.model.mytickets

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object HeadingTypeSerializer : NullableApiEnumSerializer<HeadingType>(
    HeadingType.Companion::fromString,
    HeadingType::class,
    HeadingType.UNKNOWN
)
