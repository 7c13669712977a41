/*
 * Holds two nullable thumbnail strings serialized under the keys "512x512" and "256x256"; having
 * no defaults, both keys must be present when decoding.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MapThumbnails(
    @SerialName(value = "512x512")
    var large: String?,
    @SerialName(value = "256x256")
    var small: String?,
) : Parcelable
