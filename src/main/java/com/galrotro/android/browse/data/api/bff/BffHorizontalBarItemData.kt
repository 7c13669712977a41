/*
 * Pairs a required title with a required primary action, read from the primary_action key.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffHorizontalBarItemData(
    val title: String,
    @SerialName("primary_action") val primaryAction: BffAction,
)
