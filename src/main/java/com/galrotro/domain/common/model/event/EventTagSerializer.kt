/*
 * Decodes tag strings through EventTag.fromString and turns any unrecognized value into OTHER.
 */
package com.galrotro.domain.common.model.event

import com.galrotro.domain.common.model.NullableApiEnumSerializer

internal object EventTagSerializer : NullableApiEnumSerializer<EventTag>(
    { value -> EventTag.fromString(value) ?: EventTag.OTHER },
    EventTag::class,
    EventTag.OTHER
)
