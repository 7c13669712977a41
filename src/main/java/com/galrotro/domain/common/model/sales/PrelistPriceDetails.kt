package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Price limits, advice and the recommended price for a listing. The price mode is kept as the raw
 * API string and read through [pricingMode] or [pricePerTicketMode].
 */
@Parcelize
@Serializable
data class PrelistPriceDetails(
    @SerialName("max_price_per_ticket")
    val maxPricePerTicket: Int?,
    @SerialName("min_price_per_ticket")
    val minPricePerTicket: Int? = null,
    @SerialName("price_field_advisory_text")
    val advisoryText: String?,
    @SerialName("price_per_ticket_mode")
    private val _pricingMode: String?,
    @SerialName("price_recommendation")
    val priceRecommendation: PriceRecommendation,
    @SerialName("previously_paid_price_collection")
    val previouslyPaidPriceCollection: PreviouslyPaidPriceCollection = PreviouslyPaidPriceCollection.NONE,
    @SerialName("sgiq_price_recommendation")
    val sgiqPriceRecommendation: BulkSgiqPriceRecommendation? = null,
) : Parcelable {
    // Computed from the raw string on every read; only _pricingMode is stored.
    val pricingMode: PricePerTicketMode
        get() = PricePerTicketMode.fromSerializedName(_pricingMode)

    val pricePerTicketMode: BulkPricePerTicketMode
        get() = BulkPricePerTicketMode.getEnumForValue(_pricingMode)
}
