/*
 * Serializes PerformerPreferenceType through getEnumForValue, so unknown values decode as NEUTRAL.
 */
package com.galrotro.api.model

import com.galrotro.domain.common.model.ApiEnumSerializer

public object PerformerPreferenceTypeSerializer : ApiEnumSerializer<PerformerPreferenceType>(
    PerformerPreferenceType.Companion::getEnumForValue,
    PerformerPreferenceType::class,
)
