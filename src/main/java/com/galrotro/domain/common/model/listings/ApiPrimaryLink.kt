/*
 * Holds one listing link as immutable data that can be decoded from JSON and passed between
 * Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two properties take snake_case JSON keys via SerialName, and no property has a default, so a
 * missing key fails decoding.
 */
@Parcelize
@Serializable
data class ApiPrimaryLink(
    @SerialName("display_name")
    val displayName: String,
    val logo: String,
    val provider: String,
    @SerialName("retina_logo")
    val retinaLogo: String,
    val url: String,
) : Parcelable
