/*
 * Handles the result of the prelist request for the ticket sale fragment. On success it passes the
 * prelist info, chosen quantity and maximum price to the host, then tracks whether a price
 * recommendation came back. Failures are routed by kind: the list button is reset, errors are
 * shown through the host or its error controller, and unauthorized responses go to the host's own
 * handling. Every callback reads or writes the host fragment's state and views.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.java.tracker.TsmSellPriceRecommendError
import com.galrotro.java.tracker.TsmSellPriceRecommendSuccess
import java.math.BigDecimal
import retrofit2.HttpException

internal class PrelistObserver(
    private val host: LegacyTicketSaleFragment,
    logger: Logger
) : AnalyticsApiSubscriber(
    ApiErrorsResponseApiError::class.java,
    logger
) {

    /**
     * Puts the host's list button back into its reset state after a failure; the stack trace is
     * printed to standard error.
     */
    override fun onAnyError(e: Throwable?) {
        e?.printStackTrace()
        host.resetListButton()
    }

    override fun onApiErrors(
        provider: ApiErrorProvider,
        list: List<ApiError>
    ) {
        // Hands the whole error list to the host's error controller, not only the first error.
        host.apiErrorController.showErrors(list)
    }

    /**
     * Any HTTP error is shown as the already-prelisted message, whatever its status or message
     * text.
     */
    override fun onHttpError(e: HttpException, message: String) {
        FragmentUtils.showError(host, R.string.prelist_error_alreadyprelisted)
    }

    override fun onNext(data: Any) {
        // The emitted value must be a Triple of prelist info, optional quantity and optional max
        // price; anything else fails this cast with a ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val (prelistInfo, quantity, maxPrice) = data as Triple<PrelistInfo, Int?, BigDecimal?>
        // The host is updated first, whether or not a price recommendation is present.
        host.setPrelistInfo(prelistInfo, quantity, maxPrice)

        // A missing recommendation, or one whose price is null, is tracked as an error event;
        // otherwise a success event carrying the recommended price is tracked.
        if (prelistInfo.priceRecommendation?.price == null) {
            host.analytics.track(
                TsmSellPriceRecommendError(
                    host.fragmentState.data.eventId.toLong(),
                    host.fragmentState.data.ticketGroupId
                ).also {
                    it.price_per_ticket = host.getAndSanitizeEditTextPriceValue(host.binding.price.editPrice)
                    // A quantity not chosen yet is reported as 0.
                    it.quantity = host.fragmentState.quantity?.toLong() ?: 0L
                    it.fee_percentage = BigDecimal.valueOf(prelistInfo.feePercentage)
                    it.max_price_per_ticket = prelistInfo.maxPricePerTicket
                    it.max_quantity = prelistInfo.maxQuantity.toLong()
                    it.listing_id = host.fragmentState.marketplaceListing?.id
                }
            )
        } else {
            // Reached only when the recommendation and its price are non-null, which the `!!` in
            // the argument list relies on.
            host.analytics.track(
                TsmSellPriceRecommendSuccess(
                    host.fragmentState.data.eventId.toLong(),
                    BigDecimal(prelistInfo.feePercentage),
                    prelistInfo.maxPricePerTicket,
                    prelistInfo.maxQuantity.toLong(),
                    host.fragmentState.quantity?.toLong() ?: 0L,
                    prelistInfo.priceRecommendation!!.price,
                    host.fragmentState.data.ticketGroupId
                ).also {
                    it.price_per_ticket = host.getAndSanitizeEditTextPriceValue(host.binding.price.editPrice)
                    it.listing_id = host.fragmentState.marketplaceListing?.id
                }
            )
        }
    }

    override fun onStart() {}

    /**
     * Unauthorized responses go to the host's own handling instead of an error message.
     */
    override fun onUnauthorized(e: HttpException, list: List<ApiError>?) {
        host.handleUnauthorized()
    }

    override fun onUnknownError(e: Throwable) {
        // Unclassified failures show the same already-prelisted message as HTTP errors.
        FragmentUtils.showError(host, R.string.prelist_error_alreadyprelisted)
    }

    /**
     * Tracks a failed request as a price-recommendation error with the given code and message;
     * unlike the no-recommendation case in `onNext`, price, quantity and limits stay unset.
     */
    override fun recordAnalyticsError(i: Int, error_message: String?) {
        host.analytics.track(
            TsmSellPriceRecommendError(
                host.fragmentState.data.eventId.toLong(),
                host.fragmentState.data.ticketGroupId
            ).also {
                it.error_code = i.toLong()
                it.error_message = error_message
                it.listing_id = host.fragmentState.marketplaceListing?.id
            }
        )
    }
}
