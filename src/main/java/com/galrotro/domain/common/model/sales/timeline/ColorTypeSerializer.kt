/*
 * Maps an API value to the TimelineColorType entry whose apiValue matches it.
 */
package com.galrotro.domain.common.model.sales.timeline

import com.galrotro.domain.common.model.NullableApiEnumSerializer

/**
 * A value that matches no entry makes the lookup return null, and TimelineColorType.UNKNOWN is
 * passed to the base serializer.
 */
object ColorTypeSerializer : NullableApiEnumSerializer<TimelineColorType>(
    { value -> TimelineColorType.entries.firstOrNull { it.apiValue == value } },
    TimelineColorType::class,
    TimelineColorType.UNKNOWN,
)
