/*
 * Holds a response's metadata and its list of tracked performers, decoded by kotlinx.serialization
 * and passed between Android components as a Parcelable.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list is read from the "preferences" key and becomes an empty list when that key is absent,
 * while meta has no default.
 */
@Serializable
@Parcelize
data class TrackedPerformersResponse(
    @JvmField
    var meta: Meta?,
    @JvmField
    @SerialName("preferences")
    var trackedPerformers: List<TrackedPerformer> = emptyList()
) : Parcelable
