/*
 * Models one discovery list entry that is decoded from JSON and passed between Android components
 * as a Parcelable.
 */
package com.galrotro.api.model.discovery

import android.os.Parcelable
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.ImageSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing display_info key falls back to a default instance; list and images declare no
 * defaults, so their keys are required.
 */
@Parcelize
@Serializable
data class DiscoveryListResource(
    @SerialName("display_info")
    var displayInfo: DiscoveryDisplayInfo? = DiscoveryDisplayInfo(),
    var list: ListResource?,
    @Serializable(with = ImageSerializer::class)
    var images: Image?,
) : Parcelable
