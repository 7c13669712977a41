/*
 * Holds remediation text, image and presale data decoded from snake_case JSON keys, and is
 * Parcelable so it can travel in Android bundles or intents.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only presales may be absent from the JSON, where it becomes null; a missing value for any other
 * field makes decoding fail.
 */
@Serializable
@Parcelize
data class ApiRemediation(
    val body: String,
    @SerialName("image_url") val imageUrl: String,
    @SerialName("method") val _method: String,
    @SerialName("presale_list_title") val presaleListTitle: String,
    val presales: List<ApiPresale>? = null,
    @SerialName("skip_remediation_text") val skipRemediationText: String,
    val title: String,
) : Parcelable
