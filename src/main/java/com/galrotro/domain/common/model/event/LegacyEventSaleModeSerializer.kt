/*
 * Serializer object that hands the generic NullableApiEnumSerializer this enum's lookup function,
 * its class and UNKNOWN.
 */
package com.galrotro.domain.common.model.event

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object LegacyEventSaleModeSerializer : NullableApiEnumSerializer<LegacyEventSaleMode>(
    LegacyEventSaleMode.Companion::getEnumForValue,
    LegacyEventSaleMode::class,
    LegacyEventSaleMode.UNKNOWN,
)
