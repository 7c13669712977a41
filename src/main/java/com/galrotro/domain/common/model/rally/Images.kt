/*
 * Optional image references that serialize with snake_case keys for five fields and are
 * Parcelable, so they can be passed between Android components. A ticket-image comparison and a
 * performer lookup that falls back to the logos are derived from these fields.
 */
package com.galrotro.domain.common.model.rally

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Images(
    @SerialName("performer_image")
    val performerImage: String? = null,
    @SerialName("my_tickets_image")
    val myTicketsImage: String? = null,
    @SerialName("event_tickets_image")
    val eventTicketsImage: String? = null,
    @SerialName("primary_logo")
    val primaryLogo: String? = null,
    @SerialName("secondary_logo")
    val secondaryLogo: String? = null,
    val layers: List<LayeredImage>? = null,
    val flattenedImage: String? = null,
    val compactImage: String? = null,
) : Parcelable {

    /**
     * True when the two ticket images differ, including when only one is null; two nulls count as
     * equal.
     */
    val hasDifferentEventImages: Boolean
        get() {
            return myTicketsImage != eventTicketsImage
        }

    /**
     * Returns the first non-null of performer image, primary logo and secondary logo, or null if
     * all three are null.
     */
    fun performerWithFallback(): String? {
        return performerImage ?: primaryLogo ?: secondaryLogo
    }
}
