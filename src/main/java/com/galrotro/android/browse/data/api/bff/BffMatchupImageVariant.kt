/*
 * Holds the large and small matchup image URLs for a BffImageSource; both URLs are required keys,
 * while alt_text may be absent.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffMatchupImageVariant(
    @SerialName("matchup_image_url")
    val matchupImageUrl: String,
    @SerialName("small_matchup_image_url")
    val smallMatchupImageUrl: String,
    @SerialName("alt_text")
    val altText: String? = null,
) : BffImageSource
