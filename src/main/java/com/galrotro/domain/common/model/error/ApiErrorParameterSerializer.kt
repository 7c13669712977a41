/*
 * Decodes a parameter string through fromString, putting UNKNOWN in place of unrecognized values,
 * and also hands UNKNOWN to the base serializer.
 */
package com.galrotro.domain.common.model.error

import com.galrotro.domain.common.model.NullableApiEnumSerializer

internal object ApiErrorParameterSerializer : NullableApiEnumSerializer<ApiErrorParameter>(
    { rawValue -> ApiErrorParameter.fromString(rawValue) ?: ApiErrorParameter.UNKNOWN },
    ApiErrorParameter::class,
    ApiErrorParameter.UNKNOWN,
)
