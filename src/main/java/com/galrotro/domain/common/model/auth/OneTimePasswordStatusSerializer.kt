package com.galrotro.domain.common.model.auth

import com.galrotro.domain.common.model.NullableApiEnumSerializer

internal object OneTimePasswordStatusSerializer :
    NullableApiEnumSerializer<OneTimePasswordStatus>(
        unwrap = { s -> OneTimePasswordStatus.entries.firstOrNull { it.apiValue == s } },
        clazz = OneTimePasswordStatus::class,
        default = OneTimePasswordStatus.UNKNOWN
    )
