/*
 * Renders the ticket sale form for a preview from the shared initialized preview props, with one
 * change: the price section gets a recommended price of 25. It rebuilds the props object field by
 * field and then passes it to the form composable.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.ticketsale.presentation.TicketSaleProps
import com.galrotro.ticketsale.presentation.TicketSalePriceProps

@Composable
internal fun TicketSaleFormPreviewLambda4() {
    val comp = TicketSaleFormComposables
    val props = previewInitializedProps
    val priceProps = props.priceProps
    val previouslyPaidPriceProps = props.previouslyPaidPriceProps

    // This cast throws a ClassCastException if the shared preview props hold any other price
    // variant. The preview data must therefore use the recommended-price variant.
    val newPriceProps = priceProps as TicketSalePriceProps.WithRecommendedPrice
    // Every other field is copied unchanged, so only the price section differs from the shared
    // preview state.
    val newProps = TicketSaleProps.Initialized(
        onBackPressed = props.onBackPressed,
        ticketInfoProps = props.ticketInfoProps,
        onCreateListing = props.onCreateListing,
        quantityProps = props.quantityProps,
        splitsProps = props.splitsProps,
        seatSelectionProps = props.seatSelectionProps,
        priceProps = newPriceProps.copy(recommendedPrice = 25),
        payoutProps = props.payoutProps,
        previouslyPaidPriceProps = previouslyPaidPriceProps,
        requirementsProps = props.requirementsProps,
        onLoadPrelistInfo = props.onLoadPrelistInfo,
        navigationProps = props.navigationProps,
        isEditingListing = props.isEditingListing,
        showPartiesWarning = props.showPartiesWarning,
        showPartiesConfirmation = props.showPartiesConfirmation,
        onPartiesConfirmationDismissed = props.onPartiesConfirmationDismissed
    )

    with(comp) {
        TicketSaleForm(
            props = newProps,
        )
    }
}
