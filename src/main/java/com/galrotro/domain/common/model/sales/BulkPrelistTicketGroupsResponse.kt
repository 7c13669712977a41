/*
 * Gson fills the price details and line items from the snake_case keys price_details and
 * line_items, and Parcelize lets the result travel in Android bundles.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BulkPrelistTicketGroupsResponse(
  @SerializedName("price_details")
  val priceDetails: PrelistPriceDetails,
  @SerializedName("line_items")
  val lineItems: List<MarketplaceLineItem>,
) : Parcelable
