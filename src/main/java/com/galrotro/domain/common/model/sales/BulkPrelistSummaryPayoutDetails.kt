/*
 * Holds payout details for a bulk prelist summary: an optional selected payout method type id, the
 * eligible method types and outstanding requirements, read from snake_case JSON keys.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcel code, so the object can pass between Android components and also
 * round-trip through kotlinx serialization.
 */
@Parcelize
@Serializable
data class BulkPrelistSummaryPayoutDetails(
    @SerialName("selected_payout_method_type_id")
    val selectedPayoutMethodTypeId: String?,
    @SerialName("eligible_payout_method_types")
    val eligiblePayoutMethodTypes: List<PrelistPayoutMethodType>,
    @SerialName("outstanding_requirements")
    val outstandingRequirements: PrelistOutstandingRequirements
) : Parcelable
