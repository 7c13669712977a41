/*
 * Carries one image reference string per Android screen density, decoded from JSON keys named
 * image_android@ plus the density and passable as a Parcelable.
 */
package com.galrotro.domain.common.model.prompt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every density defaults to null, so JSON lacking a key still decodes and callers must handle
 * absent sizes.
 */
@Parcelize
@Serializable
data class PromptImage(
    @SerialName("image_android@mdpi") val mdpi: String? = null,
    @SerialName("image_android@hdpi") val hdpi: String? = null,
    @SerialName("image_android@xhdpi") val xhdpi: String? = null,
    @SerialName("image_android@xxhdpi") val xxhdpi: String? = null,
    @SerialName("image_android@xxxhdpi") val xxxhdpi: String? = null
) : Parcelable
