/*
 * Models the previously paid price field as either hidden or displayed with its current value, a
 * nullable change callback, optional error text and a currency.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.core.CurrencyCode

internal sealed class TicketSalePreviouslyPaidPriceProps {

  object Hidden : TicketSalePreviouslyPaidPriceProps()

  data class Displayed(
    val previouslyPaidPrice: Int?,
    val onPreviouslyPaidPriceChanged: (Int?) -> Unit,
    // Error to show for the entered price, if any
    val errorText: String? = null,
    val currencyCode: CurrencyCode,
  ) : TicketSalePreviouslyPaidPriceProps()
}
