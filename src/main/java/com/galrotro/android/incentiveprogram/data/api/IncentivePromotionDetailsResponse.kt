/*
 * Holds promotion details decoded by kotlinx.serialization: a title, ordered steps, and optional
 * labels, links and markdown legal text, each optional one null when its snake_case key is absent.
 */
package com.galrotro.android.incentiveprogram.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IncentivePromotionDetailsResponse(
    @SerialName("title") val title: String,
    val steps: List<IncentivePromotionStepResponse>,
    @SerialName("primary_cta") val primaryCta: String? = null,
    @SerialName("enrolled_cta") val enrolledCta: String? = null,
    @SerialName("browse_url") val browseUrl: String? = null,
    @SerialName("terms_cta") val termsCta: String? = null,
    @SerialName("terms_url") val termsUrl: String? = null,
    @SerialName("legal_markdown") val legalMarkdown: String? = null,
) {
    /**
     * Takes the CTAs, browse link and steps, and fills title, terms label, terms link and legal
     * markdown with fixed text; the markdown embeds the same link as termsUrl.
     */
    constructor(
        primaryCta: String?,
        enrolledCta: String?,
        browseUrl: String?,
        steps: List<IncentivePromotionStepResponse>,
    ) : this(
        "How to earn",
        steps,
        primaryCta,
        enrolledCta,
        browseUrl,
        "Terms and conditions",
        "https://tickets.example/terms",
        "Additional terms & conditions apply. [See terms](https://tickets.example/terms) for more details.",
    )
}
