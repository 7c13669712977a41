/*
 * Converts IncentivePromotionStepIconResponse values through ApiEnumSerializer, which looks up
 * each raw value with the companion's getEnumForValue.
 */
package com.galrotro.android.incentiveprogram.data.api

import com.galrotro.domain.common.model.ApiEnumSerializer

internal object IncentivePromotionStepIconResponseSerializer : ApiEnumSerializer<IncentivePromotionStepIconResponse>(
    IncentivePromotionStepIconResponse.Companion::getEnumForValue,
    IncentivePromotionStepIconResponse::class
)
