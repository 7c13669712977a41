/*
 * Models the ticket sale screen's state as one of two forms. The uninitialized form carries only a
 * back action. The initialized form bundles the props for each section with screen callbacks and
 * listing flags, so a consumer checks which form it holds before reading any section.
 */
package com.galrotro.ticketsale.presentation

internal sealed interface TicketSaleProps {
  /**
   * The back action defaults to a no-op, so this form can be built with no arguments.
   */
  data class Uninitialized(
    val onBackPressed: () -> Unit = {},
  ) : TicketSaleProps

  data class Initialized(
    val onBackPressed: () -> Unit,
    val ticketInfoProps: TicketSaleInfoProps,
    val onCreateListing: () -> Unit,
    val quantityProps: TicketSaleQuantityProps,
    val splitsProps: TicketSaleSplitsProps,
    val seatSelectionProps: TicketSaleSeatSelectionsProps,
    val priceProps: TicketSalePriceProps,
    val payoutProps: TicketSalePayoutProps,
    val previouslyPaidPriceProps: TicketSalePreviouslyPaidPriceProps,
    val requirementsProps: TicketSaleRequirementsProps,
    val onLoadPrelistInfo: () -> Unit,
    val navigationProps: TicketSaleNavigationProps,
    val isEditingListing: Boolean,
    val showPartiesWarning: Boolean,
    val showPartiesConfirmation: Boolean,
    val onPartiesConfirmationDismissed: () -> Unit,
  ) : TicketSaleProps

  companion object
}
