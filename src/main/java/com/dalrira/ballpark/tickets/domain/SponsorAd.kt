/*
 * Serializable sponsor ad whose alt text, image and link default to null.
 */
package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

@Serializable
data class SponsorAd(
    val altText: String? = null,
    val imageUrl: String? = null,
    val sponsorLinkUrl: String? = null,
)
