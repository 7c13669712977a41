/*
 * Returns a composable lambda that renders the ticket-sale scaffold in an initialized state where
 * no section data has arrived yet. The quantity, splits, seat-selection, price and payout sections
 * use their Loading states, and requirements uses PayoutRequirementsSatisfied.Loading. The
 * previously paid price section is Hidden. Every callback, including back, create-listing and the
 * navigation lambda, is an empty lambda, so taps do nothing. Only the ticket info comes from the
 * shared previewTicketSaleInfoProps value, which TicketSaleLambda3 also uses.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.ticketsale.presentation.TicketSaleNavigationProps
import com.galrotro.ticketsale.presentation.TicketSalePayoutProps
import com.galrotro.ticketsale.presentation.TicketSalePreviouslyPaidPriceProps
import com.galrotro.ticketsale.presentation.TicketSalePriceProps
import com.galrotro.ticketsale.presentation.TicketSaleProps
import com.galrotro.ticketsale.presentation.TicketSaleQuantityProps
import com.galrotro.ticketsale.presentation.TicketSaleRequirementsProps
import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps
import com.galrotro.ticketsale.presentation.TicketSaleSplitsProps

/**
 * The builder is a function rather than a property, so each call creates a fresh lambda. The
 * parties warning and confirmation flags are both false, so those prompts are switched off.
 */
@Suppress("FunctionName")
internal fun TicketSaleLambda2(): @Composable () -> Unit =
    {
        TicketSaleComposables.TicketSaleScaffold(
            props =
                TicketSaleProps.Initialized(
                    onBackPressed = {},
                    ticketInfoProps = previewTicketSaleInfoProps,
                    onCreateListing = {},
                    quantityProps = TicketSaleQuantityProps.Loading,
                    splitsProps = TicketSaleSplitsProps.Loading,
                    seatSelectionProps = TicketSaleSeatSelectionsProps.Loading,
                    priceProps = TicketSalePriceProps.Loading(),
                    payoutProps = TicketSalePayoutProps.Loading,
                    previouslyPaidPriceProps = TicketSalePreviouslyPaidPriceProps.Hidden,
                    requirementsProps = TicketSaleRequirementsProps.PayoutRequirementsSatisfied.Loading(2, false),
                    onLoadPrelistInfo = {},
                    navigationProps = TicketSaleNavigationProps.DataCollection {},
                    isEditingListing = false,
                    showPartiesWarning = false,
                    showPartiesConfirmation = false,
                    onPartiesConfirmationDismissed = {},
                ),
        )
    }
