/*
 * Decodes a snake_case JSON object into disclaimers, line items, optional header and detail text,
 * and payout, price and ticket detail objects, and can be passed between Android components as a
 * Parcelable.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only header_text and detail_text accept null; the other fields have no defaults, so their keys
 * must appear in the decoded JSON.
 */
@Serializable
@Parcelize
data class PrelistInfo(
    @SerialName("legal_disclaimers") val legalDisclaimers: List<String>,
    @SerialName("line_items") val lineItems: List<MarketplaceLineItem>,
    @SerialName("header_text") val headerText: String?,
    @SerialName("detail_text") val detailText: String?,
    @SerialName("payout_details") val payoutDetails: PrelistPayoutDetails,
    @SerialName("price_details") val priceDetails: PrelistPriceDetails,
    @SerialName("ticket_details") val ticketDetails: PrelistTicketDetails,
) : Parcelable
