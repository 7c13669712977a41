/*
 * Decodes TimelineStatusActionType by finding the first entry whose apiValue equals the input; the
 * lookup yields null when none matches.
 */
package com.galrotro.domain.common.model.sales.timeline

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object TimelineStatusActionTypeSerializer : NullableApiEnumSerializer<TimelineStatusActionType>(
    { value -> TimelineStatusActionType.entries.firstOrNull { it.apiValue == value } },
    TimelineStatusActionType::class,
    TimelineStatusActionType.UNKNOWN
)
