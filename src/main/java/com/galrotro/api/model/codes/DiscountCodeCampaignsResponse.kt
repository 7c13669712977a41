/*
 * Wraps a campaign list, serializable by kotlinx and passable between Android components as a
 * Parcelable.
 */
package com.galrotro.api.model.codes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DiscountCodeCampaignsResponse(
    val campaigns: List<DiscountCodeCampaign>,
) : Parcelable
