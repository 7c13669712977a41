/*
 * Gives HeadingType its serializer by passing fromString, the enum class and UNKNOWN to the shared
 * nullable API enum serializer.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object HeadingTypeSerializer : NullableApiEnumSerializer<HeadingType>(
  HeadingType::fromString,
  HeadingType::class,
  HeadingType.UNKNOWN,
)
