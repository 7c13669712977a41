/*
 * Handles the result of a request that lists tickets for sale, and drives a TicketSaleFragment
 * from the MarketplaceListing it returns. onStart disables the price editor while the request
 * runs, and onEnd enables it again. On success it clears the pending request, stops the button
 * progress and records success analytics. It then either passes the listing to the enhanced NFL
 * flow or leaves the screen. On failure the error handlers show a dialog or the API error
 * messages, reset the list button, and report the status code together with the listing request
 * that is still pending.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.sdk.payout.PayoutMethodSuspendedError
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.tickets.MarketplaceId
import retrofit2.HttpException
import java.math.BigDecimal
import java.util.concurrent.TimeoutException

internal class TicketSaleListObserver(
    private val fragment: TicketSaleFragment,
    responseType: Class<ApiErrorsResponseApiError>,
    logger: Logger,
) : AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(responseType, logger) {

    /**
     * Locks the price editor for the duration of the request, and onEnd unlocks it.
     */
    override fun onStart() {
        fragment.binding.price.editPrice.isEnabled = false
    }

    override fun onNext(marketplaceListing: MarketplaceListing) {
        val state = fragment.fragmentState
        // Clearing this field marks the listing request as finished. recordAnalyticsError reads
        // the same field, so when the request fails it still holds the request.
        state.requestListingPending = null
        fragment.stopButtonProgress()

        // The recommended price is sent to analytics, or null is sent when no pre-list info was
        // loaded.
        val requestPrice = if (state.preListInfo != null) state.preListInfo!!.priceRecommendation!!.price else null

        fragment.analytics.onSellCreateSuccess(
            fragment.fragmentState.data,
            marketplaceListing,
            requestPrice,
            fragment.fragmentState.marketplaceId,
        )

        // There are three outcomes. A listing with no marketplace ids is reported and the screen
        // closes. A listing whose only marketplace is NFL_TICKET_EXCHANGE goes to the enhanced NFL
        // flow. Any other set, such as NFL_TICKET_EXCHANGE plus one more id, simply closes the
        // screen.
        val marketplaceIds = marketplaceListing.marketplaceIds
        if (marketplaceIds == null) {
            fragment.crashReporter.failsafe(RuntimeException("Marketplace listing did not come back with marketplaceIds."))
            fragment.onNavigationClick()
        } else if (marketplaceIds.contains(MarketplaceId.NFL_TICKET_EXCHANGE) && marketplaceIds.size == 1) {
            // Each required field that is missing is reported through failsafe and the screen
            // closes without navigating, because return leaves onNext at once.
            val listingId = marketplaceListing.id ?: run {
                fragment.crashReporter.failsafe(RuntimeException("Marketplace listing did not have an id."))
                fragment.onNavigationClick()
                return
            }

            val listingMarketplaceIds = marketplaceListing.marketplaceIds ?: run {
                fragment.crashReporter.failsafe(RuntimeException("Marketplace listing did not have marketplaceIds."))
                fragment.onNavigationClick()
                return
            }

            val ticketGroupId = marketplaceListing.ticketGroup?.id ?: run {
                fragment.crashReporter.failsafe(RuntimeException("Marketplace listing did not have a ticket group id."))
                fragment.onNavigationClick()
                return
            }

            // An unparsable event id is reported and sent as 0
            val eventId = fragment.fragmentState.data.eventId.toLongOrNull() ?: run {
                fragment.crashReporter.failsafe(
                    RuntimeException("Failed to parse eventId (${fragment.fragmentState.data.eventId}) as Long")
                )
                0L
            }

            // A missing edited price is reported and sent as zero, so the request can still be
            // built.
            val priceFromEditPrice = fragment.priceFromEditPrice ?: BigDecimal.ZERO.also {
                fragment.crashReporter.failsafe(RuntimeException("priceFromEditPrice should not be null"))
            }

            // The request carries the listing's id and marketplaces, plus analytics tagged with
            // the NFL_UPSELL origin: event, price, quantity, recommended price, split type and
            // ticket group.
            val request = ListOnGalroTroRequest(
                listingId,
                listingMarketplaceIds,
                ListOnGalroTroRequest.Analytics(
                    ListOnGalroTroRequest.AnalyticsOrigin.NFL_UPSELL,
                    eventId,
                    priceFromEditPrice,
                    marketplaceListing.quantity,
                    fragment.fragmentState.priceRecommended,
                    marketplaceListing.splitOption?.type,
                    ticketGroupId
                )
            )

            // Requires fragmentState.quantity to be set, because it is force-unwrapped when it is
            // handed to the enhanced NFL screen together with the request.
            fragment.navigator.navigate(DayOfEventScreen.EnhancedNFLFlow(request, fragment.fragmentState.quantity!!))
        } else {
            fragment.onNavigationClick()
        }
    }

    override fun onEnd() {
        fragment.binding.price.editPrice.isEnabled = true
    }

    override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
        fragment.apiErrorController.showErrors(errors)
    }

    override fun onUnknownError(e: Throwable) {
        when {
            // Only the throwable and its direct cause are checked. A TimeoutException wrapped two
            // levels deep therefore falls through to the generic message.
            e is TimeoutException || e.cause is TimeoutException -> {
                FragmentUtils.showError(fragment, R.string.dialog_timed_out_cancellation)
            }
            // A suspended payout method gets its own message about the verification needed for
            // selling.
            e is PayoutMethodSuspendedError || e.cause is PayoutMethodSuspendedError -> {
                FragmentUtils.showError(fragment, R.string.verification_required_for_selling)
            }
            else -> FragmentUtils.showError(fragment, R.string.dialog_error_generic)
        }
    }

    /**
     * Unauthorized responses are handed to the fragment instead of being shown as a dialog here.
     */
    override fun onUnauthorized(error: HttpException, errors: List<ApiError>?) {
        fragment.handleUnauthorized()
    }

    override fun onHttpError(error: HttpException, message: String) {
        FragmentUtils.showError(fragment, R.string.dialog_error_generic)
    }

    /**
     * Resets the list button after a failure.
     */
    override fun onAnyError(e: Throwable?) {
        fragment.resetListButton()
    }

    /**
     * Reads the price the same way onNext does, and passes requestListingPending, which only
     * onNext clears.
     */
    override fun recordAnalyticsError(statusCode: Int, errorMessage: String?) {
        val state = fragment.fragmentState
        val requestPrice = if (state.preListInfo == null) null else state.preListInfo!!.priceRecommendation!!.price
        fragment.analytics.onSellCreateError(
            statusCode,
            errorMessage,
            fragment.fragmentState.data,
            fragment.fragmentState.requestListingPending,
            requestPrice,
            fragment.fragmentState.marketplaceId,
        )
    }
}
