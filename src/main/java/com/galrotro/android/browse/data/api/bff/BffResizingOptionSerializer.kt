/*
 * Maps raw API values to BffResizingOption entries for kotlinx serialization.
 */
package com.galrotro.android.browse.data.api.bff

import com.galrotro.domain.common.model.ApiEnumSerializer

/**
 * Any value matching no entry's apiValue falls back to UNKNOWN, so the lookup never yields null.
 */
internal object BffResizingOptionSerializer : ApiEnumSerializer<BffResizingOption>(
    getEnumValue = { apiValue ->
        BffResizingOption.entries.firstOrNull { it.apiValue == apiValue }
            ?: BffResizingOption.UNKNOWN
    },
    clazz = BffResizingOption::class,
)
