/*
 * Display fields for a payout method, all nullable, serialized to JSON and Parcelable for passing
 * between Android components.
 */
package com.galrotro.domain.common.model.payouts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PayoutMethodViewData(
    val description: String?,
    @SerialName("display_name")
    val displayName: String?,
    @SerialName("image_url")
    val imageUrl: String?,
    @Serializable(with = PayoutMethodFundingTypeSerializer::class)
    val type: PayoutMethodFundingType?
):Parcelable
