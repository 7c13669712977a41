/*
 * Holds what the summary shows for one event: its info, price per ticket, payout if sold, display
 * currency, original price field, pricing strategy, and the smart pricing floor and risk choice
 * when they are set.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.domain.common.model.sales.PricingStrategyType

import java.math.BigDecimal

data class BulkTicketSaleSummaryEventProps(
    val eventInfoProps: BulkTicketSaleEventInfoProps,
    val pricePerTicket: BigDecimal,
    val payoutIfSold: BigDecimal,
    val currencyCode: CurrencyCode,
    val originallyPaidPriceProps: BulkTicketSaleOriginallyPaidPriceProps,
    val onUserTappedAddOriginalPrice: (Int?) -> Unit,
    val pricingStrategyType: PricingStrategyType,
    val riskPreference: BulkSmartPricingRiskPreference?,
    val minPriceFloor: BigDecimal?
)
