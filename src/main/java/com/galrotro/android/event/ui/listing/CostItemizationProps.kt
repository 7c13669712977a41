/*
 * Holds one listing's cost breakdown: ticket price, fees, optional taxes, the per-ticket total
 * including fees, and currency display settings.
 */
package com.galrotro.android.event.ui.listing

import com.galrotro.domain.common.model.core.CurrencyCode
import java.math.BigDecimal

data class CostItemizationProps(
    val ticketPrice: BigDecimal,
    val fees: BigDecimal,
    val taxes: BigDecimal?,
    val perTicketPriceIncludingFees: BigDecimal,
    val currencyCode: CurrencyCode,
    val qualifyCurrencySymbols: Boolean,
)
