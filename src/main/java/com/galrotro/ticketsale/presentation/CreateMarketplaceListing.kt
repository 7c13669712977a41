package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.listing.MarketplaceListingRequest
import com.galrotro.domain.common.model.tickets.EventTicket
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

/**
 * A listing needs a selected price, a successful prelist response and a payout method. Without any
 * of them this throws before the repository is called. The price drops its fraction through toInt,
 * so 12.99 becomes 12. Ticket ids come from the seat selection, or else from the first
 * selectedQuantity tickets. Like quantity itself, that fallback uses defaultQuantity when no
 * quantity is selected.
 */
internal fun TicketSaleEffects.createMarketplaceListing(model: TicketSaleModel): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = { dispatch ->
    val result = repository.createMarketplaceListing(
        MarketplaceListingRequest(
            ticketGroupId = model.args.ticketGroupId,
            eventId = model.args.eventId.toLong(),
            quantity = model.selectedQuantity ?: model.defaultQuantity,
            pricePerTicket = BigDecimal.valueOf(model.priceModel.selectedPrice?.toInt()?.toLong() ?: throw IllegalArgumentException("User tried to create a marketplace listing without setting a price")),
            pricePerTicketMode = (model.prelistInfoAsync.successOrNull() ?: throw IllegalArgumentException("User tried to create a marketplace listing without a valid PrelistInfo response")).priceDetails.pricingMode.serializedName,
            previouslyPaidPricePerTicket = model.priceModel.previouslyPaidPrice?.let { BigDecimal.valueOf(it.toInt().toLong()) },
            ticketIds = model.selectedSeatSelection?.map { it as String } ?: model.args.tickets.take(model.selectedQuantity ?: model.defaultQuantity).map { (it as EventTicket).id },
            splitType = model.selectedSplitsOption?.type,
            marketplaceIds = model.args.marketplaceIds?.map { it.apiName }.orEmpty(),
            selectedPayoutMethodTypeId = model.selectedPayout?.id
                ?: throw IllegalArgumentException("User tried to create a marketplace listing without selecting a payout method type")
        )
    )

    val message = result.fold(
        { failure ->
            TicketSaleMessage.FailedToCreateListing(failure)
        },
        { response ->
            TicketSaleMessage.ListingCreated(response)
        },
    )

    dispatch(message)
}
