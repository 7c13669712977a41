/*
 * Maps API strings to FabType by apiValue, passing UNKNOWN and the class to the base serializer.
 */
package com.galrotro.domain.common.model.widgets

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object FabTypeSerializer : NullableApiEnumSerializer<FabType>(
    { value: String -> FabType.entries.firstOrNull { it.apiValue == value } },
    FabType::class,
    FabType.UNKNOWN,
)
