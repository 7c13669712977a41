package com.galrotro.domain.common.model.widgets

import com.galrotro.domain.common.model.NullableApiEnumSerializer

/**
 * UNKNOWN's null apiValue never equals a parsed string, so findBy never returns it directly.
 */
object FabTypeSerializer : NullableApiEnumSerializer<FabType>(
    findBy = { value: String -> FabType.entries.firstOrNull { it.apiValue == value } },
    serialName = FabType::class,
    unknownValue = FabType.UNKNOWN,
)
