/*
 * Asks the repository for a prelist summary of the current prices and dispatches the outcome.
 * Nothing is dispatched when the failure traces back to a cancelled call. The request holds one
 * pricing entry per prelist event, tagged with the listing's display id when a listing is given.
 */
package com.galrotro.android.bulkticketsale.presentation

import arrow.core.Either
import com.galrotro.android.bulkticketsale.listing.data.repository.BulkTicketSaleRepositoryImpl
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.BulkListing
import com.galrotro.domain.common.model.sales.BulkPrelistRequest
import com.galrotro.domain.common.model.sales.BulkPrelistTicketGroupPricingRequest
import java.util.concurrent.CancellationException

internal suspend fun BulkTicketSaleEffects.loadSummary(
    quantity: Int,
    selectedPayoutMethodTypeId: String?,
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    selectedCurrencyCode: CurrencyCode,
    listing: BulkListing?,
    dispatch: (BulkTicketSaleMessage) -> Unit,
) {
    val repo = repository as BulkTicketSaleRepositoryImpl

    // Every event must already have a price. A single null price makes `error()` throw
    // `IllegalStateException` while the request is built, so the repository is never called.
    val prelistRequest = BulkPrelistRequest(
        quantity = quantity,
        selectedPayoutMethodTypeId = selectedPayoutMethodTypeId,
        ticketGroups = prelistEvents.map { event ->
            BulkPrelistTicketGroupPricingRequest(
                ticketGroupId = event.ticketGroupId,
                pricePerTicket = event.pricing.price?.toBigDecimal()
                    ?: error("Price must be set before loading summary"),
                listingId = listing?.displayId,
                pricingStrategyType = event.pricing.pricingStrategyType,
            )
        },
        selectedCurrencyCode = selectedCurrencyCode,
    )

    // The when yields a message or null, and only a non-null message reaches `dispatch`.
    repo.buildPrelistSummary(prelistRequest).let {
        when (it) {
            is Either.Right -> BulkTicketSaleMessage.Summary.Loaded(it.b)
            is Either.Left -> {
                // Walk the failure chain down to the first unknown-domain failure
                var failure: DomainFailure? = it.a
                // Each pass unwraps one `FailureDomain` layer through its `failure` property. A
                // failure that is neither `UnknownDomain.Failure` nor `FailureDomain` ends the
                // walk with null. For `FailureDomain(FailureDomain(UnknownDomain.Failure))` the
                // loop runs twice and stops at the inner `UnknownDomain.Failure`.
                while (failure != null && failure !is UnknownDomain.Failure) {
                    failure = if (failure is FailureDomain<*>) failure.failure else null
                }
                // After the loop the value is null or an `UnknownDomain.Failure`, so the nullable
                // cast holds. A null value or a null cause falls to `FailedToLoad`, which reports
                // the original top-level failure rather than the unwrapped one.
                when ((failure as UnknownDomain.Failure?)?.cause) {
                    // Cancellation occurred, ignore
                    is CancellationException -> null
                    else -> BulkTicketSaleMessage.Summary.FailedToLoad(it.a)
                }
            }
        }?.let(dispatch)
    }
}
