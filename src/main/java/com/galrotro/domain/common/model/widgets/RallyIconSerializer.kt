package com.galrotro.domain.common.model.widgets

import com.galrotro.domain.common.model.NullableApiEnumSerializer

/**
 * UNKNOWN's null apiValue never equals a parsed string, so findBy never returns it directly.
 */
object RallyIconSerializer : NullableApiEnumSerializer<RallyIcon>(
    findBy = { value: String -> RallyIcon.entries.firstOrNull { it.apiValue == value } },
    serialName = RallyIcon::class,
    unknownValue = RallyIcon.UNKNOWN,
)
