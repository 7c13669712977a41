/*
 * Handles the result of a request that closes a ticket listing. On success it leaves the screen
 * and records close-success analytics. On failure it shows the API error messages or a generic
 * dialog, stops the button progress, and records the error together with the listing held in the
 * fragment state.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import retrofit2.HttpException

internal class TicketSaleListingCloseObserver(
    private val fragment: TicketSaleFragment,
    responseType: Class<ApiErrorsResponseApiError>,
    logger: Logger,
) : AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(responseType, logger) {

    override fun onNext(marketplaceListing: MarketplaceListing) {
        fragment.onNavigationClick()

        fragment.analytics.onSellCloseSuccess(
            fragment.fragmentState.data,
            marketplaceListing,
        )
    }

    /**
     * Has nothing to restore, because this observer does not override onStart to disable any
     * control.
     */
    override fun onEnd() = Unit

    override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
        fragment.apiErrorController.showErrors(errors)
    }

    override fun onUnknownError(e: Throwable) {
        FragmentUtils.showError(fragment, R.string.dialog_error_generic)
    }

    override fun onUnauthorized(error: HttpException, errors: List<ApiError>?) {
        fragment.handleUnauthorized()
    }

    override fun onHttpError(error: HttpException, message: String) {
        FragmentUtils.showError(fragment, R.string.dialog_error_generic)
    }

    /**
     * Stops the button progress here instead of resetting the list button as the listing observer
     * does.
     */
    override fun onAnyError(e: Throwable?) {
        fragment.stopButtonProgress()
    }

    /**
     * Reports fragmentState.marketplaceListing, because a failed close returns no listing.
     */
    override fun recordAnalyticsError(statusCode: Int, errorMessage: String?) {
        fragment.analytics.onSellCloseError(
            statusCode,
            errorMessage,
            fragment.fragmentState.data,
            fragment.fragmentState.marketplaceListing,
        )
    }
}
