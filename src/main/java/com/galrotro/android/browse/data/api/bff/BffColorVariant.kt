/*
 * Serializable colour-variant model, usable as a BffImageSource, with its optional fields read
 * from snake_case JSON keys.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffColorVariant(
    public val value: String,
    @SerialName("alt_text")
    public val altText: String? = null,
    @SerialName("foreground_image")
    public val foregroundImage: BffImage? = null,
) : BffImageSource
