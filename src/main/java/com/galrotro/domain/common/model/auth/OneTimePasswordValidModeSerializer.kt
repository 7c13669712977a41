/*
 * Configures NullableApiEnumSerializer for OneTimePasswordValidMode: its lookup returns the first
 * entry whose apiValue matches, or null, and UNKNOWN is also supplied.
 */
package com.galrotro.domain.common.model.auth

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object OneTimePasswordValidModeSerializer : NullableApiEnumSerializer<OneTimePasswordValidMode>(
    { apiValue -> OneTimePasswordValidMode.entries.firstOrNull { it.apiValue == apiValue } },
    OneTimePasswordValidMode::class,
    OneTimePasswordValidMode.UNKNOWN,
)
