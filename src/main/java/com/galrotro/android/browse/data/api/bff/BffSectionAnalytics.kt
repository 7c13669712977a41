/*
 * Holds the optional analytics fields of a section, read from snake_case JSON keys; any field
 * whose key is absent stays null.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffSectionAnalytics(
    @SerialName("list_key") val listKey: String? = null,
    @SerialName("list_style_type") val listStyleType: String? = null,
    @SerialName("list_title") val listTitle: String? = null,
    @SerialName("model_name") val modelName: String? = null,
    @SerialName("model_version") val modelVersion: String? = null,
)
