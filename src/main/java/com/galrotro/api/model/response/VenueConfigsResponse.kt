/*
 * Carries a response body of optional metadata and venue configs, decodable from JSON and passable
 * between Android components as a Parcelable.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing venue_configs key decodes to an empty list, while an explicit JSON null leaves configs
 * null.
 */
@Parcelize
@Serializable
data class VenueConfigsResponse(
    @JvmField var meta: Meta? = null,
    @SerialName("venue_configs") @JvmField var configs: List<VenueConfig>? = ArrayList()
) : Parcelable
