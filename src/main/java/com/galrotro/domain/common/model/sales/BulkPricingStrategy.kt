/*
 * Holds one bulk pricing setup (a price-per-ticket mode, a strategy type and a per-ticket price,
 * plus an optional risk preference, price floor and currency code), passable between Android
 * components as a Parcelable and serialized under snake_case JSON keys.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class BulkPricingStrategy(

    @SerialName("price_per_ticket_mode")
    val pricePerTicketMode: BulkPricePerTicketMode,
    @SerialName("type")
    val pricingStrategyType: PricingStrategyType,
    @Contextual
    @SerialName("price_per_ticket")
    val pricePerTicket: BigDecimal,

    @SerialName("smart_pricing_risk_preference")
    val smartPricingRiskPreference: BulkSmartPricingRiskPreference?,
    @Contextual
    @SerialName("ai_price_floor")
    val priceFloor: BigDecimal?,
    @SerialName("currency_code")
    val currencyCode: String?,

) : Parcelable
