/*
 * Image source wrapping a BffImage, selected for wire type "image"; its alt text is optional and
 * defaults to null.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffImageVariant(
    val image: BffImage,
    @SerialName("alt_text") val altText: String? = null,
) : BffImageSource
