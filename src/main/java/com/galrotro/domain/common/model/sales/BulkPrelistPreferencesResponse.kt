/*
 * Holds bulk pre-listing preferences decoded by kotlinx.serialization from snake_case JSON keys,
 * and is Parcelable so it can be passed between Android components.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only ugcFlowDetails has a default, so a payload without it decodes to null, while any other
 * missing key fails decoding; splitOptionsByQuantity keys arrive as JSON strings parsed into Int
 * quantities.
 */
@Parcelize
@Serializable
data class BulkPrelistPreferencesResponse(
    @SerialName("seat_selection")
    val seatSelection: BulkSeatSelection,
    @SerialName("default_quantity")
    val defaultQuantity: Int,
    @SerialName("min_quantity")
    val minQuantity: Int,
    @SerialName("max_quantity")
    val maxQuantity: Int,
    @SerialName("split_options_by_quantity")
    val splitOptionsByQuantity: Map<Int, List<BulkSplitOption>>,
    @SerialName("payout_details")
    val payoutDetails: BulkPrelistPricePayoutDetails,
    @SerialName("ticket_groups")
    val ticketGroups: List<BulkPreferencesTicketGroup>,
    @SerialName("disclaimers")
    val disclaimerConfig: BulkDisclaimerConfig,
    @SerialName("seat_features")
    val seatFeatures: BulkSeatFeatures,
    @SerialName("ugc_flow_details")
    val ugcFlowDetails: UgcFlowDetails? = null
) : Parcelable
