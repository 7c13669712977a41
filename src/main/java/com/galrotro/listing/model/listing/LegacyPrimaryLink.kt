/*
 * Holds optional link fields, each null by default, decoded from JSON through
 * kotlinx.serialization (displayName is read from the display_name key) and passed between Android
 * components as a Parcelable.
 */
package com.galrotro.listing.model.listing

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class LegacyPrimaryLink(
    @SerialName("display_name") val displayName: String? = null,
    val logo: String? = null,
    val provider: String? = null,
    val url: String? = null
) : Parcelable
