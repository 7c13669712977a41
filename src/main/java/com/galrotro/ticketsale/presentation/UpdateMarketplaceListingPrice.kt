/*
 * Sends a static pricing strategy for an existing listing to the repository and dispatches whether
 * the price update failed or succeeded.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.listing.PricingStrategy
import com.galrotro.domain.common.model.listing.PricingStrategyRequest
import com.galrotro.domain.common.model.listing.PricingType
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

/**
 * Throws before calling the repository when args hold no listing, no price is selected or prelist
 * info is not loaded; toInt drops the fraction, so 12.99 is sent as 12.
 */
internal fun TicketSaleEffects.updateMarketplaceListingPrice(model: TicketSaleModel): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = { dispatch ->
    val listingId = model.args.listing?.id ?: throw IllegalArgumentException("Attempted to update listing price without a valid listing")
    val result = repository.editMarketplaceListingPrice(
        listingId = listingId,
        request = PricingStrategyRequest(
            pricingStrategy = PricingStrategy(
                PricingType.STATIC,
                BigDecimal.valueOf(model.priceModel.selectedPrice?.toInt()?.toLong() ?: throw IllegalArgumentException("Attempted to update listing price without a valid price")),
                (model.prelistInfoAsync.successOrNull() ?: throw IllegalArgumentException("User tried to create a marketplace listing without a valid PrelistInfo response")).priceDetails.pricingMode.serializedName,
            ),
        )
    )

    val message = result.fold(
        { failure ->
            TicketSaleMessage.FailedToUpdateListingPrice(failure)
        },
        {
            // Success dispatches a message without data, dropping the repository's result value.
            TicketSaleMessage.ListingPriceUpdated
        },
    )

    dispatch(message)
}
