/*
 * Holds a bulk prelist summary: marketplace line items grouped under string keys, payout details,
 * and a flat list of total line items.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case JSON keys to these properties, and Parcelize generates the Parcelable
 * code for passing instances between Android components.
 */
@Serializable
@Parcelize
data class BulkPrelistSummaryResponse(
  @SerialName("ticket_group_line_items")
  val ticketGroupLineItems: Map<String, List<MarketplaceLineItem>>,
  @SerialName("payout_details")
  val payoutDetails: BulkPrelistSummaryPayoutDetails,
  @SerialName("total_line_items")
  val totalLineItems: List<MarketplaceLineItem>
) : Parcelable
