package com.galrotro.domain.common.model.error

import com.galrotro.domain.common.model.NullableApiEnumSerializer

/**
 * The factory maps any unmatched raw value to UNKNOWN, never null.
 */
internal object ApiErrorParameterSerializer : NullableApiEnumSerializer<ApiErrorParameter>(
    enumFactory = { rawValue -> ApiErrorParameter.fromString(rawValue) ?: ApiErrorParameter.UNKNOWN },
    kClass = ApiErrorParameter::class,
    defaultValue = ApiErrorParameter.UNKNOWN,
)
