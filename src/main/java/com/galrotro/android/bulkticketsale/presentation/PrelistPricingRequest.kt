/*
 * Sends one prelist pricing request to the repository and turns the outcome into a pricing-sheet
 * message. Each prelist event becomes one ticket-group entry, and all entries share the listing's
 * display id. On success, the response is paired with the prices that were requested and the
 * quantity and currency that were selected, so the receiver can match the reply to what was asked.
 * Failures caused by cancellation produce no message.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.SgiqSelection
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.failure.tracePossibleCause
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.BulkListing
import com.galrotro.domain.common.model.sales.BulkPrelistRequest
import com.galrotro.domain.common.model.sales.BulkPrelistTicketGroupPricingRequest
import java.math.BigDecimal
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

@Suppress(
    "LongParameterList",
)
internal suspend fun BulkTicketSaleEffects.sendPrelistPricing(
    quantity: Int,
    selectedPayoutMethodTypeId: String?,
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    selectedCurrencyCode: CurrencyCode,
    dispatch: (BulkTicketSaleMessage) -> Unit,
    listing: BulkListing?,
    requestedPrices: LinkedHashMap<String, Int?>,
) {
    // A ticket group with a null price is sent with a price of zero. The listing id is null for
    // every group when listing is null.
    val result = repository.setPrelistPrices(
        request = BulkPrelistRequest(
            quantity = quantity,
            selectedPayoutMethodTypeId = selectedPayoutMethodTypeId,
            ticketGroups = prelistEvents.map { event ->
                BulkPrelistTicketGroupPricingRequest(
                    ticketGroupId = event.ticketGroupId,
                    pricePerTicket = event.pricing.price?.toBigDecimal() ?: BigDecimal.ZERO,
                    listingId = listing?.displayId,
                    pricingStrategyType = event.pricing.pricingStrategyType,
                )
            },
            selectedCurrencyCode = selectedCurrencyCode,
        ),
    )
    // Each branch yields either a message or null. The trailing ?.let(dispatch) dispatches only
    // non-null results, so a cancelled request sends nothing.
    result.fold(ifLeft = { failure ->
        // A request cancelled by a newer pricing update is not reported as a failure
        val isCancellation = failure.tracePossibleCause<UnknownDomain.Failure>()?.cause is CancellationException
        if (isCancellation) {
            null
        } else {
            BulkTicketSaleMessage.PricingSheet.Update.Failure(
                failure = failure,
            )
        }
    }, ifRight = { response ->
        BulkTicketSaleMessage.PricingSheet.Update.Success(
            response = response,
            requestedPrices = requestedPrices,
            requestedSelection = SgiqSelection(
                quantity = quantity,
                currency = selectedCurrencyCode,
            ),
        )
    })?.let(dispatch)
}
