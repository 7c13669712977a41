/*
 * Area data decoded from JSON with kotlinx.serialization and passed between Android components as
 * a Parcelable; a missing color decodes as null and missing type_keys as an empty list.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key type_keys maps to typeKeys, while every other property uses its own name as its
 * key.
 */
@Parcelize
@Serializable
data class VenueAreaResponse(
    val id: Long,
    val label: String,
    val priority: Int,
    val color: String? = null,
    @SerialName("type_keys") val typeKeys: List<String> = emptyList(),
) : Parcelable
