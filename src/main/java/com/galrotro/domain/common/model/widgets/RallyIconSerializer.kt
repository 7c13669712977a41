/*
 * Maps API strings to RallyIcon by apiValue, passing UNKNOWN and the class to the base serializer.
 */
package com.galrotro.domain.common.model.widgets

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object RallyIconSerializer : NullableApiEnumSerializer<RallyIcon>(
    { value: String -> RallyIcon.entries.firstOrNull { it.apiValue == value } },
    RallyIcon::class,
    RallyIcon.UNKNOWN,
)
