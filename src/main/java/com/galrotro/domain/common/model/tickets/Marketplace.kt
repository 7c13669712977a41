/*
 * Carries one ticket marketplace: its id, optional names and optional display mode, decoded from
 * JSON keys such as short_name and display, and Parcelable for Android hand-off.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Marketplace(
    val id: MarketplaceId,
    val name: String?,
    @SerialName("short_name") val shortName: String?,
    @SerialName("display") val displayMode: MarketplaceDisplayMode?,
) : Parcelable
