/*
 * Models a promotion payload read with kotlinx.serialization. It maps snake_case JSON keys onto
 * Kotlin properties and nests banner, card and details objects.
 */
package com.galrotro.android.incentiveprogram.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dates stay as raw strings. creditsExpiryDate is the only field that may be missing and then
 * becomes null; every other key must be present for decoding to succeed.
 */
@Serializable
data class IncentivePromotionResponse(
    @SerialName("end_date")
    val endDate: String,
    @SerialName("credits_expiry_date")
    val creditsExpiryDate: String? = null,
    val amount: Int,
    val currency: String,
    @SerialName("taxonomy_ids")
    val taxonomyIds: List<String>,
    val banner: IncentivePromotionBannerResponse,
    val card: IncentivePromotionCardResponse,
    val details: IncentivePromotionDetailsResponse,
) {
    // Fills the dates, amount and currency with fixed sample values.
    constructor(
        taxonomyIds: List<String>,
        banner: IncentivePromotionBannerResponse,
        card: IncentivePromotionCardResponse,
        details: IncentivePromotionDetailsResponse,
    ) : this(
        endDate = "2027-01-31T23:59:59.999999",
        creditsExpiryDate = "2027-06-01T23:59:59",
        amount = 1234,
        currency = "USD",
        taxonomyIds = taxonomyIds,
        banner = banner,
        card = card,
        details = details,
    )
}
