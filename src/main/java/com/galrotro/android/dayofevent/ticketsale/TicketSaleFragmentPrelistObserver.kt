/*
 * Handles the result of a prelist fetch. Each result is a triple of the prelist info plus the
 * quantity and price that were requested. If any payout method has not accepted the Stripe terms,
 * it sets back press to close the screen and opens payout verification. Otherwise it stores the
 * prelist in the fragment and records price-recommendation success or error in analytics. Each
 * error callback shows its own message, and onAnyError resets the list button.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.contract.navigation.destination.PayoutVerifyNavDestination
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import java.math.BigDecimal
import kotlin.Triple
import retrofit2.HttpException

class TicketSaleFragmentPrelistObserver(
    private val fragment: TicketSaleFragment,
    c: Class<ApiErrorsResponseApiError>,
    logger: Logger
) : AnalyticsApiSubscriber<Triple<PrelistInfo, Int?, BigDecimal?>, ApiErrorsResponseApiError>(c, logger) {

    /**
     * Left empty, so nothing happens when the subscription starts.
     */
    public override fun onStart() {}

    public override fun onNext(next: Triple<PrelistInfo, Int?, BigDecimal?>) {
        val prelistInfo = next.first
        val quantityBeingRequested = next.second
        val priceRequestedByUser = next.third

        // The check against true counts null payoutMethods as nothing to accept. The check against
        // false skips methods whose acceptedStripeTos is null.
        val needToAcceptTos = prelistInfo.payoutMethods?.any { it.acceptedStripeTos == false } == true

        if (needToAcceptTos) {
            // This first() matches the same condition that any() just found, so it finds a method.
            val methodToTos = prelistInfo.payoutMethods!!.first { it.acceptedStripeTos == false }

            fragment.fragmentState.closeOnBackPress = true
            fragment.payoutUpdateNavigator.navigate(PayoutVerifyNavDestination(methodToTos))
        } else {
            // update state
            fragment.setPrelistInfo(prelistInfo, quantityBeingRequested, priceRequestedByUser)

            val listingId: String? = fragment.fragmentState.marketplaceListing?.id
            // This uses quantity and price as the fragment holds them after setPrelistInfo, not
            // the raw triple values.
            val successRequest = Triple(prelistInfo, fragment.fragmentState.quantity, fragment.getPriceFromEditPrice())
            val priceRecommendation = prelistInfo.priceRecommendation

            // It counts as success only when both the recommendation and its price are non-null.
            if (priceRecommendation != null && priceRecommendation.price != null) {
                fragment.analytics.onPriceRecommendationSuccess(successRequest, fragment.fragmentState.data, listingId)
            } else {
                fragment.analytics.onPriceRecommendationError(successRequest, fragment.fragmentState.data, listingId)
            }
        }
    }

    public override fun onUnauthorized(e: HttpException, list: List<String?>?) {
        fragment.handleUnauthorized()
    }

    public override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
        fragment.apiErrorController.showErrors(errors)
    }

    public override fun onHttpError(e: HttpException, message: String) {
        FragmentUtils.showError(fragment, R.string.screen_list_tickets_prelist_error)
    }

    public override fun onUnknownError(e: Throwable) {
        FragmentUtils.showError(fragment, R.string.screen_list_tickets_prelist_error)
    }

    /**
     * The stack trace is printed and the list button is reset, alongside the more specific
     * handlers.
     */
    public override fun onAnyError(e: Throwable?) {
        e?.printStackTrace()
        fragment.resetListButton()
    }

    /**
     * Logs the error code and reason as a price-recommendation error, tagged with the current
     * listing id if there is one.
     */
    public override fun recordAnalyticsError(errorCode: Int, reason: String?) {
        fragment.analytics.onPriceRecommendationError(errorCode, reason, fragment.fragmentState.data, fragment.fragmentState.marketplaceListing?.id)
    }
}
