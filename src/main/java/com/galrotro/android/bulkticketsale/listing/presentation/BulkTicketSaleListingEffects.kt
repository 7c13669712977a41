/*
 * Builds the side effects for the bulk ticket listing screen. Each public method returns a
 * suspending lambda that runs in a CoroutineScope, calls the repository or navigator, and reports
 * outcomes through its dispatch callback as BulkTicketSaleListingMessage values. loadInitially
 * creates a prelist session and then reads it back. setPrelistPreferences, loadSummary and
 * updatePrelistPricing send the user's choices and prices. Summary and pricing requests run as IO
 * jobs kept in two fields, so a new call cancels the previous one of its kind, and failures caused
 * by that cancellation are dropped.
 */
package com.galrotro.android.bulkticketsale.listing.presentation

import arrow.core.Either
import com.galrotro.android.bulkticketsale.listing.core.repository.BulkTicketSaleListingRepository
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.BulkTicketSaleListingNavDestination
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.contract.navigation.destination.NavDestination
import com.galrotro.coroutines.core.IODispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.model.sales.BulkCreatePrelistSessionRequest
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesRequest
import com.galrotro.domain.common.model.sales.BulkPrelistRequest
import com.galrotro.domain.common.model.sales.BulkPrelistTicketGroup
import com.galrotro.domain.common.model.sales.BulkPrelistTicketGroupPricingRequest
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.domain.common.model.tickets.EventTicket
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One instance keeps the in-flight summary and pricing jobs across calls, so the
 * cancel-and-replace behaviour only holds when the same instance handles every call.
 */
