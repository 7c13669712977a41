/*
 * Serializes TimelineStepStatus through the shared nullable enum serializer. The lookup returns
 * the first entry whose apiValue equals the raw value, or null, and UNKNOWN is passed as the
 * default.
 */
package com.galrotro.domain.common.model.sales.timeline

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object TimelineStepStatusSerializer :
    NullableApiEnumSerializer<TimelineStepStatus>(
        { value ->
            TimelineStepStatus.entries.firstOrNull { it.apiValue == value }
        },
        TimelineStepStatus::class,
        TimelineStepStatus.UNKNOWN
    )
