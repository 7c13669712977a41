/*
 * Handles the outcome of a request that closes an existing listing. On success it first calls
 * onNavigationClick and then tracks a sell-close event with the ticket group, listing id, event id
 * and the first marketplace name. API errors go to apiErrorController, unauthorized responses go
 * to handleUnauthorized, and other failures show the server error string. onAnyError stops the
 * button progress, and recordAnalyticsError builds the error event from the listing held in
 * fragmentState.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.ticketsale.R.string
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.ui.fragments.FragmentUtils.showError
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.BaseError
import com.galrotro.java.tracker.TsmSellCloseError
import com.galrotro.java.tracker.TsmSellCloseSuccess
import retrofit2.HttpException

internal class LegacyTicketSaleFragmentListingCloseObserver(
    private val fragment: LegacyTicketSaleFragment,
    logger: Logger,
) : AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(ApiErrorsResponseApiError::class.java, logger) {
    override fun onApiErrors(apiError: ApiErrorsResponseApiError, errors: MutableList<out BaseError>) {
        fragment.apiErrorController.showErrors(errors)
    }

    /**
     * Nothing needs undoing when the request ends, since this observer never disables the price
     * field.
     */
    override fun onEnd() {}

    override fun onHttpError(cause: HttpException, errorMessage: String) {
        showError(fragment, string.ts_server_error)
    }

    override fun onUnauthorized(cause: HttpException, errors: MutableList<out BaseError>?) {
        fragment.handleUnauthorized()
    }

    override fun onNext(listing: MarketplaceListing) {
        // navigate back once the listing is closed
        fragment.onNavigationClick()

        val data = (fragment.fragmentState).data

        fragment.analytics.track(
            TsmSellCloseSuccess(data.ticketGroupId, listing.id).apply {
                this.event_id = data.eventId.toLong()
                // The first entry of marketplaceIds names the market; a null or empty list gives
                // an empty string.
                this.market_name = listing.marketplaceIds?.getOrNull(0)?.apiName ?: ""
            },
        )
    }

    override fun onUnknownError(cause: Throwable) {
        showError(fragment, string.ts_server_error)
    }

    override fun onAnyError(error: Throwable?) {
        fragment.stopButtonProgress()
    }

    /**
     * The failed close has no response, so the event uses fragmentState.marketplaceListing, and
     * its market name comes from userMarketPlaceIds rather than marketplaceIds.
     */
    override fun recordAnalyticsError(errorCode: Int, errorMessage: String?) {
        fragment.analytics.track(
            TsmSellCloseError(
                errorCode.toLong(),
                errorMessage,
                (fragment.fragmentState).marketplaceListing!!.id,
                (fragment.fragmentState).data.ticketGroupId,
            ).apply {
                this.event_id = fragment.fragmentState.data.eventId.toLong()
                this.market_name = fragment.fragmentState.marketplaceListing?.userMarketPlaceIds?.getOrNull(0)
                    ?.apiName ?: ""
            },
        )
    }
}
