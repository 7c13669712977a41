/*
 * Holds Google Wallet links decoded from JSON: a map of string keys to individual URLs, plus one
 * combined multi URL, and is Parcelable.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class GoogleWalletResponse(
    @SerialName("solo_urls")
    val soloUrls: Map<String, String>,
    @SerialName("multi_url")
    val multiUrl: String,
) : Parcelable
