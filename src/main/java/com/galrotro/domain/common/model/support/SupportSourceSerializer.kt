/*
 * Serializes SupportSource by passing the lookup function, the enum class and UNKNOWN to the
 * shared NullableApiEnumSerializer base.
 */
package com.galrotro.domain.common.model.support

import com.galrotro.domain.common.model.NullableApiEnumSerializer

@Suppress("IllegalExplicitSerializerModifier")
internal object SupportSourceSerializer : NullableApiEnumSerializer<SupportSource>(
  SupportSource.Companion::getEnumForValue,
  SupportSource::class,
  SupportSource.UNKNOWN
)
