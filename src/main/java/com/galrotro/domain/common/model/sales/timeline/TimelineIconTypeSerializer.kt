/*
 * Builds the TimelineIconType serializer from the shared nullable enum base, with an apiValue
 * lookup and UNKNOWN.
 */
package com.galrotro.domain.common.model.sales.timeline

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object TimelineIconTypeSerializer : NullableApiEnumSerializer<TimelineIconType>(
    { value -> TimelineIconType.entries.firstOrNull { it.apiValue == value } },
    TimelineIconType::class,
    TimelineIconType.UNKNOWN
)
