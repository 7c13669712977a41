/*
 * Reacts to the outcome of a price-change request on the legacy ticket sale screen. The price edit
 * field is disabled from onStart until onEnd. A returned PricingStrategy clears the pending
 * request, leaves the screen and logs a success event. Each error kind is either shown to the user
 * or handled, and the list button is reset. Every callback reads or writes the fragment's
 * fragmentState.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.java.tracker.TsmSellPriceEditError
import com.galrotro.java.tracker.TsmSellPriceEditSuccess
import retrofit2.HttpException

class LegacyTicketSaleFragmentChangePriceObserver constructor(
    private val fragment: LegacyTicketSaleFragment,
    logger: Logger
) : AnalyticsApiSubscriber<PricingStrategy, ApiErrorsResponseApiError>(ApiErrorsResponseApiError::class.java, logger) {

    override fun onStart() {
        // Disabling the field stops the user from editing the price while the request is running;
        // onEnd turns it back on.
        fragment.binding.price.editPrice.isEnabled = false
    }

    override fun onEnd() {
        fragment.binding.price.editPrice.isEnabled = true
    }

    override fun onNext(next: PricingStrategy) {
        // Clearing the pending request marks it as done. recordAnalyticsError reads this field
        // with !!, so the field must still be set whenever an error is recorded.
        fragment.fragmentState.requestChangePricePending = null
        fragment.onNavigationClick()
        // The !! throws if no listing or price is loaded. The previous price is taken from the
        // returned strategy, not from the stored listing.
        fragment.analytics.track(
            TsmSellPriceEditSuccess(
                fragment.fragmentState.marketplaceListing?.pricePerTicket!!.value,
                fragment.fragmentState.data.ticketGroupId,
                fragment.fragmentState.marketplaceListing?.id
            ).also {
                it.event_id = fragment.fragmentState.data.eventId.toLong()
                it.previous_price_per_ticket = next.pricePerTicket
            }
        )
    }

    override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
        // Field-level API errors go to the fragment's error controller instead of the generic
        // failure message used by onHttpError and onUnknownError.
        fragment.apiErrorController.showErrors(errors)
    }

    override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
        fragment.handleUnauthorized()
    }

    override fun onHttpError(e: HttpException, message: String) {
        FragmentUtils.showError(fragment, R.string.message_change_failed)
    }

    override fun onUnknownError(e: Throwable) {
        FragmentUtils.showError(fragment, R.string.message_change_failed)
    }

    override fun onAnyError(error: Throwable?) {
        fragment.resetListButton()
    }

    override fun recordAnalyticsError(statusCode: Int, reason: String?) {
        fragment.analytics.track(
            TsmSellPriceEditError(
                statusCode.toLong(),
                reason,
                fragment.fragmentState.marketplaceListing?.id,
                fragment.fragmentState.marketplaceListing?.pricePerTicket?.value,
                fragment.fragmentState.data.ticketGroupId
            ).also {
                it.event_id = fragment.fragmentState.data.eventId.toLong()
                // This relies on requestChangePricePending and its pricingStrategy being non-null.
                // In this class, only onNext clears the pending request, and that happens only on
                // success.
                it.previous_price_per_ticket = fragment.fragmentState.requestChangePricePending!!
                    .pricingStrategy!!.pricePerTicket
            }
        )
    }
}
