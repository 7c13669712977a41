/*
 * Holds an incentive program status decoded from snake_case JSON, with state read through the
 * custom enum serializer.
 */
package com.galrotro.android.incentiveprogram.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys yield null counts and promotion, UNKNOWN state and
 * canEnroll false.
 */
@Serializable
data class IncentiveProgramStatusResponse(
    @Serializable(with = IncentiveProgramStateResponseSerializer::class)
    val state: IncentiveProgramStateResponse = IncentiveProgramStateResponse.UNKNOWN,
    @SerialName("current_count")
    val currentCount: Int? = null,
    @SerialName("required_count")
    val requiredCount: Int? = null,
    @SerialName("pending_count")
    val pendingCount: Int? = null,
    @SerialName("can_enroll")
    val canEnroll: Boolean = false,
    val promotion: IncentivePromotionResponse? = null,
)
