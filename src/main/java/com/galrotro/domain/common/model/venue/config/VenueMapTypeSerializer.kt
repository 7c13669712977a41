/*
 * Looks up the VenueMapType whose apiValue equals the given string, or null when none does, and
 * passes OTHER to the shared base serializer.
 */
package com.galrotro.domain.common.model.venue.config

import com.galrotro.domain.common.model.NullableApiEnumSerializer

public object VenueMapTypeSerializer : NullableApiEnumSerializer<VenueMapType>(
    { VenueMapType.entries.firstOrNull { value -> value.apiValue == it } },
    VenueMapType::class,
    VenueMapType.OTHER,
)
