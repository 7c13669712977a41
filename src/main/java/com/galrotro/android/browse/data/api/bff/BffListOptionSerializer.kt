/*
 * Turns a raw API string into the first BffListOption whose apiValue equals it, or into UNKNOWN
 * when none matches.
 */
package com.galrotro.android.browse.data.api.bff

import com.galrotro.domain.common.model.ApiEnumSerializer

internal object BffListOptionSerializer : ApiEnumSerializer<BffListOption>(
    getEnumValue = { rawValue ->
        BffListOption.entries.firstOrNull { listOption ->
            listOption.apiValue == rawValue
        } ?: BffListOption.UNKNOWN
    },
    clazz = BffListOption::class,
)
