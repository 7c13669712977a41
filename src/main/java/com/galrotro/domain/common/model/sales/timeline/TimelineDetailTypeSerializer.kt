/*
 * Serializes TimelineStepDetailType through NullableApiEnumSerializer, matching API strings to
 * entries by apiValue and passing UNKNOWN as its default.
 */
package com.galrotro.domain.common.model.sales.timeline

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object TimelineDetailTypeSerializer : NullableApiEnumSerializer<TimelineStepDetailType>(
    { apiValue -> TimelineStepDetailType.entries.firstOrNull { it.apiValue == apiValue } },
    TimelineStepDetailType::class,
    TimelineStepDetailType.UNKNOWN
)
