/*
 * Holds a primary link decoded from JSON and Parcelable for Android components; all five fields
 * are required non-null strings, two read from snake_case keys.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