internal class BulkTicketSaleListingEffects(
    private val navigator: Navigator,
    private val repository: BulkTicketSaleListingRepository,
    private val mainDispatcher: MainDispatcher,
    private val ioDispatcher: IODispatcher,
) {

    /**
     * The latest summary job. loadSummary cancels it before launching a replacement, so only the
     * newest request can dispatch a result.
     */
    private var summaryJob: Job? = null
    /**
     * The latest pricing job, used by updatePrelistPricing. It only cancels and replaces: the new
     * request starts at once, with no waiting period.
     */
    private var debouncedJob: Job? = null

    /**
     * Makes two repository calls in sequence, and the fetch only runs if the create call succeeds.
     * A failure at either step dispatches FailedToInitializeSession with that step's failure.
     */
    fun loadInitially(
        ticketGroupMetas: List<BulkTicketSaleListingNavDestination.TicketGroupMeta>
    ): suspend CoroutineScope.((BulkTicketSaleListingMessage) -> Unit) -> Unit = { dispatch ->
        val createPrelistTicketGroups = ticketGroupMetas.map { ticketGroupMeta ->
            BulkCreatePrelistSessionRequest.Data(
                ticketGroupId = ticketGroupMeta.ticketGroupId,
                eventId = ticketGroupMeta.eventId.toInt()
            )
        }

        when (val response = repository.createPrelistSession(BulkCreatePrelistSessionRequest(createPrelistTicketGroups))) {
            is Either.Right -> {
                // Only the sessionId is taken from the create response. The session that is
                // dispatched comes from this second call.
                when (val result = repository.getPrelistSession(response.b.sessionId)) {
                    is Either.Right -> {
                        dispatch(
                            BulkTicketSaleListingMessage.SessionInitialized(result.b)
                        )
                    }

                    is Either.Left -> {
                        dispatch(
                            BulkTicketSaleListingMessage.FailedToInitializeSession(result.a)
                        )
                    }
                }
            }

            is Either.Left -> {
                dispatch(
                    BulkTicketSaleListingMessage.FailedToInitializeSession(response.a)
                )
            }
        }
    }

    /**
     * Every event must already have a price. A null price makes requireNotNull throw inside the
     * launched job before any request is sent, so nothing is dispatched for it.
     */
    fun loadSummary(
        quantity: Int,
        selectedPayoutMethodTypeId: String,
        prelistEvents: List<BulkTicketSaleListingModel.PrelistEvent>
    ): suspend CoroutineScope.((BulkTicketSaleListingMessage) -> Unit) -> Unit = { dispatch ->
        summaryJob?.cancel()
        summaryJob = launch(ioDispatcher) {
            // The request is built inside the job, so it uses the arguments captured when this
            // call was made.
            val request = BulkPrelistRequest(
                quantity = quantity,
                payoutMethodTypeId = selectedPayoutMethodTypeId,
                ticketGroupPricing = prelistEvents.map {
                    BulkPrelistTicketGroupPricingRequest(
                        ticketGroupId = it.ticketGroupId,
                        price = requireNotNull(it.pricing.price) { "Price must be set before loading summary" }
                            .toBigDecimal()
                    )
                },
                pricingStrategy = PricingStrategyType.STATIC
            )

            when (val result = repository.buildPrelistSummary(request)) {
                is Either.Right -> {
                    val message = BulkTicketSaleListingMessage.Summary
                        .Loaded(summary = result.b)
                    dispatch(message)
                }

                is Either.Left -> {
                    // A failure whose innermost UnknownDomain.Failure has a CancellationException
                    // cause comes from this job being cancelled by a newer call. kotlinx's
                    // CancellationException is an alias of this java class, so coroutine
                    // cancellation matches here.
                    val unknownDomainFailure = result.a.tracePossibleCause()

                    if (unknownDomainFailure?.cause is CancellationException) {
                        // The request was cancelled, so nothing is dispatched.
                        return@launch
                    }

                    val message = BulkTicketSaleListingMessage.Summary
                        .FailedToLoad(failure = result.a)
                    dispatch(message)
                }
            }
        }
    }

    /**
     * Navigation is switched to the main dispatcher, and this effect never dispatches a message.
     */
    fun navigate(
        destination: NavDestination
    ): suspend CoroutineScope.((BulkTicketSaleListingMessage) -> Unit) -> Unit = {
        withContext(mainDispatcher) {
            navigator.navigate(destination)
        }
    }

    /**
     * Same as navigate, but always targets GoBackNavDestination.
     */
    fun navigateBack(): suspend CoroutineScope.((BulkTicketSaleListingMessage) -> Unit) -> Unit = {
        withContext(mainDispatcher) {
            navigator.navigate(GoBackNavDestination)
        }
    }

    /**
     * Runs in the caller's context with no stored job, so concurrent calls do not cancel each
     * other. The quantity may be null and is passed on unchanged.
     */
    fun setPrelistPreferences(
        prelistEvents: List<BulkTicketSaleListingModel.PrelistEvent>,
        quantity: Int?,
        payoutMethodTypeId: String,
        tickets: List<EventTicket>
    ): suspend CoroutineScope.((BulkTicketSaleListingMessage) -> Unit) -> Unit = { dispatch ->
        val ticketGroups = prelistEvents.map {
            // Every group gets the ids of all the given tickets, not a per-group subset. For
            // example, 2 events and 3 tickets give two groups that each hold the same 3 ids.
            BulkPrelistTicketGroup(
                ticketGroupId = it.ticketGroupId,
                ticketIds = tickets.map { ticket -> ticket.id }
            )
        }

        val prelistPreferencesRequest = BulkPrelistPreferencesRequest(
            quantity = quantity,
            ticketGroups = ticketGroups,
            payoutMethodTypeId = payoutMethodTypeId
        )

        when (val result = repository.setPrelistPreferences(prelistPreferencesRequest)) {
            is Either.Right -> {
                // Success carries the caller's prelistEvents together with the repository result.
                val message =
                    BulkTicketSaleListingMessage.Preferences.Fetch.Success(prelistEvents, result.b)
                dispatch(message)
            }

            is Either.Left -> {
                val message = BulkTicketSaleListingMessage
                    .Preferences
                    .Fetch
                    .Failure(result.a)

                dispatch(message)
            }
        }
    }

    /**
     * Unlike loadSummary, a missing price does not throw here. A null price is sent as 0, and a
     * price of 12.5 is sent as BigDecimal 12.5.
     */
    fun updatePrelistPricing(
        quantity: Int,
        selectedPayoutMethodTypeId: String,
        prelistEvents: List<BulkTicketSaleListingModel.PrelistEvent>
    ): suspend CoroutineScope.((BulkTicketSaleListingMessage) -> Unit) -> Unit = { dispatch ->
        debouncedJob?.cancel()
        debouncedJob = launch(ioDispatcher) {
            val request = BulkPrelistRequest(
                quantity = quantity,
                payoutMethodTypeId = selectedPayoutMethodTypeId,
                ticketGroupPricing = prelistEvents.map {
                    BulkPrelistTicketGroupPricingRequest(
                        ticketGroupId = it.ticketGroupId,
                        price = it.pricing.price?.toBigDecimal() ?: BigDecimal(0)
                    )
                },
                pricingStrategy = PricingStrategyType.STATIC
            )

            // The message is chosen in the when expression and sent by one dispatch at the end. A
            // cancelled request returns from the job before reaching that dispatch.
            val message = when (val result = repository.setPrelistPrices(request)) {
                is Either.Right -> {
                    BulkTicketSaleListingMessage
                        .PricingSheet
                        .Update
                        .Success(updatedEvents = result.b)
                }

                is Either.Left -> {
                    val unknownDomainFailure = result.a.tracePossibleCause()

                    if (unknownDomainFailure?.cause is CancellationException) {
                        // The request was cancelled, so nothing is dispatched.
                        return@launch
                    }

                    BulkTicketSaleListingMessage
                        .PricingSheet
                        .Update
                        .Failure(failure = result.a)
                }
            }

            dispatch(message)
        }
    }

    /**
     * Unwraps nested failures. While the current value is a FailureDomain and not an
     * UnknownDomain.Failure, it steps into that value's failure. For example, a FailureDomain
     * wrapping a FailureDomain wrapping an UnknownDomain.Failure takes two steps and returns the
     * innermost one.
     */
    private fun DomainFailure.tracePossibleCause(): UnknownDomain.Failure? {
        var foundDomain: DomainFailure? = this

        // Walk down the nested failures to find one that may carry a
        // CancellationException, which should be ignored.
        while (
            foundDomain != null &&
            foundDomain !is UnknownDomain.Failure && // The Error state terminal for cause-tracing is limited to this
            foundDomain is FailureDomain
        ) {
            // Steps one level into the wrapped failure.
            foundDomain = (foundDomain as FailureDomain).failure
        }

        // Null when the walk stopped on a failure that is neither a FailureDomain nor an
        // UnknownDomain.Failure. Callers then treat the failure as real and dispatch it.
        return (foundDomain as? UnknownDomain.Failure)
    }
}
