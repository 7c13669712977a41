/*
 * Describes one image layer as a url plus a zIndex, read from the JSON key z_index, that can be
 * serialized and parcelled.
 */
package com.galrotro.domain.common.model.rally

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class LayeredImage(
    public val url: String,
    @SerialName(value = "z_index") public val zIndex: Float
) : Parcelable
