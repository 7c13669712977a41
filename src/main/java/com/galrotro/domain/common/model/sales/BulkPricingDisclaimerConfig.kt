/*
 * Carries the bulk pricing disclaimer texts, decoded from JSON with snake_case keys and passable
 * between Android components as a Parcelable; only the payout currency part is required to be
 * present.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, a missing key fails decoding, even for nullable fields, except
 * defaulting_smart_pricing_tooltip, which falls back to null.
 */
@Parcelize
@Serializable
data class BulkPricingDisclaimerConfig(
    @SerialName(value = "agree_terms")
    val agreeTerms: String?,
    @SerialName(value = "marketplaces")
    val marketplaces: String?,
    @SerialName(value = "no_sale_guarantee")
    val noSaleGuarantee: String?,
    @SerialName(value = "price_title")
    val priceTitle: String?,
    @SerialName(value = "price")
    val price: String?,
    @SerialName(value = "pricing_algorithm")
    val pricingAlgorithm: String?,
    @SerialName(value = "payout_currency")
    val payoutCurrencyDisclaimer: BulkPayoutCurrencyDisclaimerConfig,
    @SerialName(value = "defaulting_smart_pricing_tooltip")
    val defaultSmartPricingTooltip: String? = null,
) : Parcelable
