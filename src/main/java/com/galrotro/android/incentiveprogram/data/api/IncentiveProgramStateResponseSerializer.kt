/*
 * Decodes the program state from its API string by matching each entry's apiValue.
 */
package com.galrotro.android.incentiveprogram.data.api

import com.galrotro.domain.common.model.ApiEnumSerializer

/**
 * Names that match no entry map to UNKNOWN.
 */
internal object IncentiveProgramStateResponseSerializer : ApiEnumSerializer<IncentiveProgramStateResponse>(
    { name -> IncentiveProgramStateResponse.entries.find { it.apiValue == name } ?: IncentiveProgramStateResponse.UNKNOWN },
    IncentiveProgramStateResponse::class,
)
