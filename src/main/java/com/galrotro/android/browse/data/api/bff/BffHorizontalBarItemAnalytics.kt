/*
 * Carries an item's optional style type, read from the item_style_type key and null when that key
 * is absent.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffHorizontalBarItemAnalytics(
    @SerialName("item_style_type") val itemStyleType: String? = null,
)
