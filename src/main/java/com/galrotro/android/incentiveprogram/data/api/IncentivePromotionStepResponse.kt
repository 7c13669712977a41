/*
 * Holds one promotion step: a required title and subtitle, and an icon read by the custom enum
 * serializer, which is UNKNOWN when the key is absent.
 */
package com.galrotro.android.incentiveprogram.data.api

import kotlinx.serialization.Serializable

@Serializable
data class IncentivePromotionStepResponse(
    @Serializable(with = IncentivePromotionStepIconResponseSerializer::class)
    val icon: IncentivePromotionStepIconResponse = IncentivePromotionStepIconResponse.UNKNOWN,
    val title: String,
    val subtitle: String,
)
