package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payout methods the seller may be paid through for this listing, and what the seller must
 * still provide before listing.
 */
@Parcelize
@Serializable
data class PrelistPayoutDetails(
    @SerialName("eligible_payout_method_types")
    val eligiblePayoutMethodTypes: List<PrelistPayoutMethodType>,
    @SerialName("outstanding_requirements")
    val outstandingRequirements: PrelistOutstandingRequirements,
) : Parcelable
