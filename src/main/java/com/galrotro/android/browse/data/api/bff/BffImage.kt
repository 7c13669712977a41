/*
 * Serializable image reference with a required URL and a list of resizing options that is empty
 * when the key is absent.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffImage(
    val url: String,
    @SerialName("supported_resizing") val supportedResizing: List<BffResizingOption> = emptyList(),
)
