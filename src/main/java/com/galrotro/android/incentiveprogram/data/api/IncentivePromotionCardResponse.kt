/*
 * Holds a promotion card decoded by kotlinx.serialization; badge, details_cta and enrollment_cta
 * use snake_case keys, and a missing enrollment_cta becomes null.
 */
package com.galrotro.android.incentiveprogram.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IncentivePromotionCardResponse(
    @SerialName("badge") val badge: String,
    val title: String,
    val description: String,
    @SerialName("details_cta") val detailsCta: String,
    @SerialName("enrollment_cta") val enrollmentCta: String? = null,
) {
    /**
     * Fills badge with a fixed text and passes the other fields through unchanged.
     */
    constructor(
        title: String,
        description: String,
        detailsCta: String,
        enrollmentCta: String?,
    ) : this("Fake Program", title, description, detailsCta, enrollmentCta)
}
