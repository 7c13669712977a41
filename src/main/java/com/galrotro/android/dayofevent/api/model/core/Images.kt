/*
 * Groups image URLs for an event, with helpers that pick the first present URL in a fixed order.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Images(
    @SerializedName("performer_image") val performerImage: String? = null,
    @SerializedName("primary_logo") val primaryLogo: String? = null,
    @SerializedName("secondary_logo") val secondaryLogo: String? = null,
    val layers: List<LayeredImage>? = null,
    val flattenedImage: String? = null,
    val compactImage: String? = null
) : Parcelable {

  /**
   * With performerImage null and primaryLogo "a", this returns "a"; all three null gives null.
   */
  fun performerWithFallback(): String? = performerImage ?: primaryLogo ?: secondaryLogo

  /**
   * performerImage is never consulted here, only the two logos.
   */
  fun secondaryWithFallback(): String? = secondaryLogo ?: primaryLogo
}
